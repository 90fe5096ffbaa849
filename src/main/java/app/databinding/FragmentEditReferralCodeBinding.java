/*
 * Binds the fragment_edit_referral_code layout to typed fields: a save button, a text input with
 * its TextInputLayout, cards, icons, labels and one nested ContentLayoutBinding object. A concrete
 * subclass passes located objects to the protected constructor, which copies them into final
 * fields, some under names other than their parameters. inflate forwards to inflateInternal, which
 * has ViewDataBinding inflate the layout and return that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEditReferralCodeBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnSaveReferralCode;

    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextInputEditText edittextReferralCode;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final TextInputLayout referralCodeLayout;

    /**
     * Holds a nested ContentLayoutBinding object, not a view; it arrives through the constructor
     * parameter named toolbar.
     */
    @NonNull
    public final ContentLayoutBinding loadingView;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    @NonNull
    public final AppCompatTextView labelSeven;

    @NonNull
    public final AppCompatTextView labelEight;

    /**
     * constructor (called by child classes)
     */
    protected FragmentEditReferralCodeBinding(Object bindingComponent, View root, int localFieldCount,
                                              MaterialButton submitButton, MaterialCardView cardFirst,
                                              MaterialCardView cardSecond, ConstraintLayout containerLayout,
                                              TextInputEditText referralCodeInput, AppCompatImageView iconOne,
                                              AppCompatImageView iconTwo, AppCompatImageView iconThree,
                                              AppCompatImageView iconFour, AppCompatImageView iconFive,
                                              AppCompatImageView iconSix, TextInputLayout referralCodeLayout,
                                              ContentLayoutBinding toolbar, AppCompatTextView labelOne,
                                              AppCompatTextView labelTwo, AppCompatTextView labelThree,
                                              AppCompatTextView labelFour, AppCompatTextView labelFive,
                                              AppCompatTextView labelSix, AppCompatTextView labelSeven,
                                              AppCompatTextView labelEight) {
        // The superclass runs first; after it, each final field is set exactly once.
        super(bindingComponent, root, localFieldCount);
        // Parameters map by position: submitButton becomes btnSaveReferralCode and
        // referralCodeInput becomes edittextReferralCode.
        this.btnSaveReferralCode = submitButton;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.containerLayout = containerLayout;
        this.edittextReferralCode = referralCodeInput;
        // iconOne is stored as imgBack, while iconTwo to iconSix keep their names.
        this.imgBack = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.referralCodeLayout = referralCodeLayout;
        // The toolbar parameter is stored as loadingView, so callers see it under that name only.
        this.loadingView = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }


    /**
     * inflate
     * @param inflater inflater
     * @param container container
     * @param attachToParent attach to parent
     * @return FragmentEditReferralCodeBinding
     */
    @NonNull
    public static FragmentEditReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                          ViewGroup container, boolean attachToParent) {
        // Same as inflateInternal, with DataBindingUtil's default component filled in.
        return inflateInternal(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal
     * @param inflater inflater
     * @param container container
     * @param attachToParent attach to parent
     * @param component component
     * @return FragmentEditReferralCodeBinding
     */
    @Deprecated
    @NonNull
    public static FragmentEditReferralCodeBinding inflateInternal(@NonNull LayoutInflater inflater,
                                                                  ViewGroup container,
                                                                  boolean attachToParent, Object component) {
        // A non-null container with attachToParent false only lends layout params; true also adds
        // the inflated view to container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_referral_code, container, attachToParent, component);
    }
}

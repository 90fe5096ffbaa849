/*
 * Gives typed access to the card activation fragment's views and inflates its layout into a parent
 * the caller supplies. Two of the fields are binding objects for included layouts rather than
 * views. The three-argument inflate fills in the default binding component and delegates to the
 * deprecated four-argument overload, which calls ViewDataBinding.inflateInternal. The constructor
 * only stores the views it is given, and getCardToolbar returns the same toolbar binding that the
 * public field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CcActivateCardFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * Held as the binding object of an included layout rather than as a View.
     */
    @NonNull
    public final CommonToolbarBinding toolbarInclude;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextInputEditText edDeliveryCode;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextInputLayout cardInputLayout;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Also a binding object of an included layout; the same ContentLayoutBinding type appears in
     * YearSelectionDialogBinding under the field name toolbarInclude.
     */
    @NonNull
    public final ContentLayoutBinding progressInclude;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * Arguments are matched by position: submitButton becomes btnConfirm and cardNumberInput
     * becomes edDeliveryCode. The other parameters keep their field names, so only these two need
     * care when the order changes.
     */
    protected CcActivateCardFragmentBinding(Object _bindingComponent,
                                            View _root,
                                            int _localFieldCount,
                                            MaterialButton submitButton,
                                            CommonToolbarBinding toolbarInclude,
                                            ConstraintLayout contentLayout,
                                            TextInputEditText cardNumberInput,
                                            Guideline guideline,
                                            TextInputLayout cardInputLayout,
                                            LottieAnimationView animationView,
                                            ContentLayoutBinding progressInclude,
                                            NestedScrollView scrollView,
                                            AppCompatTextView titleText,
                                            AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnConfirm = submitButton;
        this.toolbarInclude = toolbarInclude;
        this.contentLayout = contentLayout;
        this.edDeliveryCode = cardNumberInput;
        this.guideline = guideline;
        this.cardInputLayout = cardInputLayout;
        this.animationView = animationView;
        this.progressInclude = progressInclude;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static CcActivateCardFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CcActivateCardFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If attachToRoot is true and root is non-null, the inflated view is added to root. If
        // attachToRoot is false, root only supplies layout params and the caller adds the view.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_cc_activate_card, root, attachToRoot, component);
    }

    /** The toolbarInclude view under the name the screens use. */
    public CommonToolbarBinding getCardToolbar() {
        // Returns the very instance stored in toolbarInclude, not a copy, so changes made through
        // either name affect the same toolbar binding.
        return toolbarInclude;
    }
}

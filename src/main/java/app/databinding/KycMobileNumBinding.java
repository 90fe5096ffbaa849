/*
 * Holds typed references to the views of the kyc_verify_mobile_num layout, so callers can reach
 * the mobile-number input field, its TextInputLayout, the labels and the error text without
 * looking views up by id. The static inflate methods are the entry point. The three-argument form
 * fills in the default binding component and passes control to the four-argument form. That form
 * asks ViewDataBinding to inflate the layout and build the concrete subclass for it. The subclass
 * calls the protected constructor, which stores each view once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Abstract, so instances come only through inflate; the fields are public and final, so callers
 * read views directly but cannot swap them after construction.
 */
public abstract class KycMobileNumBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelOne;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelTwo;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelThree;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelFour;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelFive;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSendOtpError;

    /**
     * Parameters arrive in a different order from the field declarations, with root first and the
     * error text last. Several share the MaterialTextView type, so passing them in field order
     * would still compile but would put views in the wrong fields.
     */
    protected KycMobileNumBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout root,
            androidx.cardview.widget.CardView cardView,
            com.google.android.material.textfield.TextInputEditText inputField,
            androidx.appcompat.widget.AppCompatImageView icon,
            com.google.android.material.textfield.TextInputLayout inputLayout,
            androidx.core.widget.NestedScrollView scrollView,
            com.google.android.material.textview.MaterialTextView labelOne,
            com.google.android.material.textview.MaterialTextView labelTwo,
            com.google.android.material.textview.MaterialTextView labelThree,
            com.google.android.material.textview.MaterialTextView labelFour,
            com.google.android.material.textview.MaterialTextView labelFive,
            com.google.android.material.textview.MaterialTextView labelSix
    ) {
        // Must run before the field assignments; _localFieldCount tells the superclass how many
        // observable local fields it has to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.cardView = cardView;
        this.inputField = inputField;
        this.icon = icon;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        // The last argument is named labelSix but is stored as tvSendOtpError, so the sixth text
        // view is the one callers use for the OTP-send error.
        this.tvSendOtpError = labelSix;
    }



    @NonNull
    public static KycMobileNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes DataBindingUtil's default component, which is null unless the app registered one,
        // and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static KycMobileNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; with
        // root null, no parent layout params are applied to the layout's top view.
        return ViewDataBinding.<KycMobileNumBinding>inflateInternal(inflater, R.layout.kyc_verify_mobile_num, root, attachToRoot, component);
    }
}

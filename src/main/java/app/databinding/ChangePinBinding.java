/*
 * Abstract view holder for the change-PIN layout: the concrete subclass finds the views and passes
 * them to the constructor, which stores each in a final public field. The static inflate methods
 * are the usual entry points. They inflate the fragment_change_pin layout through the data binding
 * framework and return the binding cast to this type.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdetra.android.R;

public abstract class ChangePinBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView btnGetOtp;

    @NonNull
    public final MaterialCardView cardToolbar;

    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * ChangePinBindingImpl fills this from slot 11, which it maps from ed_confirm_pin.
     */
    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText edCurrentPin;

    @NonNull
    public final TextInputEditText edNewPin;

    @NonNull
    public final AppCompatImageView imgBack;

    /**
     * ChangePinBindingImpl fills this from slot 10, which it maps from input_layout_confirm_pin.
     */
    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout inputLayoutCurrentPin;

    @NonNull
    public final TextInputLayout inputLayoutNewPin;

    @NonNull
    public final AppCompatTextView txtAddressDetails;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final View view;

    @NonNull
    public final View viewDivider;

    /**
     * Parameter order fixes the order of the casts in ChangePinBindingImpl, so reordering one
     * without the other misassigns views. _localFieldCount is the number of observable fields, and
     * ChangePinBindingImpl passes 0.
     */
    protected ChangePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnGetOtp,
            MaterialCardView cardToolbar,
            ConstraintLayout clBottom,
            TextInputEditText nameInput,
            TextInputEditText edCurrentPin,
            TextInputEditText edNewPin,
            AppCompatImageView imgBack,
            TextInputLayout emailLayout,
            TextInputLayout inputLayoutCurrentPin,
            TextInputLayout inputLayoutNewPin,
            AppCompatTextView txtAddressDetails,
            AppCompatTextView txtTitle,
            View view,
            View viewDivider) {
        // The superclass must be initialised before the final view fields can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetOtp = btnGetOtp;
        this.cardToolbar = cardToolbar;
        this.clBottom = clBottom;
        this.nameInput = nameInput;
        this.edCurrentPin = edCurrentPin;
        this.edNewPin = edNewPin;
        this.imgBack = imgBack;
        this.emailLayout = emailLayout;
        this.inputLayoutCurrentPin = inputLayoutCurrentPin;
        this.inputLayoutNewPin = inputLayoutNewPin;
        this.txtAddressDetails = txtAddressDetails;
        this.txtTitle = txtTitle;
        this.view = view;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ChangePinBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the framework's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChangePinBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns a ViewDataBinding, and the cast fails with ClassCastException if
        // that binding is not a ChangePinBinding.
        return (ChangePinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_pin, root, attachToRoot, component);
    }
}

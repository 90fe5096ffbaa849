/*
 * Declares the typed view holder for the registration number input layout: nine public final view
 * references, set once in the constructor, and two static inflate entry points. Inflation goes
 * through ViewDataBinding.inflateInternal with the layout resource. The concrete
 * RegistrationNumberInputBindingImpl then supplies the views from its mapped bindings array in
 * this constructor's parameter order. No variables are declared here, so the class only exposes
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obdetra.android.R;

public abstract class RegistrationNumberInputBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clToAnimate;

    @NonNull
    public final CardView cvInput;

    @NonNull
    public final TextInputEditText etRegNum;

    @NonNull
    public final AppCompatImageView imgOverlay;

    /**
     * RegistrationNumberInputBindingImpl fills this from the view whose id is inputLayoutRegNum,
     * not one named inputLayout.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final NestedScrollView nsvForQuestion;

    @NonNull
    public final MaterialTextView tvCaption;

    @NonNull
    public final MaterialTextView tvGreet;

    @NonNull
    public final MaterialTextView tvQue;

    /**
     * The parameters are positional, so a subclass must pass each view in exactly this order.
     * Three of them share the MaterialTextView type, and swapping those would still compile.
     */
    protected RegistrationNumberInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clToAnimate,
            CardView cvInput,
            TextInputEditText etRegNum,
            AppCompatImageView imgOverlay,
            TextInputLayout inputLayout,
            NestedScrollView nsvForQuestion,
            MaterialTextView tvCaption,
            MaterialTextView tvGreet,
            MaterialTextView tvQue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clToAnimate = clToAnimate;
        this.cvInput = cvInput;
        this.etRegNum = etRegNum;
        this.imgOverlay = imgOverlay;
        this.inputLayout = inputLayout;
        this.nsvForQuestion = nsvForQuestion;
        this.tvCaption = tvCaption;
        this.tvGreet = tvGreet;
        this.tvQue = tvQue;
    }

    @NonNull
    public static RegistrationNumberInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component as the
        // binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegistrationNumberInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only because inflateInternal builds the binding that is registered for
        // this layout resource. A binding of any other type would throw ClassCastException here.
        return (RegistrationNumberInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.registration_number_input_layout, root, attachToRoot, component);
    }
}

/*
 * Holds the views of the kyc_click_selfie layout for a data-binding subclass and provides the
 * static calls that inflate it. A subclass passes every view through the protected constructor,
 * which stores each one once in a final public field. inflate picks the default binding component
 * from DataBindingUtil and hands off to inflateWith. inflateWith calls
 * ViewDataBinding.inflateInternal with the fixed layout resource, so both paths yield the same
 * kind of binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class KycClickSelfieBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final ConstraintLayout cameraContainer;

    @NonNull
    public final MaterialTextView captureText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView instructionText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView selfieImage;

    @NonNull
    public final MaterialTextView submitText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView retakeText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Views arrive in parameter order, which differs from the order the fields are declared in.
     * Several views share a type (five ConstraintLayout, six MaterialTextView), so swapping two of
     * them still compiles but binds the wrong view to a field.
     */
    protected KycClickSelfieBinding(
            Object component,
            View root,
            int index,
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView selfieImage,
            NestedScrollView scrollView,
            ConstraintLayout cameraContainer,
            View dividerView,
            MaterialTextView titleText,
            MaterialTextView instructionText,
            MaterialTextView captureText,
            MaterialTextView retakeText,
            MaterialTextView submitText,
            MaterialTextView footerText,
            ConstraintLayout bottomLayout,
            ConstraintLayout buttonLayout
    ) {
        // The component, root view and int go to ViewDataBinding unchanged, and the superclass
        // call must come before the field assignments.
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.selfieImage = selfieImage;
        this.scrollView = scrollView;
        this.cameraContainer = cameraContainer;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.instructionText = instructionText;
        this.captureText = captureText;
        this.retakeText = retakeText;
        this.submitText = submitText;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.buttonLayout = buttonLayout;
    }

    @NonNull
    public static KycClickSelfieBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // Uses whatever component DataBindingUtil holds as the default at call time, so a caller
        // that needs a specific component must call inflateWith instead.
        return inflateWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KycClickSelfieBinding inflateWith(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // The generic result of inflateInternal is typed by the declared return type. With
        // attachToParent true the inflated root is added to parent; otherwise parent only shapes
        // its layout parameters.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.kyc_click_selfie,
                parent,
                attachToParent,
                component
        );
    }
}

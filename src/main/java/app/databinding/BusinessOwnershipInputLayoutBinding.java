/*
 * Holds typed references to the views of the business_ownership_input_layout layout and creates
 * the binding by inflating that layout through the data-binding library. A caller uses one of the
 * two inflate methods. The shorter one supplies the library's default binding component and
 * delegates to the longer one. The longer one hands the layout resource to inflateInternal, which
 * returns the concrete binding whose constructor receives the resolved views. Each field is
 * assigned once in the constructor and is final afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class BusinessOwnershipInputLayoutBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton primaryButton;
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;

    /**
     * The views arrive in a different order from the field declarations, and each one is stored in
     * the field of the same name. Several parameters share a type, so a swapped argument would
     * still compile. The first three arguments go unchanged to ViewDataBinding.
     */
    protected BusinessOwnershipInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.google.android.material.button.MaterialButton primaryButton
        ,com.google.android.material.button.MaterialButton secondaryButton
        ,androidx.constraintlayout.widget.ConstraintLayout formLayout
        ,androidx.constraintlayout.widget.ConstraintLayout buttonLayout
        ,androidx.appcompat.widget.AppCompatImageView closeImage
        ,androidx.core.widget.NestedScrollView scrollView
        ,com.google.android.material.textview.MaterialTextView descriptionText
        ,com.google.android.material.textview.MaterialTextView titleText
        ,com.google.android.material.textview.MaterialTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.closeImage = closeImage;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
        this.formLayout = formLayout;
        this.buttonLayout = buttonLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Deprecated
    public static BusinessOwnershipInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout parameters. A null root leaves the layout's root attributes unresolved.
        return inflateInternal(inflater, R.layout.business_ownership_input_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BusinessOwnershipInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Routes through the deprecated overload so both paths inflate the same layout. The
        // component passed is whatever DataBindingUtil currently holds as its default, which is
        // null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}

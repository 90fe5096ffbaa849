/*
 * Gives typed access to the fragment_salary_missing layout: inflate builds it through
 * ViewDataBinding.inflateInternal and casts the result, and the constructor stores each passed
 * view in a final field. Three arguments are stored under other names: continueButton as
 * btnConfirm, illustrationImage as ivDismiss and toolbarBinding as loadingView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class SalaryMissingBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;

    /**
     * A ShapeableImageView, whose corners and outline follow its shape appearance model; it is
     * filled from the illustrationImage argument.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivDismiss;

    /**
     * A nested binding, not a view; its views are reached through its own fields or getRoot().
     */
    @androidx.annotation.NonNull
    public final app.databinding.ContentLayoutBinding loadingView;

    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Shows no rows until an adapter and a layout manager are set on it, and this class sets
     * neither.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    @androidx.annotation.NonNull
    public final android.view.View divider;

    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;

    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView messageText;

    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView actionText;

    /**
     * Arguments are matched by position only; titleText, messageText and actionText share one
     * type, so passing them in another order compiles yet puts each text in the wrong view.
     */
    protected SalaryMissingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton continueButton, androidx.constraintlayout.widget.ConstraintLayout headerLayout, androidx.constraintlayout.widget.ConstraintLayout bodyLayout
        , com.google.android.material.imageview.ShapeableImageView illustrationImage, app.databinding.ContentLayoutBinding toolbarBinding, androidx.core.widget.NestedScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView itemList, android.view.View divider, com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView messageText, com.google.android.material.textview.MaterialTextView actionText
        ) {
        // Must run before the field assignments; ViewDataBinding keeps the root view for
        // getRoot().
        super( _bindingComponent, _root, _localFieldCount);
        this.btnConfirm = continueButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.ivDismiss = illustrationImage;
        this.loadingView = toolbarBinding;
        this.scrollView = scrollView;
        this.itemList = itemList;
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @androidx.annotation.NonNull
    public static SalaryMissingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set with
        // setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static SalaryMissingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SalaryMissingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_salary_missing, root, attachToRoot, bindingComponent);
    }
}

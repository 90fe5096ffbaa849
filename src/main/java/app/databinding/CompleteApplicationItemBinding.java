/*
 * Gives typed access to the icon, title, subtitle and line views of the item_complete_application
 * layout, plus a nullable ProfileStage variable. The class is abstract, so setProfileStage is left
 * to a subclass. The static inflate methods build an instance through
 * ViewDataBinding.inflateInternal, and the three-argument form passes DataBindingUtil's default
 * component to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.ProfileStage;
import com.google.android.material.textview.MaterialTextView;

public abstract class CompleteApplicationItemBinding extends ViewDataBinding {
    @NonNull
    public final View viewLine;
    @NonNull
    public final AppCompatImageView ivIcon;
    /**
     * Protected and without a getter in this class, so only this class and its subclasses read it;
     * it may be null.
     */
    protected ProfileStage profileStage;
    @NonNull
    public final MaterialTextView tvSubtitle;
    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * View arguments come in the order icon, title, subtitle, line, which is not the field order;
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected CompleteApplicationItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, View view2) {
        super(bindingComponent, view, localFieldCount);
        this.ivIcon = appCompatImageView;
        this.tvTitle = materialTextView;
        this.tvSubtitle = materialTextView2;
        this.viewLine = view2;
    }

    @NonNull
    public static CompleteApplicationItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompleteApplicationItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item layout with the given component; attachToRoot decides whether the root joins
        // viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_complete_application, viewGroup, attachToRoot, component);
    }

    /**
     * Accepts null; how the stage is applied is left to the subclass.
     */
    public abstract void setProfileStage(@Nullable ProfileStage profileStage);
}

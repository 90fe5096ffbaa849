/*
 * Gives typed access to the views of the fragment_suspend_reasons layout, among them a confirm
 * button, a reasons list, a scroll view, a Group and a nested AddressSearchBinding. Unlike the
 * other abstract bindings here, it declares no variable or setter. It therefore only holds view
 * references and offers the two inflate paths through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SuspendReasonsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnConfirm;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * Despite its name this is a constraint Group, not the scroll view; the NestedScrollView is
     * scrollContent.
     */
    @NonNull
    public final Group nsv;
    @NonNull
    public final ShapeableImageView ivIcon;
    /**
     * A binding object of another layout's type rather than a View, so that layout's views are
     * reached through it.
     */
    @NonNull
    public final AddressSearchBinding shimmer;
    @NonNull
    public final RecyclerView rvReasons;

    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final MaterialTextView tvSubtitle;
    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Arguments follow the order button, root layout, icon, scroll view, group, list, nested
     * binding, title, subtitle; scrollContent and nsv come in that order even though their fields
     * are declared the other way round.
     */
    protected SuspendReasonsBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton materialButton, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, NestedScrollView nestedScrollView, Group group, RecyclerView recyclerView, AddressSearchBinding addressSearchBinding, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(bindingComponent, view, localFieldCount);
        this.btnConfirm = materialButton;
        this.clRoot = constraintLayout;
        this.ivIcon = shapeableImageView;
        this.scrollContent = nestedScrollView;
        this.nsv = group;
        this.rvReasons = recyclerView;
        this.shimmer = addressSearchBinding;
        this.tvTitle = materialTextView;
        this.tvSubtitle = materialTextView2;
    }

    @NonNull
    public static SuspendReasonsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuspendReasonsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // component is the binding component, and attachToRoot decides whether the root is attached to viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_suspend_reasons, viewGroup, attachToRoot, component);
    }
}

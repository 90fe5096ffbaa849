/*
 * Typed handle for the preferred_nach_upi_apps_method layout inflated through data binding. It has
 * the same fields and constructor order as PreferredModeBinding, but its inflate methods target
 * this layout and cast to this type. The actual instance is a subclass created by
 * ViewDataBinding.inflateInternal that passes the seven view references to the protected
 * constructor, which only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class PreferredUpiAppsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Filled from the constructor parameter named iconView.
     */
    @NonNull
    public final AppCompatImageView imgOverlay;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final MaterialTextView firstText;
    @NonNull
    public final MaterialTextView secondText;
    /**
     * Filled from the constructor parameter named thirdText; assignment goes by position.
     */
    @NonNull
    public final MaterialTextView tvInstruction;
    @NonNull
    public final MaterialTextView fourthText;

    protected PreferredUpiAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout rootLayout,
                                      AppCompatImageView iconView,
                                      RecyclerView recycler,
                                      MaterialTextView firstText,
                                      MaterialTextView secondText,
                                      MaterialTextView thirdText,
                                      MaterialTextView fourthText) {

        // The binding component, root and _localFieldCount go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.imgOverlay = iconView;
        this.recycler = recycler;
        this.firstText = firstText;
        this.secondText = secondText;
        this.tvInstruction = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Convenience overload that supplies DataBindingUtil's default binding component.
     */
    @NonNull
    public static PreferredUpiAppsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above but with an explicit component; the cast relies on
     * preferred_nach_upi_apps_method being bound to a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static PreferredUpiAppsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  Object bindingComponent) {

        return ((PreferredUpiAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preferred_nach_upi_apps_method,
                root, attachToRoot, bindingComponent));
    }

}

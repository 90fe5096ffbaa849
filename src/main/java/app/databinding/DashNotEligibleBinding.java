/*
 * Holds typed references to the views of the not-eligible dashboard item, which the concrete
 * binding finds by id and passes to the constructor. Callers get an instance through the inflate
 * methods, which inflate the item_dash_not_eligible layout and cast the binding that data binding
 * creates for it. The class has no variables, so each field is only read after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obdetra.android.R;

public abstract class DashNotEligibleBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardNotEligible;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ShimmerBindingAdapter parentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View dividerView;

    /**
     * Each field is final and set only here, so a subclass must pass its views in exactly this
     * parameter order, and the local field count goes straight to ViewDataBinding.
     */
    protected DashNotEligibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardNotEligible,
            AppCompatImageView imageView,
            ShimmerBindingAdapter parentLayout,
            AppCompatTextView titleText,
            AppCompatTextView bodyText,
            AppCompatTextView footerText,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNotEligible = cardNotEligible;
        this.imageView = imageView;
        this.parentLayout = parentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static DashNotEligibleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is read from DataBindingUtil at each call, so it must be set
        // before inflating if one is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashNotEligibleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException unless the layout's generated binding extends this
        // class, as DashNotEligibleBindingImpl does.
        return (DashNotEligibleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dash_not_eligible, root, attachToRoot, component);
    }
}

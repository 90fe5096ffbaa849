/*
 * Gives typed access to the check mark image and the two texts of one repayment mode row. inflate
 * goes through the data binding library, which returns the concrete binding registered for
 * item_repayment_mode.
 */
package com.obdetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Binding of one repayment mode row: a check mark, a title and a subtitle.
 */
public abstract class ItemRepaymentModeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCheckbox;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    protected ItemRepaymentModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCheckbox,
            TextView tvSubTitle,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckbox = ivCheckbox;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemRepaymentModeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRepaymentModeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the library maps item_repayment_mode to a subclass of this type.
        // When attachToRoot is true and root is non-null, the binding is made from the views just
        // added to root.
        return (ItemRepaymentModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_repayment_mode, root, attachToRoot, component);
    }
}

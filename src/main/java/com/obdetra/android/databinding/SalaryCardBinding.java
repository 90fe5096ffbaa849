package com.obdetra.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Binding of the salary card screen: the toolbar and the frame the fragments go in.
 */
public abstract class SalaryCardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    protected SalaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout,
            LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}

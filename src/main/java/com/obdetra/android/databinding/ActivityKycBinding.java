package com.obdetra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Binding of the KYC journey screen; the journey fragments go in the activity's frame.
 */
public abstract class ActivityKycBinding extends ViewDataBinding {

    @NonNull
    public final LayoutToolbarBinding toolbar;

    protected ActivityKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}

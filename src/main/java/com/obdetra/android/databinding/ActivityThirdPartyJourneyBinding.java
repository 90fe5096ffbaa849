/*
 * Exposes the included toolbar of the third-party journey layout as a LayoutToolbarBinding; the
 * field is final and set once in the constructor from the value the concrete subclass supplies.
 */
package com.obdetra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Binding of the third-party journey screen.
 */
public abstract class ActivityThirdPartyJourneyBinding extends ViewDataBinding {

    @NonNull
    public final LayoutToolbarBinding toolbar;

    protected ActivityThirdPartyJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}

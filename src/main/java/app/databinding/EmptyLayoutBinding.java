/*
 * Binds a layout that exposes no views or variables of its own, so the binding carries only the
 * root view, reached through getRoot on ViewDataBinding. inflate passes the default component on
 * to inflateWithComponent, which inflates the empty layout under the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    /**
     * The field count goes straight to ViewDataBinding. This class declares no fields, so there is
     * nothing else to set.
     */
    protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent,
                                                          Object component) {
        return (EmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_layout, parent, attachToParent, component);
    }

}

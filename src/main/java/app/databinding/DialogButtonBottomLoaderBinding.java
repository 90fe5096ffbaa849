/*
 * Binds a layout that exposes no views and no variables, so an instance offers only what
 * ViewDataBinding itself provides, such as its root view. The two static inflate methods load the
 * dialog bottom loader layout, placing it under the parent the caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class DialogButtonBottomLoaderBinding extends ViewDataBinding {
    protected DialogButtonBottomLoaderBinding(final Object _bindingComponent, final View _root,
                                              final int _localFieldCount) {
        // The local field count is forwarded unchanged to ViewDataBinding, and this class has no
        // fields of its own to set.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogButtonBottomLoaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                          final ViewGroup root,
                                                          final boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers choose only the parent and
        // whether to attach to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogButtonBottomLoaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                          final ViewGroup root,
                                                          final boolean attachToRoot,
                                                          final Object component) {
        // The root and attachToRoot values go through as given, so a null root with true attaches
        // nothing.
        return inflateInternal(inflater, R.layout.dialog_button_bottom_loader,
                root, attachToRoot, component);
    }
}

/*
 * Binding for the home fragment layout that holds a single reference, its RecyclerView. It
 * inflates the layout through the same two-step chain as the other bindings, where the default
 * binding component is filled in first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected HomeFragmentBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The parent and attach flag pass straight to inflateInternal. With attachToRoot false,
        // the caller still has to add getRoot() to its hierarchy.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_home, root, attachToRoot, component);
    }
}

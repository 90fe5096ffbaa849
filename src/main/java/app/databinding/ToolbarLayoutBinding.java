/*
 * Holds references to an image view and a MaterialToolbar for a data-binding layout. It has no
 * inflate method, and its constructor is protected on an abstract class, so instances come only
 * from a subclass calling that constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Views are stored in the fields of the same names. The first three arguments go unchanged to
     * ViewDataBinding.
     */
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

}

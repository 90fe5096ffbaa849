/*
 * Abstract data-binding holder for a row with a title text and a link text inside a container.
 * Both inflate overloads load the same layout through ViewDataBinding.inflateInternal. They differ
 * only in whether the caller supplies the binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemTextWithLinkTypeBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView link;

    @NonNull
    public final ConstraintLayout container;

    protected ItemTextWithLinkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView title, MaterialTextView link, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.link = link;
        this.container = container;
    }

    @NonNull
    public static ItemTextWithLinkTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, so callers only pass the inflater,
        // an optional root and the attach flag.
        return inflateWithComponents(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTextWithLinkTypeBinding inflateWithComponents(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object _bindingComponent) {
        // The binding returned is the one data binding creates for this layout, typed as this
        // class. With attachToRoot false, root is used only for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_text_with_link_type, root, attachToRoot, _bindingComponent);
    }
}

/*
 * Holds the views of the single-text list row in R.layout.item_single_text: a root
 * ConstraintLayout, one MaterialTextView and a divider view. The short inflate supplies the
 * default binding component to the deprecated overload, which lets the data-binding runtime build
 * the binding and casts it to this type. No data variables are declared, so callers set the text
 * directly on the view.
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

public abstract class SingleTextItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final MaterialTextView textView;

    /** The same view as textView (R.id.tvTitle), under the layout's id. */
    @NonNull
    public final MaterialTextView tvTitle;
    
    protected SingleTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, MaterialTextView textView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
        // textView and tvTitle share one object, so text or visibility set under either name shows
        // in the same on-screen view.
        this.tvTitle = textView;
        this.divider = divider;
    }
    
    @NonNull
    public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the runtime returns a binding for this layout that
        // is not a subclass of this type.
        return (SingleTextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_single_text, root, attachToRoot, component);
    }
}

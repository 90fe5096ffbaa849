/*
 * Holds typed references to the views of the coming-soon item layout and inflates that layout
 * through data binding. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_coming_soon. The three-argument form only fills in the default binding component
 * and delegates. The constructor just stores the views it is handed, so each field is only as
 * valid as what the caller passes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class ComingSoonItemBinding extends ViewDataBinding {

    public final ConstraintLayout layoutOne;
    /**
     * Filled from the constructor's layoutTwo parameter, so the second layout is read under this
     * name.
     */
    public final ConstraintLayout clSpinWinTile;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatTextView textView;

    protected ComingSoonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutOne, ConstraintLayout layoutTwo, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatTextView textView
    ) {
        // The base class keeps the binding component, root view and local field count; the view
        // fields are set only after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.clSpinWinTile = layoutTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textView = textView;
    }


    @NonNull
    public static ComingSoonItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, so both overloads inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComingSoonItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the binding built for R.layout.item_coming_soon is this type
        // or a subclass; otherwise it throws ClassCastException.
        return (ComingSoonItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coming_soon, root,
                attachToRoot, bindingComponent);
    }
}

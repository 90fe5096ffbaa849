/*
 * Holds five view references (a button, an icon, a recycler and two text views) for a data-bound
 * layout. It declares no inflate or bind method, so instances come only from a subclass calling
 * the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class SelectionListBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Passes the first three arguments to ViewDataBinding and stores each view argument in the
     * field of the same name.
     */
    protected SelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                MaterialButton button,
                AppCompatImageView icon,
                RecyclerView recycler,
                AppCompatTextView titleText,
                AppCompatTextView subtitleText) {

        super(_bindingComponent, _root, _localFieldCount);

        this.button = button;
        this.icon = icon;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

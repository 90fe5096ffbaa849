/*
 * Holds the image and two text views of the cash story item layout, and offers factory methods
 * that inflate that layout and return the binding holding them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class CashStoriesItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView storyImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The generated subclass calls this once the layout's views are located, and each view goes
     * into a final field so callers reach it without a lookup.
     */
    protected CashStoriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView storyImage, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storyImage = storyImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CashStoriesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's app-wide default binding component, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CashStoriesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the item layout through the data binding runtime; when attachToRoot is false,
        // root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cash_stories, root, attachToRoot, component);
    }
}

/*
 * Binds the thumbnail item layout: inflate loads R.layout.item_game_thumbnail through the data
 * binding library and returns a binding whose imgThumbnail field holds that layout's image view.
 * The three-argument inflate supplies the default binding component and forwards to the
 * four-argument one, so both end in the same inflateInternal call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class GameThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgThumbnail;

    protected GameThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imgThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumbnail = imgThumbnail;
    }

    @NonNull
    public static GameThumbnailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameThumbnailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (GameThumbnailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_thumbnail, root, attachToRoot, component);
    }
}

/*
 * Keeps two final view references, an image and a text view, for a data-binding subclass to
 * supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LogoLabelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rbOptions;
    @NonNull
    public final TextView tvTitle;

    /**
     * The logoImage parameter is stored as rbOptions and labelText is stored as tvTitle.
     */
    protected LogoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbOptions = logoImage;
        this.tvTitle = labelText;
    }
}

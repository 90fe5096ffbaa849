/*
 * Declares a binding for one offer image: a public image view and a bindable imageUrl string whose
 * setter is left to a subclass. The inflate methods inflate the item_dash_offers_child layout and
 * cast the result to this type, so a caller gets the image view and the URL setter together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.obdetra.android.R;

public abstract class OffersItemBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView image;

    @Bindable
    protected String imageUrl;

    protected OffersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * getImageUrl returns whatever an implementation stores in imageUrl; the field stays null
     * until set.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public static OffersItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OffersItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (OffersItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dash_offers_child, root, attachToRoot, component);
    }
}

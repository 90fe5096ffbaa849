/*
 * Binds the item_dynamic_tile_media layout, a constraint-layout root holding one shaped image
 * view. The static inflate methods build the binding through the data-binding base class and cast
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdetra.android.R;

public abstract class DynamicTileMediaBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgMedia;

    /**
     * The image parameter is named imageView but is stored as imgMedia, so callers reach it only
     * under the field name.
     */
    protected DynamicTileMediaBinding(Object bindingComponent, View root,
                                      int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                      com.google.android.material.imageview.ShapeableImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imgMedia = imageView;
    }

    @androidx.annotation.NonNull
    public static DynamicTileMediaBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DynamicTileMediaBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((DynamicTileMediaBinding) inflateInternal(inflater, R.layout.item_dynamic_tile_media, root, attachToRoot, bindingComponent));
    }
}

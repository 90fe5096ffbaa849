/*
 * Holds the image and title views of a product item along with a protected LimtProduct slot. The
 * class is abstract and has no inflate methods, so instances come only from a concrete subclass
 * that calls this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.responses.LimtProduct;
import com.google.android.material.textview.MaterialTextView;

public abstract class LimitProductBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    @NonNull
    public final MaterialTextView textTitle;
    protected LimtProduct product;

    protected LimitProductBinding(Object bindingComponent, View root,
                                  int localFieldCount, com.google.android.material.imageview.ShapeableImageView imageView,
                                  MaterialTextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textTitle = textTitle;
    }
}

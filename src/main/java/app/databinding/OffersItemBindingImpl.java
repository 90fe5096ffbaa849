/*
 * Binds one offer list item whose only bound value is an image URL, which is loaded into a shaped
 * image view. setImageUrl stores the URL, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and loads
 * the image whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindingsKt;
import com.google.android.material.imageview.ShapeableImageView;

public class OffersItemBindingImpl extends OffersItemBinding {

    /**
     * Both tables are null, so mapBindings places only the two tagged views: the root at slot 0
     * and the image at slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootContainer;
    private long mDirtyFlags = -1L;

    public OffersItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, OffersItemBindingImpl.sIncludes, OffersItemBindingImpl.sViewsWithIds));
    }

    @Override
    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Listeners registered for this property are notified before the rebind is queued.
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String imageUrl = this.imageUrl;
        // Mask 0x3 covers both the setter bit and the invalidateAll bit. For example, the first
        // rebind after construction sees 0x2 and passes the current URL, which is still null if
        // setImageUrl has not run.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            ViewBindingsKt.loadImageUrl(this.image, imageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private OffersItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        super(bindingComponent, root, 0, (ShapeableImageView) objects[1]);
        this.image.setTag((Object) null);
        (this.rootContainer = (ConstraintLayout) objects[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

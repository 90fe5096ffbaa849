/*
 * Holds a three-view layout, a ShapeableImageView and a ConstraintLayout under the root, with no
 * data bound. mapBindings fills three slots: the superclass receives slots 1 and 2, found by id,
 * and the root in slot 0 is kept and untagged here. invalidateAll and executeBindings only set and
 * clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public class DynamicTileMediaBindingImpl extends DynamicTileMediaBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These indices must match the casts in the private constructor, where slot 1 is cast to
        // ConstraintLayout and slot 2 to ShapeableImageView.
        viewIds.put(R.id.cl_media, 1);
        viewIds.put(R.id.img_media, 2);
    }

    private long dirtyFlags = -1;
    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout16;

    public DynamicTileMediaBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array length: one root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private DynamicTileMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (ShapeableImageView) bindings[2]
        );
        this.rootLayout16 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout16.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so zeroing the flag is all a pass does.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

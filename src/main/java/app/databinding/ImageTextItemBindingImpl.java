/*
 * Binds a row with two images and two texts, none of which are filled from data. mapBindings fills
 * five slots from the id table, with the root at slot 0. The private constructor passes the root
 * and all four views to the superclass. A dirty word under the instance lock tracks only whether a
 * pass is due, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ImageTextItemBindingImpl extends ImageTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids take slots 1 through 4.
        sViewsWithIds.put(R.id.ivContext, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubTitle, 3);
        sViewsWithIds.put(R.id.ivStatus, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll writes 0x1.
     */
    private long mDirtyFlags = -1L;

    public ImageTextItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes to the superclass, which stores it as rootLayout; the views
        // follow the superclass's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1] //ivContext
                , (android.widget.ImageView) bindings[4] //ivStatus
                , (com.google.android.material.textview.MaterialTextView) bindings[3] //tvSubTitle
                , (com.google.android.material.textview.MaterialTextView) bindings[2] //tvTitle
        );
        // rootLayout is only set once super(...) has returned, so its tag is cleared here rather
        // than earlier.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to views, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variable this binding accepts.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

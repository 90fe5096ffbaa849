/*
 * Binds a list-row layout with a radio button, an image and a text label. mapBindings fills a
 * four-slot array, and slot 0 is the root ConstraintLayout handed to the parent as container. With
 * no variables or observed fields, the flag starts all-set, the constructor resets it to 1 and
 * schedules a rebind, and executeBindings only clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class SelectableItemBindingImpl extends SelectableItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbOptions, 1);
        sViewsWithIds.put(R.id.ivUpiApp, 2);
        sViewsWithIds.put(R.id.tvAppName, 3);
    }

    private long mDirtyFlags = -1L;

    public SelectableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 plus the three ids mapped above at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds));
    }
    private SelectableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        // container is the root view itself, so its layout tag is cleared before setRootTag puts
        // this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Binds a title, a subtitle and an image inside a root ConstraintLayout, with no variables. The
 * public constructor maps four slots by id, and the private one casts them into the parent's
 * parameter order and keeps the root. invalidateAll sets the dirty flag and requests a rebind.
 * executeBindings has no views to update, so it only clears that flag for hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ObneNiaRightBindingImpl extends ObneNiaRightBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_INDEXES;
    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        VIEW_INDEXES = new SparseIntArray();
        // Slot 0 is the root, and these ids fill slots 1 to 3, which must match the casts in the
        // private constructor.
        VIEW_INDEXES.put(com.obdetra.android.R.id.tvTitle, 1);
        VIEW_INDEXES.put(com.obdetra.android.R.id.tvSubTitle, 2);
        VIEW_INDEXES.put(com.obdetra.android.R.id.ivFibo, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ObneNiaRightBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots hold the root and the three ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_INDEXES));
    }

    private ObneNiaRightBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);

        // This is the last step, after the root has been tagged.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Binds a layout made of a root ConstraintLayout, a progress indicator and two image views, with
 * no data variables, so its binding cycle only tracks whether a rebind is pending. The public
 * constructor maps the inflated view tree into a four-slot array and passes the typed views to the
 * parent. It then tags the root and calls invalidateAll, which sets the dirty flag and requests a
 * rebind. executeBindings later clears that flag, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public class NachCameraBindingImpl extends NachCameraBinding {

    /**
     * There are no included layouts, so mapBindings finds views only through the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_INDEXES;
    /**
     * Starts nonzero, so hasPendingBindings reports true before the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_INDEXES = new SparseIntArray();
        // Slot 0 is the root, so ids start at index 1, and these indexes must match the casts in
        // the private constructor.
        VIEW_INDEXES.put(com.obdetra.android.R.id.progressIndicator, 1);
        VIEW_INDEXES.put(com.obdetra.android.R.id.img_camera_preview, 2);
        VIEW_INDEXES.put(com.obdetra.android.R.id.img_close, 3);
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
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public NachCameraBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 4 covers the root plus the three id entries, which makes bindings[3] the
        // highest slot read.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_INDEXES));
    }

    private NachCameraBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
                (LinearProgressIndicator) bindings[1]);

        root.setTag(null);
        this.setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

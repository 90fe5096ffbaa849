/*
 * Exposes typed views of a document preview layout with no data variables: a status text, a
 * preview container, an image, a close icon and an okay button. The public constructor maps the
 * inflated tree into six slots using the id table. The private constructor casts those slots into
 * the parent's parameter order, keeps the root, and then calls invalidateAll to flag a rebind.
 * executeBindings has nothing to bind and only clears the flag that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class NachPreviewBindingImpl extends NachPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_VIEWS = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * State fields
     */
    private long mDirtyFlags = -1;

    static {
        // Indexes 1 to 5 pair with the casts in the private constructor, so changing one without
        // the other puts the wrong view in a field.
        VIEW_ID_MAP.put(R.id.txt_status, 1);
        VIEW_ID_MAP.put(R.id.clDocPreview, 2);
        VIEW_ID_MAP.put(R.id.ivDocPreview, 3);
        VIEW_ID_MAP.put(R.id.img_close, 4);
        VIEW_ID_MAP.put(R.id.btnOkay, 5);
    }

    public NachPreviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root at 0 plus the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_VIEWS, VIEW_ID_MAP));
    }

    private NachPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        // The root has no id, so it comes from slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Called last, so the rebind request sees every field already assigned.
        this.invalidateAll();
    }

    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Indicates if the layout has pending data binding updates.  When it returns true, layout data
     * has not been updated yet based on variable (observable field) changes.
     *
     * @return {@code true} if data binding updates are pending and {@code false} if there are no
     * pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

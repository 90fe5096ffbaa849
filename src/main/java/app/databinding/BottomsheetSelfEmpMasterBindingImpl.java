/*
 * Binds a bottom-sheet layout to superclass fields: a scrolling list, a text input, a confirm
 * button and a group of views. The layout declares no variables. Construction maps ten slots,
 * hands the root and slots 1 to 9 to the superclass, records the binding on the root and schedules
 * a first pass with invalidateAll(). After that the dirty flag only moves between 1, set by
 * invalidateAll(), and 0, cleared by executeBindings(), which has nothing else to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class BottomsheetSelfEmpMasterBindingImpl extends BottomsheetSelfEmpMasterBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * This id-to-slot table is filled in the static block below; slots run 1 to 9, and slot 0 is
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding reports pending work from creation until the first
     * executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.cl_otp_contain, 1);
        sViewsWithIds.put(R.id.view_hook, 2);
        sViewsWithIds.put(R.id.nsvContainer, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.rv_reasons, 5);
        sViewsWithIds.put(R.id.ilOtherType, 6);
        sViewsWithIds.put(R.id.etOtherType, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
        sViewsWithIds.put(R.id.groupOtherType, 9);

    }

    public BottomsheetSelfEmpMasterBindingImpl( DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the nine ids above plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomsheetSelfEmpMasterBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.button.MaterialButton) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.google.android.material.textfield.TextInputEditText) bindings[7], (androidx.constraintlayout.widget.Group) bindings[9], (com.google.android.material.textfield.TextInputLayout) bindings[6], (androidx.core.widget.NestedScrollView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[5], (com.google.android.material.textview.MaterialTextView) bindings[4], (android.view.View) bindings[2]);
        // contentContainer is the root (slot 0); its layout tag is cleared once mapping has used
        // it.
        this.contentContainer.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 1 and requests a rebind; the value stays nonzero until
        // executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass; the lock pairs it with the write in
            // invalidateAll().
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock, so a concurrent invalidateAll() is seen either in full or
            // not at all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unknown, since the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }
}

/*
 * Exposes the views of a search-and-list form as typed fields, with no data variables. mapBindings
 * fills nine slots using sViewsWithIds for indices 1 to 8. The root view in slot 0 goes straight
 * to the superclass as listContainer instead of being kept in a private field. A dirty flag under
 * the instance lock tracks pending rebinds: invalidateAll sets it and schedules a pass, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class RecyclerFormBindingImpl extends RecyclerFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 has no id entry because it is the root view itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.viewClose, 2);
        sViewsWithIds.put(R.id.tvSearchLocation, 3);
        sViewsWithIds.put(R.id.inputLayoutSearch, 4);
        sViewsWithIds.put(R.id.edtSearch, 5);
        sViewsWithIds.put(R.id.rvPlacesList, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
        sViewsWithIds.put(R.id.clGoogleLogo, 8);
    }

    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * lowers the value to 1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root at index 0 plus eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecyclerFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from slot order: slot 8 is passed first and the root
        // LinearLayout in slot 0 is passed sixth, where it becomes listContainer.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (android.view.View) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[2]
        );
        // listContainer is the root, so clearing its tag here does the same job that other
        // bindings do through a private root field.
        this.listContainer.setTag(null);
        setRootTag(root);
        // This runs last, so the rebind it requests sees fully assigned fields.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }
}

/*
 * Binding for a bottom sheet layout with seven chips, two buttons and three texts; it exposes
 * these views and binds no data. Construction maps fourteen slots, casts them into the superclass
 * fields and requests the first rebind. mDirtyFlags, read and written only inside synchronized
 * blocks, just tells the framework whether executeBindings() still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class BottomsheetLoanStateFilterBindingImpl extends BottomsheetLoanStateFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen ids for slots 1–13; slot 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_hook, 1);
        sViewsWithIds.put(R.id.txt_filter, 2);
        sViewsWithIds.put(R.id.txt_status, 3);
        sViewsWithIds.put(R.id.chip_active, 4);
        sViewsWithIds.put(R.id.chip_closed, 5);
        sViewsWithIds.put(R.id.chip_pending, 6);
        sViewsWithIds.put(R.id.chip_cancelled, 7);
        sViewsWithIds.put(R.id.txt_categories, 8);
        sViewsWithIds.put(R.id.chip_cash_loans, 9);
        sViewsWithIds.put(R.id.chip_salary_card_loans, 10);
        sViewsWithIds.put(R.id.chip_other_loans, 11);
        sViewsWithIds.put(R.id.btn_clear_all, 12);
        sViewsWithIds.put(R.id.btn_apply, 13);
    }

    /**
     * Starts at -1, so the binding is pending until its first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public BottomsheetLoanStateFilterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 array slots: the root plus the thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BottomsheetLoanStateFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the chips go in as slots 4, 7, 9, 5, 11, 6, 10.
        // Renumbering an id in sViewsWithIds therefore means updating the matching cast here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (com.google.android.material.chip.Chip) bindings[4]
                , (com.google.android.material.chip.Chip) bindings[7]
                , (com.google.android.material.chip.Chip) bindings[9]
                , (com.google.android.material.chip.Chip) bindings[5]
                , (com.google.android.material.chip.Chip) bindings[11]
                , (com.google.android.material.chip.Chip) bindings[6]
                , (com.google.android.material.chip.Chip) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[1]
        );
        this.rootContainer.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value works, since hasPendingBindings() only compares against zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no declared variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}

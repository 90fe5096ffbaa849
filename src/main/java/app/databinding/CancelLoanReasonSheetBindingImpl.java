/*
 * Hands the views of the cancel-loan reason sheet, including a RecyclerView for the reasons, to
 * its generated base class and runs a binding cycle that binds nothing. The public constructor
 * gets a seven-slot array from mapBindings. The private constructor passes slots 1 to 6 upward,
 * keeps slot 0 as the root, and then schedules a pass. mDirtyFlags is shared, under the instance
 * lock, by invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Concrete binding for the bottomsheet_cancel_loan_reason layout.
 */
public class CancelLoanReasonSheetBindingImpl extends CancelLoanReasonSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 map the ids, and slot 0 stays free for the root. The public constructor's
        // size of 7 is one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.btnContinue, 2);
        sViewsWithIds.put(R.id.sheetLayout, 3);
        sViewsWithIds.put(R.id.reasonList, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.dragHandle, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CancelLoanReasonSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots covers the root plus six ids. Adding a seventh id means raising this to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CancelLoanReasonSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked. The casts read slots 1 to 6 in order, and
        // each type must match the view at that id in the layout.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (android.view.View) bindings[6]);
        // Slot 0 is the root, and it has to be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

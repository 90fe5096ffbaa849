/*
 * Binds a repayment due-date row, filling two text views from a LoanWiseList. setLoanWise stores
 * the object and sets bit 1, while invalidateAll sets bit 2. executeBindings takes and clears the
 * flags under the lock, then writes the loan's date and title when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdetra.android.models.responses.LoanWiseList;

public class RepaymentDueDateBindingImpl extends RepaymentDueDateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is located by id; all three slots, 0 to 2, are filled from tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public RepaymentDueDateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 matches slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RepaymentDueDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order puts slot 2 before slot 1. Both are AppCompatTextView, so
        // a swap would still compile.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDueDay.setTag(null);
        this.tvDueDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoanWise(LoanWiseList loanWise) {
        this.loanWise = loanWise;
        synchronized (this) {
            // ORs in bit 1 so that a pending bit 2 from invalidateAll stays set.
            mDirtyFlags |= 1;
        }
        // Notifies listeners registered for property id 26.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock, so a setLoanWise call made during the view updates
        // triggers a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String loanListTitle = null;
        LoanWiseList loanWise = this.loanWise;
        String loanListDate = null;

        // The 0x3 mask passes for bit 1, bit 2 or the initial -1. When loanWise is null, both
        // texts are set to null.
        if ((dirtyFlags & 0x3) != 0) {
            if (loanWise != null) {
                // read loanWise.loanListTitle
                loanListTitle = loanWise.getLoanListTitle();
                // read loanWise.loanListDate
                loanListDate = loanWise.getLoanListDate();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.tvDueDay, loanListDate);
            TextViewBindingAdapter.setText(this.tvDueDate, loanListTitle);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2, replacing a pending 1; this is harmless because the 0x3 mask treats both
            // bits alike.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so data arrives only through setLoanWise.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

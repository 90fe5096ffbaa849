/*
 * Binds a Loan onto a LinearLayout-rooted row of ten mapped views by copying six of its string
 * getters into text views. setLoan stores the loan and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2; both then schedule a rebind. executeBindings takes and clears the flags under the
 * object's lock. When either bit was set, it writes the loan's strings, or nulls if the loan is
 * null. setVariable ignores every id, so setLoan is the only way to supply the loan.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdetra.android.R;

/**
 * Concrete binding for the item_loan_state_loan layout: shows the loan set through setLoan.
 */
public class ItemLoanStateBindingImpl extends ItemLoanStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 line up with the superclass constructor's parameters in the same order,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.amountText, 4);
        sViewsWithIds.put(R.id.dateText, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.emiText, 7);
        sViewsWithIds.put(R.id.tenureText, 8);
        sViewsWithIds.put(R.id.interestText, 9);
        sViewsWithIds.put(R.id.dividerView, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The value -1L sets all bits, but the constructor's invalidateAll replaces it with 0x2 before
     * construction finishes.
     */
    private long mDirtyFlags = -1L;

    public ItemLoanStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 here is the array length: the root plus the ten ids above. Adding an id needs a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemLoanStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.view.View) bindings[10]);
        // The root is held here because the superclass does not receive it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setLoan(@Nullable com.obdetra.android.models.responses.Loan Loan) {
        // The field is written before the bit is set, so any pass started by that bit reads the
        // new loan.
        this.mLoan = Loan;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll. For example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // If setLoan is called several times before the scheduled pass, that pass binds only the
        // last loan.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the loan cannot be set by variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setLoan during binding sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps all six views on the same Loan even if setLoan runs during
        // the pass.
        com.obdetra.android.models.responses.Loan loan = mLoan;
        // Mask 0x3 covers both bits, so a new loan or a full invalidate rewrites every view. With
        // neither bit set, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null loan writes null into each of these six views, which clears text left from an
            // earlier row.
            TextViewBindingAdapter.setText(this.titleText, loan != null ? loan.getLoanNumber() : null);
            TextViewBindingAdapter.setText(this.subtitleText, loan != null ? loan.getType() : null);
            TextViewBindingAdapter.setText(this.amountText, loan != null ? loan.getPricipleAmount() : null);
            TextViewBindingAdapter.setText(this.dateText, loan != null ? loan.getDisbursementDate() : null);
            TextViewBindingAdapter.setText(this.statusText, loan != null ? loan.getStatus() : null);
            TextViewBindingAdapter.setText(this.tenureText, loan != null ? loan.getEmiTenure() : null);
        }
    }
}

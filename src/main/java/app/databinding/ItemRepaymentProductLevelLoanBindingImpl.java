/*
 * Turns one LoanwiseData value into text and enabled state on four views of a loan row.
 * setLoanwiseData stores the value, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears the flags under the object's lock, then
 * formats the amounts and the date and writes them to the views. mDirtyFlags is the state the
 * setter, hasPendingBindings and the pass share, and every access to it holds the lock.
 */
package app.databinding;

import android.view.View;

import com.obdetra.android.R;

/**
 * Shows one loan's due date, its next-due and outstanding amounts, and an action view that is
 * enabled only when buttonFlag is true.
 */
public class ItemRepaymentProductLevelLoanBindingImpl extends ItemRepaymentProductLevelLoanBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must equal the index that the private constructor casts: slot 5 is
        // read as the MaterialCardView and slot 7 as the plain View.
        sViewsWithIds.put(R.id.cvLoanDetail, 5);
        sViewsWithIds.put(R.id.tvLoanName, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.clNextDueContainer, 8);
        sViewsWithIds.put(R.id.tvNextDueAmountLabel, 9);
        sViewsWithIds.put(R.id.clTotalOutstandingContainer, 10);
        sViewsWithIds.put(R.id.tvTotalOutstandingAmountLabel, 11);
        sViewsWithIds.put(R.id.clDueDateContainer, 12);
        sViewsWithIds.put(R.id.tvDueDateLabel, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ItemRepaymentProductLevelLoanBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 slots: the root at 0, four tagged views at 1 to 4, and the mapped ids at 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemRepaymentProductLevelLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 12 comes first
        // and then 8, 10 and 5. A cast that does not match the inflated view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // These are the four views that executeBindings writes.
        this.tvDueDate.setTag(null);
        this.tvNextDueAmount.setTag(null);
        this.tvAction.setTag(null);
        this.tvTotalOutstandingAmount.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // The root's tag is cleared first so that setRootTag can then store this binding on it;
        // clearing it afterwards would remove the binding.
        setRootTag(root);
        // This comes last because the pass it schedules reads the view fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value replaces any pending bits instead of OR-ing them. This does no harm,
                // because 0x2 alone passes the 0x3 test and rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true right after construction, since the field starts with all bits set, and
            // it stays true until a pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setLoanwiseData(@androidx.annotation.Nullable com.obdetra.android.models.responses.LoanwiseData LoanwiseData) {
        this.loanwiseData = LoanwiseData;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so an earlier full invalidation is not lost.
            mDirtyFlags |= 0x1L;
        }
        // 26 is the property id sent to listeners for this variable.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter call during the pass
            // then sets a fresh bit and schedules another pass rather than being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formatUtilsKtFormatRupeesStringValueOfLoanwiseDataTotalDueAmount = null;
        double loanwiseDataTotalAmountTobePaid = 0;
        boolean loanwiseDataButtonFlag = false;
        java.lang.String loanwiseDataNextDueDate = null;
        double loanwiseDataTotalDueAmount = 0;
        // A local copy, so a setter call partway through reads cannot mix two objects.
        com.obdetra.android.models.responses.LoanwiseData loanwiseData = this.loanwiseData;
        java.lang.String dateUtilsKtReformatDateStringValueOfLoanwiseDataDueDateYyyyMmDddD = null;
        java.lang.String formatUtilsKtFormatRupeesStringValueOfLoanwiseDataTotalAmountTobePaid = null;

        // The amounts pass through String.valueOf(double), so a due amount of 1500 reaches
        // formatRupees as "1500.0". A null nextDueDate reaches reformatDate as the text "null",
        // which is then rewritten from year-month-day to day/month/year order.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the amounts stay 0 and the date stays null. The formatting calls
                // below still run on those defaults, so the views are not left empty.
                if (loanwiseData != null) {
                    // read loanwiseData.totalAmountTobePaid
                    loanwiseDataTotalAmountTobePaid = loanwiseData.getTotalAmountTobePaid();
                    // read loanwiseData.buttonFlag
                    loanwiseDataButtonFlag = loanwiseData.getButtonFlag();
                    // read loanwiseData.nextDueDate
                    loanwiseDataNextDueDate = loanwiseData.getNextDueDate();
                    // read loanwiseData.totalDueAmount
                    loanwiseDataTotalDueAmount = loanwiseData.getTotalDueAmount();
                }


                // read app.util.FormUtilsKt.formatRupees(String.valueOf(loanwiseData.totalAmountTobePaid))
                formatUtilsKtFormatRupeesStringValueOfLoanwiseDataTotalAmountTobePaid = app.util.FormUtilsKt.formatRupees(java.lang.String.valueOf(loanwiseDataTotalAmountTobePaid));
                // read app.util.FormUtilsKt.formatRupees(String.valueOf(loanwiseData.totalDueAmount))
                formatUtilsKtFormatRupeesStringValueOfLoanwiseDataTotalDueAmount = app.util.FormUtilsKt.formatRupees(java.lang.String.valueOf(loanwiseDataTotalDueAmount));
                // read app.util.DateUtilsKt.reformatDate(String.valueOf(loanwiseData.nextDueDate), "yyyy-MM-dd", "dd/MM/yyyy")
                dateUtilsKtReformatDateStringValueOfLoanwiseDataDueDateYyyyMmDddD = app.util.DateUtilsKt.reformatDate(java.lang.String.valueOf(loanwiseDataNextDueDate), "yyyy-MM-dd", "dd/MM/yyyy");
        }
        // Both blocks test the same mask, so any pending work rewrites all four views. For
        // example, -1 & 0x3 = 3 on the first pass, and 0x1 & 0x3 = 1 after a setter call.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDueDate, dateUtilsKtReformatDateStringValueOfLoanwiseDataDueDateYyyyMmDddD);
            // The next-due view shows totalDueAmount, while the outstanding view below shows
            // totalAmountTobePaid.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextDueAmount, formatUtilsKtFormatRupeesStringValueOfLoanwiseDataTotalDueAmount);
            // Clickable and enabled both follow buttonFlag, so null data leaves the action view
            // disabled.
            this.tvAction.setClickable(loanwiseDataButtonFlag);
            this.tvAction.setEnabled(loanwiseDataButtonFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalOutstandingAmount, formatUtilsKtFormatRupeesStringValueOfLoanwiseDataTotalAmountTobePaid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This returns false for every id, so a generic variable set is reported as unhandled. The
     * value can only arrive through setLoanwiseData.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever starts a rebind.
        return false;
    }
}

/*
 * Binds one loan-details object to six text views and keeps typed references to the rest of the
 * screen's views. Views are located once through mapBindings and handed to the parent constructor
 * by array slot. A setter records the new object and a dirty bit, then asks for a rebind.
 * executeBindings later snapshots and clears the bits, reads and formats the object's values, and
 * writes them into the text views. The dirty bits are the only state shared between these steps
 * and are always read or written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class RepaymentLoanDetailsBindingImpl extends RepaymentLoanDetailsBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Maps each view id to its slot in the bindings array, here slots 7 to 28. Slot 0 is the
        // root, and slots 1 to 6 are absent from the map; those are the six text views whose tags
        // the constructor later clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_toolbar, 7);
        viewIdMap.put(R.id.img_back, 8);
        viewIdMap.put(R.id.txt_title, 9);
        viewIdMap.put(R.id.cl_banner, 10);
        viewIdMap.put(R.id.img_ellipse, 11);
        viewIdMap.put(R.id.viewLoanDetails, 12);
        viewIdMap.put(R.id.cl_otp_contain, 13);
        viewIdMap.put(R.id.tvTitleLoanDetails, 14);
        viewIdMap.put(R.id.view_divider, 15);
        viewIdMap.put(R.id.clLoanAmount, 16);
        viewIdMap.put(R.id.tvTitle1, 17);
        viewIdMap.put(R.id.clAmountPaid, 18);
        viewIdMap.put(R.id.tvTitle2, 19);
        viewIdMap.put(R.id.clTotalOutstanding, 20);
        viewIdMap.put(R.id.tvTitle3, 21);
        viewIdMap.put(R.id.clEMIAmount, 22);
        viewIdMap.put(R.id.tvTitle4, 23);
        viewIdMap.put(R.id.clNoOfEMIPaid, 24);
        viewIdMap.put(R.id.tvTitle5, 25);
        viewIdMap.put(R.id.clLoanNumber, 26);
        viewIdMap.put(R.id.tvTitle6, 27);
        viewIdMap.put(R.id.tvViewLoanSchedule, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: loanwiseData changed, 0x2: rebind everything
    private long dirtyFlags = -1L;
    
    public RepaymentLoanDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the bindings array length, slots 0 to 28, so it must be one more than the highest
        // slot used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }
    private RepaymentLoanDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields to watch. Each view is cast from
        // its slot in the order the parent constructor declares its parameters, so a slot change
        // in the id map must be mirrored here.
        super(bindingComponent, root, 0, ((com.google.android.material.card.MaterialCardView) bindings[7]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[18]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[10]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[22]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[16]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[26]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[24]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[13]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[20]), ((androidx.appcompat.widget.AppCompatImageView) bindings[8]), ((androidx.appcompat.widget.AppCompatImageView) bindings[11]), ((android.widget.TextView) bindings[1]), ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[3])
            , ((android.widget.TextView) bindings[4]), ((android.widget.TextView) bindings[5]), ((android.widget.TextView) bindings[6]), ((android.widget.TextView) bindings[17]), ((android.widget.TextView) bindings[19]), ((android.widget.TextView) bindings[21]), ((android.widget.TextView) bindings[23]), ((android.widget.TextView) bindings[25]), ((android.widget.TextView) bindings[27]), ((androidx.appcompat.widget.AppCompatTextView) bindings[14]), ((com.google.android.material.button.MaterialButton) bindings[28]), ((androidx.appcompat.widget.AppCompatTextView) bindings[9]), ((android.view.View) bindings[15]), ((com.google.android.material.card.MaterialCardView) bindings[12])
            );
        // Slot 0 always holds the root layout that mapBindings was given.
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Clearing the tags mapBindings used to find these views leaves them plain; only the root
        // keeps a tag, set by setRootTag below.
        this.loanAmountText.setTag(null);
        this.amountPaidText.setTag(null);
        this.totalOutstandingText.setTag(null);
        this.emiAmountText.setTag(null);
        this.noOfEmiPaidText.setTag(null);
        this.loanNumberText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit and schedules the first bind. Views are
        // therefore filled even if loanwiseData is never set, in which case they get values
        // derived from null data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending 0x1 is dropped, which loses nothing
                // because executeBindings treats 0x1 and 0x2 the same.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id for loanwiseData, the same id the setter passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // handled.
        if (20 == variableId) {
            setLoanwiseData((com.obdetra.android.models.responses.LoanwiseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoanwiseData(com.obdetra.android.models.responses.LoanwiseData LoanwiseData) {
        // The field is written outside the lock; executeBindings reads it once into a local so one
        // bind pass uses a single object.
        this.mLoanwiseData = LoanwiseData;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registered no observable fields that could report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a set that arrives during binding raises a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // loanwiseData
        com.obdetra.android.models.responses.LoanwiseData loanwiseData = mLoanwiseData;
        // loanwiseData != null
        boolean loanwiseDataJavaLangObjectNull = false;
        // loanwiseData.getEmiAmount()
        double loanwiseDataEmiAmount = 0.0;
        // loanwiseData.getTotalLoanAmount()
        double loanwiseDataTotalLoanAmount = 0.0;
        // loanwiseData.getTotalPaidAmount()
        double loanwiseDataTotalPaidAmount = 0.0;
        // loanwiseData.getNoPaidEmi()
        java.lang.String loanwiseDataNoPaidEmi = null;
        // FormUtilsKt.formatCurrency(loanwiseData.getEmiAmount())
        java.lang.String loanwiseDataEmiAmountString = null;
        // FormUtilsKt.formatCurrency(loanwiseData.getTotalLoanAmount())
        java.lang.String loanwiseDataTotalLoanAmountString = null;
        // FormUtilsKt.formatCurrency(loanwiseData.getTotalPaidAmount())
        java.lang.String loanwiseDataTotalPaidAmountString = null;
        // loanwiseData.getTotalAmountTobePaid()
        double loanwiseDataTotalAmountTobePaid = 0.0;
        // FormUtilsKt.formatCurrency(loanwiseData.getTotalAmountTobePaid())
        java.lang.String loanwiseDataTotalAmountTobePaidString = null;
        // loanwiseData.getLoanNumber()
        java.lang.String loanwiseDataLoanNumber = null;

        // Either bit forces a full recompute. For example, after only setLoanwiseData the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the values are reread; after a pass with nothing new the
        // flags are 0 and the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // loanwiseData != null
                loanwiseDataJavaLangObjectNull = (loanwiseData) != (null);
            // With null data the four amounts stay 0.0 and are still formatted, while the EMI
            // count and loan number stay null.
            if (loanwiseDataJavaLangObjectNull) {
                // read loanwiseData.getEmiAmount()
                loanwiseDataEmiAmount = loanwiseData.getEmiAmount();
                // read loanwiseData.getTotalLoanAmount()
                loanwiseDataTotalLoanAmount = loanwiseData.getTotalLoanAmount();
                // read loanwiseData.getTotalPaidAmount()
                loanwiseDataTotalPaidAmount = loanwiseData.getTotalPaidAmount();
                // read loanwiseData.getNoPaidEmi()
                loanwiseDataNoPaidEmi = loanwiseData.getNoPaidEmi();
                // read loanwiseData.getTotalAmountTobePaid()
                loanwiseDataTotalAmountTobePaid = loanwiseData.getTotalAmountTobePaid();
                // read loanwiseData.getLoanNumber()
                loanwiseDataLoanNumber = loanwiseData.getLoanNumber();
            }


                // read FormUtilsKt.formatCurrency(loanwiseData.getEmiAmount())
                loanwiseDataEmiAmountString = app.util.FormUtilsKt.formatCurrency(loanwiseDataEmiAmount);
                // read FormUtilsKt.formatCurrency(loanwiseData.getTotalLoanAmount())
                loanwiseDataTotalLoanAmountString = app.util.FormUtilsKt.formatCurrency(loanwiseDataTotalLoanAmount);
                // read FormUtilsKt.formatCurrency(loanwiseData.getTotalPaidAmount())
                loanwiseDataTotalPaidAmountString = app.util.FormUtilsKt.formatCurrency(loanwiseDataTotalPaidAmount);
                // read FormUtilsKt.formatCurrency(loanwiseData.getTotalAmountTobePaid())
                loanwiseDataTotalAmountTobePaidString = app.util.FormUtilsKt.formatCurrency(loanwiseDataTotalAmountTobePaid);
        }
        // Same mask as above, so views are only written in a pass that recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            // Amount slots take the formatCurrency strings; the EMI count and loan number go in as
            // read, without formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanAmountText, loanwiseDataTotalLoanAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountPaidText, loanwiseDataTotalPaidAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalOutstandingText, loanwiseDataTotalAmountTobePaidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emiAmountText, loanwiseDataEmiAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noOfEmiPaidText, loanwiseDataNoPaidEmi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanNumberText, loanwiseDataLoanNumber);
        }
    }
}

/*
 * Binds the credit-card transaction details screen. setTransactions stores a TransactionsDetails,
 * sets bit 0x2, notifies listeners and requests a rebind, while invalidateAll sets bit 0x4 and
 * also invalidates the included toolbar binding. In each pass, executeBindings takes and clears
 * the flags under the lock. If either bit was set, it reads date, amount, serial number, merchant
 * name and description from the details and writes them into four text views, formatting the
 * amount as currency. The toolbar's bindings run at the end of each pass, and hasPendingBindings
 * also reports the toolbar's state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obdetra.android.R;
import com.obdetra.android.credit_card.models.responses.TransactionsDetails;
import app.util.FormUtilsKt;
import app.util.ViewBindingsKt;

public class CreditCardStatementDetailsBindingImpl extends CreditCardStatementDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Twenty-five slots. The root in slot 0 includes common_toolbar, and that layout's binding
        // fills slot 5.
        includes = new ViewDataBinding.IncludedLayouts(25);
        includes.setIncludes(0, new String[]{"common_toolbar"},
                new int[]{5}, new int[]{R.layout.common_toolbar});

        viewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are absent from this map. They hold the four bound text views, which
        // mapBindings finds by their binding tags instead of by id. This scroll view id comes from
        // a library's R class.
        viewsWithIds.put(com.razorpay.R.id.scrollView, 6);
        viewsWithIds.put(R.id.cl_subtract, 7);
        viewsWithIds.put(R.id.img_transaction_type, 8);
        viewsWithIds.put(R.id.txt_convert_emi, 9);
        viewsWithIds.put(R.id.divider1, 10);
        viewsWithIds.put(R.id.txt_tran_amt_label, 11);
        viewsWithIds.put(R.id.divider2, 12);
        viewsWithIds.put(R.id.txt_tran_id_label, 13);
        viewsWithIds.put(R.id.divider3, 14);
        viewsWithIds.put(R.id.txt_trans_date_label, 15);
        viewsWithIds.put(R.id.divider4, 16);
        viewsWithIds.put(R.id.txt_eligible_cb_label, 17);
        viewsWithIds.put(R.id.img_eligible_cb_info, 18);
        viewsWithIds.put(R.id.txt_eligible_cb, 19);
        viewsWithIds.put(R.id.txt_emi_provided, 20);
        viewsWithIds.put(R.id.cl_bottom, 21);
        viewsWithIds.put(R.id.divider_bottom, 22);
        viewsWithIds.put(R.id.btn_raise_dispute, 23);
        viewsWithIds.put(R.id.btn_convert_emi, 24);
    }


    public CreditCardStatementDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }
    private CreditCardStatementDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field in the base class, and onFieldChange ignores
        // it.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[24]
                , (com.google.android.material.button.MaterialButton) bindings[23]
                , (CommonToolbarBinding) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.ScrollView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Records this binding as the container of the toolbar binding.
        this.setContainedBinding(cardToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These four views carried binding tags for the lookup, and clearing them frees their
        // tags.
        this.transactionDateText.setTag(null);
        this.transactionAmountText.setTag(null);
        this.transactionIdText.setTag(null);
        this.merchantNameText.setTag(null);
        this.setRootTag(root);
        // This call must follow super, which sets cardToolbar, because invalidateAll dereferences
        // it.
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside the 0x6 mask in executeBindings, so
                // all four texts are rewritten.
                dirtyFlags = 0x4L;
        }
        cardToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTransactions(TransactionsDetails Transactions) {
        // The details are stored before 0x2 is set under the lock, so a pass that sees the bit
        // also reads the new details.
        this.transactionsDetails = Transactions;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners are told the property changed before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String transactionsDetailsTrxnAmount = null;
        java.lang.String transactionsDetailsTransactionDescription = null;
        java.lang.Double transactionsDetailsTrxnAmountGetTotalAmountDueAndLastPaymentAmt = null;
        java.lang.String transactionsDetailsTrxnDate = null;
        java.lang.String transactionsDetailsMerName = null;
        java.lang.String transactionsDetailsTrxnSerNo = null;

        synchronized(this) {
            // Copying and zeroing under the lock means a setTransactions call made during this
            // pass sets the bit again and triggers another pass, so the update is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the snapshot. If it is null, every string below stays null.
        TransactionsDetails transactionsDetails = this.transactionsDetails;
        // 0x6 covers both the details bit 0x2 and the refresh bit 0x4. With flags at 0x2 after
        // setTransactions, 0x2 & 0x6 = 0x2, so the block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                if (transactionsDetails != null) {
                    // read Transactions.transactionDescription
                    transactionsDetailsTransactionDescription = transactionsDetails.getTransactionDescription();
                    // read Transactions.merName
                    transactionsDetailsMerName = transactionsDetails.getMerName();
                    // read Transactions.trxnSerNo
                    transactionsDetailsTrxnSerNo = transactionsDetails.getTrxnSerNo();
                    // read Transactions.trxnDate
                    transactionsDetailsTrxnDate = transactionsDetails.getTrxnDate();
                    // read Transactions.trxnAmount
                    transactionsDetailsTrxnAmountGetTotalAmountDueAndLastPaymentAmt = transactionsDetails.getTrxnAmount();
                }


                // safeUnbox turns a null amount into 0.0, so with no details formatCurrency still
                // receives 0.0 instead of the unboxing throwing.
                transactionsDetailsTrxnAmount = FormUtilsKt.formatCurrency(ViewDataBinding.safeUnbox(transactionsDetailsTrxnAmountGetTotalAmountDueAndLastPaymentAmt));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The date goes through setDateLong, while the amount and serial number are set as
            // plain text.
            ViewBindingsKt.setDateLong(this.transactionDateText, transactionsDetailsTrxnDate);
            TextViewBindingAdapter.setText(this.transactionAmountText, transactionsDetailsTrxnAmount);
            TextViewBindingAdapter.setText(this.transactionIdText, transactionsDetailsTrxnSerNo);
            // Both merchant name and description are passed to setFirstNonEmptyText, name first.
            ViewBindingsKt.setFirstNonEmptyText(this.merchantNameText,transactionsDetailsMerName, transactionsDetailsTransactionDescription);
        }
        // The toolbar bindings run on every pass, even when no flag here was set.
        executeBindingsOn(cardToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field triggers a rebind.
        return false;
    }

}

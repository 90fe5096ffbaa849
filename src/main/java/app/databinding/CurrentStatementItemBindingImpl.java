/*
 * Binds a statement row layout to one transaction object. Three text views are filled from the
 * transaction's amount, date, and merchant name or description; the other views are only looked up
 * and held. The public constructor has mapBindings collect the layout's views into a nine-slot
 * array, and the private constructor hands them to the base class and schedules a first rebind.
 * setTransaction, or setVariable with id 34, stores the object, marks a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock and pushes the
 * values into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;

public class CurrentStatementItemBindingImpl extends CurrentStatementItemBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 1 to 3 are left out, yet the
        // constructor reads bindings[1] to [3], so mapBindings fills those slots without this id
        // map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_learn_more, 4);
        sViewsWithIds.put(R.id.card_cashback, 5);
        sViewsWithIds.put(R.id.img_transaction_type, 6);
        sViewsWithIds.put(R.id.txt_convert_emi, 7);
        sViewsWithIds.put(R.id.txt_cashback, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout1;

    public CurrentStatementItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is slot 0 for the root plus slots 1 to 8. An id mapped to 9 or above needs this size
        // raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CurrentStatementItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0 is the layout root. It is kept in this class's own field because none of the
        // base-class arguments takes it.
        this.rootLayout1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on the root and on the three text views that executeBindings
        // writes to. Views looked up by id keep theirs.
        this.rootLayout1.setTag(null);
        this.textOne.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Field initializers run after super(...) returns, so this replaces the all-ones initial
        // value with 0x2. The first pass then writes to the text views, with nulls if no
        // transaction has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. executeBindings treats 0x1
                // and 0x2 alike through its 0x3 mask, so the result is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the only id this layout accepts. Any other id returns false and leaves the binding
        // unchanged.
        if (34 == variableId) {
            setTransaction((com.obdetra.android.credit_card.models.responses.TransactionsDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(com.obdetra.android.credit_card.models.responses.TransactionsDetails Transaction) {
        // The object is stored before bit 0x1 is set, so a pass that sees the bit reads the new
        // transaction.
        this.transaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 34 that setVariable checks.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setTransaction during the pass then
        // sets a fresh bit and requests another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local so all four getters use the same object.
        com.obdetra.android.credit_card.models.responses.TransactionsDetails transaction = this.transaction;
        java.lang.String transactionTrxnDate = null;
        java.lang.String transactionMerName = null;
        java.lang.Double transactionAmount = null;
        java.lang.String transactionTransactionDescription = null;

        // Mask 0x3 covers the transaction bit and the invalidate-all bit. For example, after only
        // setTransaction the flags are 0x1, and 0x1 & 0x3 = 1, so the values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null transaction the four locals stay null, and the adapters below still
                // run with nulls rather than being skipped.
                if (transaction != null) {
                    // read transaction.trxnDate
                    transactionTrxnDate = transaction.getTrxnDate();
                    // read transaction.amount
                    transactionAmount = transaction.getAmount();
                    // read transaction.getTransactionDescription()
                    transactionTransactionDescription = transaction.getTransactionDescription();
                    // read transaction.merName
                    transactionMerName = transaction.getMerName();
                }
        }
        // This is the same test as above. If neither bit is set, the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            app.util.ViewBindingsKt.setBalanceWithCrDr(this.textOne, transactionAmount);
            app.util.ViewBindingsKt.setDateShort(this.textFour, transactionTrxnDate);
            // Argument order matters here: the merchant name goes first and the description
            // second.
            app.util.ViewBindingsKt.setFirstNonEmptyText(this.textFive, transactionMerName, transactionTransactionDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
}

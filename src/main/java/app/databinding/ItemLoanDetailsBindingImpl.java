/*
 * Binds one transaction row. Message, date and amount go straight into text views, while the
 * transaction type goes to two helpers that act on the value text. setTransaction stores the
 * object, sets bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings
 * snapshots and clears the flags under the lock, reads the four strings once when either bit is
 * set, and writes all five view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingsKt;

import com.obdetra.android.R;

public class ItemLoanDetailsBindingImpl extends ItemLoanDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Bit 0 (0x1) means a new transaction and bit 1 (0x2) a full invalidation; -1 starts with
     * every bit set.
     */
    private long mDirtyFlags = -1L;

    public ItemLoanDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , sIncludes, sViewsWithIds));
    }
    private ItemLoanDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[5]
        );
        // Inside this constructor, the parameter named root hides the field, so the field needs
        // this.root; setRootTag below receives the parameter, the inflated root view.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than OR-ing, so a pending bit 0 is dropped. Both bits lead to
                // the same full rewrite, so no update is skipped.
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
    public void setTransaction(@Nullable com.obdetra.android.models.responses.Transaction Transaction) {
        this.transaction = Transaction;
        synchronized(this) {
            // OR-ed in, so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with property ID 25 before asking for the rebind.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTransactionTransactionAmount = null;
        java.lang.String javaLangStringTransactionTransactionDate = null;
        com.obdetra.android.models.responses.Transaction transaction = this.transaction;
        java.lang.String javaLangStringTransactionMessage = null;
        java.lang.String javaLangStringTransactionTransactionType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null transaction leaves all four strings null, so the three text views are
                // cleared and both helpers receive a null type.
                if (transaction != null) {
                    // read transaction.transactionAmount
                    javaLangStringTransactionTransactionAmount = transaction.getTransactionAmount();
                    // read transaction.transactionDate
                    javaLangStringTransactionTransactionDate = transaction.getTransactionDate();
                    // read transaction.message
                    javaLangStringTransactionMessage = transaction.getMessage();
                    // read transaction.transactionType
                    javaLangStringTransactionTransactionType = transaction.getTransactionType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, javaLangStringTransactionMessage);
            // Both helpers receive the same type string and target the same value text; the type
            // itself is never set as plain text here.
            ViewBindingsKt.setStatusColor(this.valueText, javaLangStringTransactionTransactionType);
            ViewBindingsKt.setCrDrLabel(this.valueText, javaLangStringTransactionTransactionType);
            TextViewBindingAdapter.setText(this.dateText, javaLangStringTransactionTransactionDate);
            TextViewBindingAdapter.setText(this.amountText, javaLangStringTransactionTransactionAmount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Binds a past-statement row: a root ConstraintLayout, two cards, two images and a date text view,
 * of which only the date receives data. setStatement stores the billing-date object, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes a copy of the
 * bits and clears them. When either bit was set, it reads the billing date and passes it to the
 * setDateTimeAsMonthYear helper along with the date view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ItemCcPastStatementBindingImpl extends ItemCcPastStatementBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is missing from this table. It holds the date text, which is the one view in this
        // row that is written during binding.
        sViewsWithIds.put(R.id.card_learn_more, 2);
        sViewsWithIds.put(R.id.card_cashback, 3);
        sViewsWithIds.put(R.id.img_transaction_type, 4);
        sViewsWithIds.put(R.id.img_arrow_next, 5);
    }

    public ItemCcPastStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers slots 0 through 5: the root, the date text and the four views listed
        // in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemCcPastStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. The layout at slot 3 comes
        // first, then the learn-more card at 2, the images at 5 and 4, and the date text at 1.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Taking a copy and zeroing the field under the lock means bits set by setStatement
            // while a pass runs stay in place for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String statementBillingDate = null;
        com.obdetra.android.credit_card.models.responses.LCMStatementBillingDates statement = this.statement;

        // Example: after setStatement alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // date is read again. The 0x2 left by invalidateAll passes the same test.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null statement, statementBillingDate stays null and null is passed to the
                // helper.
                if (statement != null) {
                    // read statement.billingDate
                    statementBillingDate = statement.getBillingDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.util.ViewBindingsKt.setDateTimeAsMonthYear(this.dateText, statementBillingDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): statement
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setStatement(@Nullable com.obdetra.android.credit_card.models.responses.LCMStatementBillingDates Statement) {
        // The field is assigned before the flag is set, so a pass triggered by this call always
        // reads the new object.
        statement = Statement;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with id 6 before requesting the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the statement can only be supplied through
        // setStatement.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds one payment-status row to a PaymentStatusData object by showing its text in txtStatus.
 * setData stores the object, sets a dirty bit and schedules a rebind. executeBindings later copies
 * and clears the bits under the lock, then writes the text. invalidateAll sets its own bit so the
 * same path runs without new data, and the constructor calls it so the first pass shows whatever
 * data is set by then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.PaymentStatusData;

public class InstantCashPaymentStatusBindingImpl extends InstantCashPaymentStatusBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_bullet, 2);
        sViewsWithIds.put(R.id.barrier, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public InstantCashPaymentStatusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InstantCashPaymentStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tags once mapping is done.
        this.rootLayout.setTag(null);
        this.txtStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and bit 0x1 is kept for a change to the data
                // variable.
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
    public void setData(@Nullable PaymentStatusData Data) {
        this.paymentStatusData = Data;
        synchronized(this) {
            // ORs in 0x1 without touching 0x2, so a full rebind that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setData that arrives during the pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentStatusDataText = null;
        com.obdetra.android.models.PaymentStatusData paymentStatusData = this.paymentStatusData;

        // Mask 0x3 covers both bits: after setData the flags are 0x1, after invalidateAll they are
        // 0x2, and either gives a nonzero result. With null data the text stays null and is passed
        // to setText as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (paymentStatusData != null) {
                    // read paymentStatusData.text
                    paymentStatusDataText = paymentStatusData.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStatus, paymentStatusDataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

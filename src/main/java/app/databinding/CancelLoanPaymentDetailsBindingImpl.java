/*
 * Hands the views of the cancel-loan payment details sheet to its generated base class and runs a
 * binding cycle that binds nothing. The public constructor asks mapBindings for an eighteen-slot
 * array. The private constructor passes slots 1 to 17 to the superclass, keeps the root from slot
 * 0, and then calls invalidateAll to schedule the first pass. The dirty flag is the only state
 * here. Construction and invalidateAll set it, hasPendingBindings reads it, and executeBindings
 * clears it, each under the instance lock.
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
 * Concrete binding for the bottomsheet_cancel_loan_payment_details layout.
 */
public class CancelLoanPaymentDetailsBindingImpl extends CancelLoanPaymentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen ids take slots 1 to 17, and slot 0 is left for the root. That is why the
        // public constructor asks for 18 slots. A new id at slot 18 would need that size raised to
        // 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.btnContinue, 3);
        sViewsWithIds.put(R.id.detailsLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.principalText, 7);
        sViewsWithIds.put(R.id.interestText, 8);
        sViewsWithIds.put(R.id.penaltyText, 9);
        sViewsWithIds.put(R.id.totalText, 10);
        sViewsWithIds.put(R.id.dueDateText, 11);
        sViewsWithIds.put(R.id.loanIdText, 12);
        sViewsWithIds.put(R.id.chargesText, 13);
        sViewsWithIds.put(R.id.gstText, 14);
        sViewsWithIds.put(R.id.payableText, 15);
        sViewsWithIds.put(R.id.dividerTop, 16);
        sViewsWithIds.put(R.id.divider_bottom, 17);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CancelLoanPaymentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the seventeen mapped ids. A slot number at or above this size
        // would fall outside the array that mapBindings builds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private CancelLoanPaymentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slots 1 to 17 in ascending order. Slots 5 to 15 are all cast to
        // AppCompatTextView, so swapping two of them still compiles but hands the wrong text view
        // to the superclass. For example, exchanging slots 7 and 8 would put the interest view
        // where the principal view is expected.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]);
        // The root comes from slot 0 and must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0x1 alone is enough to make hasPendingBindings return true until
            // executeBindings clears it.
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
        // This layout declares no variables, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}

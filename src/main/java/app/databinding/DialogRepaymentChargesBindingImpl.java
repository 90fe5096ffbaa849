/*
 * Connects the repayment charges dialog layout to its views, with no data expressions. The static
 * id table gives each view a slot. The public constructor lets mapBindings fill an array by
 * walking the root's hierarchy, and the private one casts each slot and passes it to the
 * superclass in that class's parameter order. The dirty flag only records whether a binding pass
 * is pending: invalidateAll sets it and asks for a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the repayment charges dialog, with no variables. It holds 23 views plus the root.
 */
public class DialogRepaymentChargesBindingImpl extends DialogRepaymentChargesBinding {
    /**
     * Null because the layout includes no other binding layouts, so every slot holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array. Slot 0 is kept for the root, so entries
     * start at 1, and each slot must be unique and below the size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_otp_contain, 1);
        sViewsWithIds.put(R.id.view_hook, 2);
        sViewsWithIds.put(R.id.tvReferer, 3);
        sViewsWithIds.put(R.id.tvRepayAmountLbl, 4);
        sViewsWithIds.put(R.id.tvRepayAmountValue, 5);
        sViewsWithIds.put(R.id.tvRepayChargesLbl, 6);
        sViewsWithIds.put(R.id.tvChargesValue, 7);
        sViewsWithIds.put(R.id.tvRepayLateChargesLbl, 8);
        sViewsWithIds.put(R.id.tvLateChargesValue, 9);
        sViewsWithIds.put(R.id.tvRepayNachErrorLbl, 10);
        sViewsWithIds.put(R.id.tvRepayNachErrorValue, 11);
        sViewsWithIds.put(R.id.tvRepayBounceChargesLbl, 12);
        sViewsWithIds.put(R.id.tvRepayBounceChargesValue, 13);
        sViewsWithIds.put(R.id.tvRepayLegalChargesLbl, 14);
        sViewsWithIds.put(R.id.tvRepayLegalChargesValue, 15);
        sViewsWithIds.put(R.id.tvRepayRewardLbl, 16);
        sViewsWithIds.put(R.id.tvRepayRewardValue, 17);
        sViewsWithIds.put(R.id.tvPrepayAmountLbl, 18);
        sViewsWithIds.put(R.id.tvPrepayAmountValue, 19);
        sViewsWithIds.put(R.id.viewDivider, 20);
        sViewsWithIds.put(R.id.tvTotalAmountLbl, 21);
        sViewsWithIds.put(R.id.tvTotalAmountValue, 22);
        sViewsWithIds.put(R.id.btnOkay, 23);
    }
    /**
     * All bits set, so pending until the first pass.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        // Locking on this guards the flag against a concurrent invalidateAll from another thread.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor calls invalidateAll the value is -1, which also counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks the binding pending.
            dirtyFlags = 1;
        }
        // Called outside the lock. It schedules the pass that ends in executeBindings, which
        // resets the flag to 0.
        requestRebind();
    }


    public DialogRepaymentChargesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover the highest index, 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogRepaymentChargesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the superclass parameters, not the slots. For example, charges
        // value (7) comes before prepay label (18), and the divider (20) comes near the end. Most
        // arguments are AppCompatTextView, so a misplaced index still compiles but shows text in
        // the wrong field.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[0],
            (MaterialButton) bindings[23],
            (ConstraintLayout) bindings[1],
            (AppCompatTextView) bindings[7],
            (AppCompatTextView) bindings[9],
            (AppCompatTextView) bindings[18],
            (AppCompatTextView) bindings[19],
            (MaterialTextView) bindings[3],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[12],
            (AppCompatTextView) bindings[13],
            (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[14],
            (AppCompatTextView) bindings[15],
            (AppCompatTextView) bindings[10],
            (AppCompatTextView) bindings[11],
            (AppCompatTextView) bindings[16],
            (AppCompatTextView) bindings[17],
            (AppCompatTextView) bindings[21],
            (AppCompatTextView) bindings[22],
            (View) bindings[20],
            (View) bindings[2]
            );
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view, after the root's own tag was cleared above, so a
        // lookup of the binding from the root returns this object.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled and the value
        // is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists and no change
        // can trigger a rebind.
        return false;
    }
}

/*
 * Gives typed access to the views of an inflated layout that has no variables or expressions.
 * mapBindings collects the views into a 13-slot array from the ids in sViewsWithIds. The private
 * constructor casts each slot for the superclass, keeps slot 0 as the root and calls
 * invalidateAll. A single dirty flag, read and written only under the instance lock, records
 * whether a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class KycVerifyNewNumberOtpBindingImpl extends KycVerifyNewNumberOtpBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each entry sends a view id to a slot; for example etOTPForNewNumber goes to slot 10 and is
     * passed as a TextInputEditText. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.tvResendOtpTimer, 6);
        sViewsWithIds.put(R.id.tvResendOtp, 7);
        sViewsWithIds.put(R.id.cvInput, 8);
        sViewsWithIds.put(R.id.inputLayoutSalary, 9);
        sViewsWithIds.put(R.id.etOTPForNewNumber, 10);
        sViewsWithIds.put(R.id.tvVerifyOtpError, 11);
        sViewsWithIds.put(R.id.img_overlay, 12);
    }

    /**
     * All bits are set at creation, so the binding reads as pending before invalidateAll sets it
     * to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public KycVerifyNewNumberOtpBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, covering slots 0 through 12; a view that is not found leaves its
        // slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private KycVerifyNewNumberOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, so slot numbers appear out of
        // sequence.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (CardView) bindings[8]
            , (TextInputEditText) bindings[10]
            , (AppCompatImageView) bindings[12]
            , (TextInputLayout) bindings[9]
            , (NestedScrollView) bindings[2]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[11]
            );
        // Slot 0 is the inflated root; its tag is cleared once the view is in hand.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions exist, so a pass only clears the flag.
                this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock so it cannot interleave with the clear in executeBindings;
            // requestRebind runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }
}

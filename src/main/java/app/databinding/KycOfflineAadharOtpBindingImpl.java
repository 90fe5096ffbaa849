/*
 * Gives typed access to the views of one inflated layout that has no variables or expressions to
 * evaluate. The public constructor has mapBindings collect the views into a 13-slot array, and the
 * private constructor casts slots 1 to 12 to the superclass's view types and keeps slot 0 as the
 * root. The constructor ends with invalidateAll, which sets a dirty flag under the instance lock
 * and requests a pass. executeBindings clears that flag, and hasPendingBindings reports whether it
 * is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class KycOfflineAadharOtpBindingImpl extends KycOfflineAadharOtpBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every slot from 1 to 12 has an id entry, so each view reaches the array through its id;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.tvResendOtpTimer, 6);
        sViewsWithIds.put(R.id.tvResendOtp, 7);
        sViewsWithIds.put(R.id.cvInput, 8);
        sViewsWithIds.put(R.id.inputLayoutSalary, 9);
        sViewsWithIds.put(R.id.etAadharOtp, 10);
        sViewsWithIds.put(R.id.tvError, 11);
        sViewsWithIds.put(R.id.img_overlay, 12);
    }

    /**
     * Every bit is set at creation, so the binding reads as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public KycOfflineAadharOtpBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, covering slots 0 through 12; a slot whose id is not found in the
        // tree stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, a pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it requests that executeBindings run instead of
        // running it inline.
        requestRebind();
    }

    private KycOfflineAadharOtpBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order; for example
        // clToAnimate in slot 3 comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Slot 0 is the inflated root; its tag is cleared once the view is in hand.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in the layout, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }
}

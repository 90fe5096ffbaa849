/*
 * Binds the saved-card repayment layout. The root and four id'd views (a CVV input layout and its
 * edit text, a pay button and an error text) are found once and handed to the parent binding.
 * There are no variables or expressions, so the dirty-flag methods only track whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class RepaymentSavedCardBindingImpl extends RepaymentSavedCardBinding {
    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table that mapBindings uses to place each view with an id in the array.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set, so a rebind counts as pending from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RepaymentSavedCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root at slot 0 plus the four id'd views at slots 1 to 4.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RepaymentSavedCardBindingImpl(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {

        // Each cast must match the slot given in the static block. For example, btn_pay is put at
        // 3, so bindings[3] is cast to Button. Changing one side without the other hands the
        // parent the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[1],
                (MaterialTextView) bindings[4]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is read back, so any nonzero value marks the binding as
            // pending.
            dirtyFlags = 1;
        }
        // Called after the flag is set, so the scheduled executeBindings sees the pending state it
        // is meant to clear.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Clearing the flags is the only work, because nothing is bound; hasPendingBindings
            // then stays false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    // View ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputLayoutCvv, 1);
        sViewsWithIds.put(R.id.edt_cvv, 2);
        sViewsWithIds.put(R.id.btn_pay, 3);
        sViewsWithIds.put(R.id.tvErrorCard, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids belong to this layout, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind.
        return false;
    }

}

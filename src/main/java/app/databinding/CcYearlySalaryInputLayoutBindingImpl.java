/*
 * Binds a salary input screen made of a greeting, a scrolling question card, a text field, an
 * error label, a confirm button and an overlay image. There are no variables or includes.
 * mapBindings fills an 11-slot array, and the private constructor casts each slot into the
 * superclass field for that view. A dirty flag under the instance lock is the only state.
 * invalidateAll sets it and schedules a pass, and executeBindings clears it because nothing needs
 * evaluating.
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

public class CcYearlySalaryInputLayoutBindingImpl extends CcYearlySalaryInputLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index n here is slot n of the bindings array. 10 ids plus the root give the 11 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.cvInput, 5);
        sViewsWithIds.put(R.id.inputLayoutSalary, 6);
        sViewsWithIds.put(R.id.etSalary, 7);
        sViewsWithIds.put(R.id.tvError, 8);
        sViewsWithIds.put(R.id.btnConfirmSalary, 9);
        sViewsWithIds.put(R.id.img_overlay, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public CcYearlySalaryInputLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CcYearlySalaryInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order rather than slot order. For example, the
        // button comes from slot 9 and the edit text from slot 7.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that inflation left on the root layout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, so hasPendingBindings reports false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only nonzero matters, because no bit is read individually.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so nothing changes.
        return false;
    }
}

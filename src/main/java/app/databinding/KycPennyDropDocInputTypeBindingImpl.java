/*
 * Gives typed access to the views of an inflated layout that has no variables or expressions.
 * mapBindings collects the views into an 11-slot array, and the private constructor casts each
 * slot for the superclass and keeps slot 0 as its own root field. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag, always accessed under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class KycPennyDropDocInputTypeBindingImpl extends KycPennyDropDocInputTypeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at creation, so the binding reads as pending before invalidateAll sets it
     * to 1.
     */
    private long dirtyFlags = -1L;
    /**
     * Holds slot 0; the constructor parameter of the same name hides this field inside the
     * constructor.
     */
    private @NonNull
    final ConstraintLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every slot from 1 to 10 has an id entry here, for example btnBankPassbook in slot 7;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.clDocTypeContainer, 6);
        sViewsWithIds.put(R.id.btnBankPassbook, 7);
        sViewsWithIds.put(R.id.btnChequeLeaf, 8);
        sViewsWithIds.put(R.id.btnBankStatement, 9);
        sViewsWithIds.put(R.id.img_overlay, 10);
    }

    public KycPennyDropDocInputTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering slots 0 through 10; slots for views not found stay
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private KycPennyDropDocInputTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the three buttons in slot order 7, 9, 8, not the order of the id
        // table.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        // this.root is needed here because the parameter root hides the field.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor parameter, so the inflated view passed in gets the tag that
        // lets the library find this binding from it.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so it cannot interleave with the clear in executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after each invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only resets the flag.
            this.dirtyFlags = 0;
        }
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

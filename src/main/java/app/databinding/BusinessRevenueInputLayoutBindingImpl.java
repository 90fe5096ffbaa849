/*
 * Binds a question screen to superclass fields with no bound variables: an amount input field, an
 * error text, a confirm button and an overlay image. Slot 0, the root, is not a superclass
 * parameter and is kept here in clRoot. Construction maps eleven slots, hands ten to the
 * superclass, tags the root and calls invalidateAll(). After that, the dirty flag only says
 * whether executeBindings(), which clears it, still has to run.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class BusinessRevenueInputLayoutBindingImpl extends BusinessRevenueInputLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 by view id; the root takes slot 0 without an entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    /**
     * Starts at -1, all bits set, so a pass counts as pending from creation.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only work of a pass, since no view has a bound expression.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pass as pending.
            dirtyFlags = 1;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @NonNull
    private final ConstraintLayout clRoot;

    public BusinessRevenueInputLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: ten ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BusinessRevenueInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slot 9 comes first.
        super(bindingComponent, root, 0,
            (MaterialButton) bindings[9],
            (ConstraintLayout) bindings[3],
            (CardView) bindings[5],
            (TextInputEditText) bindings[7],
            (AppCompatImageView) bindings[10],
            (TextInputLayout) bindings[6],
            (NestedScrollView) bindings[2],
            (MaterialTextView) bindings[8],
            (MaterialTextView) bindings[1],
            (MaterialTextView) bindings[4]
            );

        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapBindings() has read it.
        this.clRoot.setTag(null);

        setRootTag(root);
        // Once all fields are set, replaces -1 with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing here triggers a rebind.
        return false;
    }
}

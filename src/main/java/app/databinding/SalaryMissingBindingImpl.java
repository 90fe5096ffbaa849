/*
 * Binds the missing-salary layout: a loading view from an included layout, an animated question
 * block with a caption, a scrolling card holding a second question, a divider, a reasons list and
 * a confirm button, and a dismiss image. The static table gives each id a slot, mapBindings fills
 * 12 slots, and the constructor hands them to the parent, wrapping the included one in its own
 * binding. A single dirty flag records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class SalaryMissingBindingImpl extends SalaryMissingBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks the binding as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    
    public SalaryMissingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot in the table, 11 for ivDismiss.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a rebind only zeroes the flag.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so it sees the latest write from invalidateAll or
            // executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the scheduled executeBindings has a pending state to
            // clear.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private SalaryMissingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (loadingView) is an included layout, so it is wrapped with its binding's bind
        // method, or passed as null if mapping found nothing there. Slot 8 (stroke) is passed as a
        // plain View, and arguments start with btnConfirm at slot 10 to match the parent's
        // parameter order.
        super(bindingComponent, root, 0, (MaterialButton)bindings[10], (ConstraintLayout)bindings[2], (ConstraintLayout)bindings[6], (ShapeableImageView)bindings[11], bindings[1] != null ? ContentLayoutBinding.bind((View)bindings[1]) : null, (NestedScrollView)bindings[5], (RecyclerView)bindings[9], (View)bindings[8], (MaterialTextView)bindings[4], (MaterialTextView)bindings[3], (MaterialTextView)bindings[7]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Drops the mapping tag from the root now that slot 0 is held here.
        this.rootLayout.setTag((Object)null);
        // Ties this binding to the root view so it can be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Null because this binding resolves included layouts itself through the bind call above.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.loadingView, 1);
        VIEWS_WITH_IDS.put(R.id.clNameToAnimate, 2);
        VIEWS_WITH_IDS.put(R.id.tvQue, 3);
        VIEWS_WITH_IDS.put(R.id.tvCaption, 4);
        VIEWS_WITH_IDS.put(R.id.nested_scroll_view, 5);
        VIEWS_WITH_IDS.put(R.id.cvInput, 6);
        VIEWS_WITH_IDS.put(R.id.tvQue1, 7);
        VIEWS_WITH_IDS.put(R.id.stroke, 8);
        VIEWS_WITH_IDS.put(R.id.rvReasons, 9);
        VIEWS_WITH_IDS.put(R.id.btnConfirm, 10);
        VIEWS_WITH_IDS.put(R.id.ivDismiss, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this never asks for a rebind.
        return false;
    }
}

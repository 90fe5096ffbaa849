/*
 * Binds a bottom-sheet layout that contains one included layout and forwards lifecycle,
 * invalidation and execution to that included binding. The root and the container at index 1 are
 * found by tag, and the included binding lands at index 2. setContainedBinding links the child to
 * this binding. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner all act
 * on both this binding and the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class BottomsheetBureauAddressesBindingImpl extends BottomsheetBureauAddressesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; setIncludes says the view at index 1 holds an include of
        // item_option_selection_view, whose binding is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"item_option_selection_view"}, new int[] {2}, new int[] {R.layout.item_option_selection_view});
        sViewsWithIds = new SparseIntArray();
        // The view_hook id takes the last slot, index 3.
        sViewsWithIds.put(R.id.view_hook, 3);
    }

    public BottomsheetBureauAddressesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomsheetBureauAddressesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of local observable fields the superclass reserves
        // room for.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (CreditFormBinding) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.layoutRoot.setTag(null);
        this.layoutSecond.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includedContent);
        setRootTag(root);
        invalidateAll();
    }

    // marks everything dirty, including the included layout, and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, then invalidates the child as well, so both rebuild
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
        this.includedContent.invalidateAll();
        requestRebind();
    }

    // whether this binding or the included one still has dirty flags
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report pending bindings here.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding observing with the same lifecycle as
        // this one.
        this.includedContent.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // clears the dirty flags and runs the included layout's bindings
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After this binding's flags are cleared, the child's pending bindings are run in the same
        // pass.
        ViewDataBinding.executeBindingsOn(includedContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Gives typed access to the five views of an inflated layout with no variables or expressions.
 * mapBindings fills a 5-slot array, and the private constructor passes the root in slot 0 to the
 * superclass as contentLayout instead of keeping its own root field. A dirty flag set by
 * invalidateAll and cleared by executeBindings, both under the instance lock, tells
 * hasPendingBindings whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class LayoutFullScreenPopUpBindingImpl extends LayoutFullScreenPopUpBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at creation, so the binding reads as pending before invalidateAll sets it
     * to 1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 through 4 come from these ids; slot 0 is the root.
        sViewsWithIds.put(R.id.ivDismiss, 1);
        sViewsWithIds.put(R.id.ivMainContainer, 2);
        sViewsWithIds.put(R.id.ivGenericLoader, 3);
        sViewsWithIds.put(R.id.btnContinue, 4);
    }

    public LayoutFullScreenPopUpBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, covering slots 0 through 4; a view that is not found leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutFullScreenPopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as a LottieAnimationView, so the view with that id must be one for the
        // cast to succeed.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        );
        // contentLayout is the root from slot 0; its tag is cleared once the view is in hand.
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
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
            // There is nothing to bind, so a pass only resets the flag.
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

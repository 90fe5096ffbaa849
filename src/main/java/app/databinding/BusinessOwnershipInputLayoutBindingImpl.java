/*
 * Binds a layout with a LinearLayout root and nine id-mapped child views. It has no variables, so
 * a single dirty flag is all the state it keeps. mapBindings fills a 10-slot array, and the
 * private constructor hands slots 1 to 9 to the superclass while keeping slot 0 as the root.
 * invalidateAll marks the flag and requests a rebind, executeBindings resets it, and
 * hasPendingBindings tests it. All three use the same instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Concrete binding for the business_ownership_input_layout layout.
 */
public class BusinessOwnershipInputLayoutBindingImpl extends BusinessOwnershipInputLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and is not mapped. Slots 1 to 9 come from these ids.
        sViewsWithIds.put(R.id.primaryButton, 1);
        sViewsWithIds.put(R.id.secondaryButton, 2);
        sViewsWithIds.put(R.id.formLayout, 3);
        sViewsWithIds.put(R.id.buttonLayout, 4);
        sViewsWithIds.put(R.id.closeImage, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.descriptionText, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.subtitleText, 9);
    }

    /**
     * Root LinearLayout from slot 0. The superclass is given no reference to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starting at -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public BusinessOwnershipInputLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus indexes 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BusinessOwnershipInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are both MaterialButtons, and slots 3 and 4 are both ConstraintLayouts.
        // Swapping either pair would still compile but would bind the views the wrong way round,
        // so the order must follow the superclass parameters.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the root tag is set, to trigger the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}

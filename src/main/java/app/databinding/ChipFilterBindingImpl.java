/*
 * Binds a layout whose root LinearLayout sits in slot 0, with eleven views found by id in slots 1
 * to 11, and hands those views to ChipFilterBinding. The constructor maps the views, clears the
 * root's tag, stores the binding on the root and calls invalidateAll, which sets a dirty flag and
 * requests a rebind. executeBindings then only clears that flag, because no variables or
 * expressions are bound.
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
 * Concrete binding for the interest_input_layout layout.
 */
public class ChipFilterBindingImpl extends ChipFilterBinding {

    /**
     * No layouts are included, so only the id map drives the view lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id points to its slot. Slot 0 is kept for the root, so the ids are numbered from 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 1);
        sViewsWithIds.put(R.id.chipFirst, 2);
        sViewsWithIds.put(R.id.chipSecond, 3);
        sViewsWithIds.put(R.id.chipThird, 4);
        sViewsWithIds.put(R.id.chipFourth, 5);
        sViewsWithIds.put(R.id.chipGroup, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.subtitleText, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit starts set, so hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ChipFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 covers the root slot plus the eleven mapped ids. An index of 12 or more
        // would not fit unless this count grows with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ChipFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing observable is tracked. Each cast must
        // match the view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.chip.Chip) bindings[2]
                , (com.google.android.material.chip.Chip) bindings[3]
                , (com.google.android.material.chip.Chip) bindings[4]
                , (com.google.android.material.chip.Chip) bindings[5]
                , (com.google.android.material.chip.ChipGroup) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (android.view.View) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the tag that mapBindings used to find the root, before setRootTag stores
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means pending, and 0x1 is the only flag used.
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
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock as invalidateAll. There are no expressions
            // to evaluate.
            mDirtyFlags = 0;
        }
    }
}

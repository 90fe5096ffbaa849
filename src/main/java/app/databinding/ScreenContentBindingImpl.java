/*
 * Binds a layout with no variables and exposes its ten identified views as typed fields of the
 * superclass. The public constructor has ViewDataBinding.mapBindings fill 11 slots from the id
 * table built once in the static block. The private constructor casts each slot, hands the casts
 * to the superclass, then tags the root and marks everything dirty. mDirtyFlags is the only local
 * state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class ScreenContentBindingImpl extends ScreenContentBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout5;
    /**
     * Starts at -1, with all bits set, so the binding reads as pending until the first
     * executeBindings; invalidateAll in the constructor then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    // View id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.cvShortInput, 5);
        sViewsWithIds.put(R.id.tvLabel1, 6);
        sViewsWithIds.put(R.id.ivEditShortHomeAddress, 7);
        sViewsWithIds.put(R.id.stroke1, 8);
        sViewsWithIds.put(R.id.rvOnBoarding, 9);
        sViewsWithIds.put(R.id.btnSaveAddress, 10);
    }

    public ScreenContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 is the slot count: index 0 for the root plus the ten ids mapped above, at indexes 1
        // to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ScreenContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MaterialButton) bindings[10]
                , (ConstraintLayout) bindings[3]
                , (CardView) bindings[5]
                , (ShapeableImageView) bindings[7]
                , (NestedScrollView) bindings[2]
                , (RecyclerView) bindings[9]
                , (View) bindings[8]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[4]
        );
        // Slot 0 holds the root, which is not in the id table; clearing its tag removes the layout
        // tag, and setRootTag then attaches this binding to the root view.
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views because there are no variables; clearing the flags is
            // what makes hasPendingBindings return false afterward.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks the binding as pending; requestRebind schedules
            // executeBindings rather than running it here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This binding has no variables, so no id is ever applied.
        boolean variableSet = false;
        return variableSet;
    }

}

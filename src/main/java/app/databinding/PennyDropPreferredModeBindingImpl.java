/*
 * Binds a preferred-mode question screen: greeting, question, caption and instruction text, a name
 * container, an options list and an overlay image under a root layout. The constructor maps the
 * tree into eight slots, passes seven to the superclass, keeps slot 0 as the root and schedules a
 * first rebind. No values are bound from data, so a rebind only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public class PennyDropPreferredModeBindingImpl extends PennyDropPreferredModeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Slot 0 is the root; it has no id in the table and is placed by mapBindings from its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout6;
    /**
     * All bits stay set until invalidateAll in the constructor stores 0x1; hasPendingBindings is
     * true while this is nonzero.
     */
    private long mDirtyFlags = -1L;

    // View id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.clNameToAnimate, 2);
        sViewsWithIds.put(R.id.tvQue, 3);
        sViewsWithIds.put(R.id.tvCaption, 4);
        sViewsWithIds.put(R.id.tvInstruction, 5);
        sViewsWithIds.put(R.id.rvOptions, 6);
        sViewsWithIds.put(R.id.img_overlay, 7);
    }

    public PennyDropPreferredModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private PennyDropPreferredModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order; for example,
        // the options list comes from slot 6 and the overlay from slot 7.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (RecyclerView) bindings[6]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[3]
        );
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}

/*
 * Binds a layout to typed fields, with nothing bound to data. The layout contains header texts, a
 * scroll container, an input card with a selection area, upload views, a close icon and an error
 * text. The public constructor maps the tree into 15 slots through the static table, and the
 * private one casts slots 1 to 14 for the base class and keeps slot 0 as rootLayout4. mDirtyFlags,
 * guarded by the instance lock, is set by invalidateAll, cleared by executeBindings and reported
 * by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public class KycClickSelfieBindingImpl extends KycClickSelfieBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout4;
    /**
     * Every bit is set until the constructor's invalidateAll writes 1.
     */
    private long mDirtyFlags = -1L;

    // View id -> index in the bindings array
    static {
        // Slots start at 1 because slot 0 belongs to the root container, which is found by its
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.cvInput, 6);
        sViewsWithIds.put(R.id.tvQue1, 7);
        sViewsWithIds.put(R.id.stroke, 8);
        sViewsWithIds.put(R.id.selectionView, 9);
        sViewsWithIds.put(R.id.uploadView1, 10);
        sViewsWithIds.put(R.id.viewUpload1, 11);
        sViewsWithIds.put(R.id.tvUpload1, 12);
        sViewsWithIds.put(R.id.ivClose1, 13);
        sViewsWithIds.put(R.id.tvError, 14);
    }

    public KycClickSelfieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 15 slots are the root plus the fourteen ids; this count must equal the highest slot
        // number plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private KycClickSelfieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed in the base constructor's order; for example, bindings[13] is cast to
        // ImageView, while bindings[8] stays a plain View.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[13]
                , (NestedScrollView) bindings[2]
                , (ConstraintLayout) bindings[9]
                , (View) bindings[8]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[12]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
        );
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        // Removes the root's lookup tag.
        this.rootLayout4.setTag(null);
        setRootTag(view);
        // Sets the flag and queues the first pass, so hasPendingBindings is true until that pass
        // runs.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}

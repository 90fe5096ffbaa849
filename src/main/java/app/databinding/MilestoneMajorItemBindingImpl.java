/*
 * Maps the fifteen views of a milestone item and binds no data: track views, two containers, coin
 * images and texts, a RecyclerView and an action button. The public constructor asks mapBindings
 * for fifteen slots, using the id table from the static block. That block runs at class
 * initialization, before any instance exists, even though it appears after the constructors. The
 * private constructor casts the slots into the superclass fields, keeps slot 0 as the root and
 * calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public class MilestoneMajorItemBindingImpl extends MilestoneMajorItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so a rebind is reported as pending before the first executeBindings.
     */
    private long dirtyFlags = -1L;

    
    public MilestoneMajorItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: slot 0 for the root plus ids 1 to 14 from the table below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private MilestoneMajorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers. For
        // example, the button is slot 14 but comes first, so renumbering the table means updating
        // these casts.
        super(bindingComponent, root, 0, (MaterialButton)bindings[14], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[6], (ConstraintLayout)bindings[1], (AppCompatImageView)bindings[9], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[11], (AppCompatImageView)bindings[7], (RecyclerView)bindings[13], (View)bindings[3], (View)bindings[2], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[8]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
         // With no included layouts, mapBindings places only the root and the ids listed here.
         INCLUDES = null;
         VIEWS_WITH_IDS = new SparseIntArray();
         VIEWS_WITH_IDS.put(R.id.clTrackContainer, 1);
         VIEWS_WITH_IDS.put(R.id.trackTeal, 2);
         VIEWS_WITH_IDS.put(R.id.trackGrey, 3);
         VIEWS_WITH_IDS.put(R.id.ivRailTrackStatus, 4);
         VIEWS_WITH_IDS.put(R.id.clMajorMilestone, 5);
         VIEWS_WITH_IDS.put(R.id.clMajorMilestoneLock, 6);
         VIEWS_WITH_IDS.put(R.id.lvCoinSplash, 7);
         VIEWS_WITH_IDS.put(R.id.tvMilestoneName, 8);
         VIEWS_WITH_IDS.put(R.id.ivDownArrow, 9);
         VIEWS_WITH_IDS.put(R.id.tvCoinNumbers, 10);
         VIEWS_WITH_IDS.put(R.id.ivUnlock, 11);
         VIEWS_WITH_IDS.put(R.id.tvCoinNumber, 12);
         VIEWS_WITH_IDS.put(R.id.rvSteps, 13);
         VIEWS_WITH_IDS.put(R.id.btnAction, 14);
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

/*
 * Gives typed access to 14 views of a layout, found by id, and binds no data to them. The public
 * constructor walks the inflated tree once with mapBindings. The private constructor casts each
 * array slot to its view type, passes them to the parent, tags the root and calls invalidateAll.
 * After that, invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock. invalidateAll sets a bit and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class CardDetailsBindingImpl extends CardDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a new binding reports pending work until the first
     * executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvLoanDetail, 1);
        sViewsWithIds.put(R.id.ivCard, 2);
        sViewsWithIds.put(R.id.tvLoanName, 3);
        sViewsWithIds.put(R.id.tvDueDate, 4);
        sViewsWithIds.put(R.id.tvPayNow, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.clNextDueContainer, 7);
        sViewsWithIds.put(R.id.tvNextDueAmountLabel, 8);
        sViewsWithIds.put(R.id.tvNextDueAmountValue, 9);
        sViewsWithIds.put(R.id.clTotalOutstandingContainer, 10);
        sViewsWithIds.put(R.id.tvTotalOutstandingAmountLabel, 11);
        sViewsWithIds.put(R.id.tvTotalOutstandingAmountValue, 12);
        sViewsWithIds.put(R.id.clDueDateContainer, 13);
        sViewsWithIds.put(R.id.tvViewDetails, 14);
    }

    public CardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array whose slot i holds the view found for index i, or null if
        // none was found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match the id table. The parent takes views in its own
        // parameter order, so slot 13 comes first, then 7 and 10. The 0 is the count of observable
        // fields the parent tracks.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.view.View) bindings[6]
                );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag string the mapping step read on the root. setRootTag then attaches this
        // binding to the root view so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no layout variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so a field update never triggers a rebind here.
        return false;
    }

}

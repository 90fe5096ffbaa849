/*
 * Holds typed references to every view of the loan-list layout, including two shimmer sub-layouts,
 * and exposes no data variables. Views are located once by mapBindings and passed to the parent by
 * array slot. The dirty flag only tracks whether the bind step has run since the last
 * invalidation; executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class RepaymentLoanListBindingImpl extends RepaymentLoanListBinding  {

    /**
     * sIncludes stays null, so slots 2 and 3 are wrapped by the constructor itself rather than
     * through included-layout handling.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings array slots 2 to 33. Slots 0 and 1 are not in the map; they
        // are the two layouts the constructor takes directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tile_shimmer, 2);
        sViewsWithIds.put(R.id.layout_list_shimmer, 3);
        sViewsWithIds.put(R.id.card_toolbar, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.cl_banner, 7);
        sViewsWithIds.put(R.id.img_ellipse, 8);
        sViewsWithIds.put(R.id.clRepaymentDetailContainer, 9);
        sViewsWithIds.put(R.id.card_complete_profile, 10);
        sViewsWithIds.put(R.id.tvUpcomingTitle, 11);
        sViewsWithIds.put(R.id.ivProductLogo, 12);
        sViewsWithIds.put(R.id.tvNextDueAmountLabel, 13);
        sViewsWithIds.put(R.id.ivNextDueInfo, 14);
        sViewsWithIds.put(R.id.tvNextDueAmountValue, 15);
        sViewsWithIds.put(R.id.tvOverdueDueAmountLabel, 16);
        sViewsWithIds.put(R.id.ivOverDueInfo, 17);
        sViewsWithIds.put(R.id.tvOverdueAmountValue, 18);
        sViewsWithIds.put(R.id.tvTotalOutstandingAmountLabel, 19);
        sViewsWithIds.put(R.id.tvTotalOutstandingAmountValue, 20);
        sViewsWithIds.put(R.id.btnPayNow, 21);
        sViewsWithIds.put(R.id.tvDueDateMessage, 22);
        sViewsWithIds.put(R.id.tvDueDateMessage2, 23);
        sViewsWithIds.put(R.id.ivMultiDueInfo, 24);
        sViewsWithIds.put(R.id.viewLineOrange, 25);
        sViewsWithIds.put(R.id.tvRepaymentNudge, 26);
        sViewsWithIds.put(R.id.outstandingViewGroup, 27);
        sViewsWithIds.put(R.id.nextDueViewGroup, 28);
        sViewsWithIds.put(R.id.rvAutoDebit, 29);
        sViewsWithIds.put(R.id.clDueDateContainer, 30);
        sViewsWithIds.put(R.id.tvActiveLoanLabel, 31);
        sViewsWithIds.put(R.id.tvActiveLoanDueDate, 32);
        sViewsWithIds.put(R.id.rvProductLevelLoan, 33);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout secondaryLayout;
    /**
     * Starts as -1 so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 0x1.
     */
    private long dirtyFlags = -1L;
    public RepaymentLoanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array length, slots 0 to 33, one past the highest slot in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private RepaymentLoanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The two shimmer slots are wrapped with their own bind call only
        // when the view was found; otherwise the parent receives null for that sub-binding, so
        // users of those fields must allow for null.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (bindings[3] != null) ? ShimmerBinding2.bind((View) bindings[3]) : null
            , (bindings[2] != null) ? ShimmerBinding3.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[25]
            );
        // Slot 0 is the root given to mapBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is a second layout that is kept here but not passed to the parent.
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        // Registers this binding on the root view after the tags on slots 0 and 1 have been
        // cleared.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a bind, so hasPendingBindings is true until that
        // first pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change is ever handled.
        return false;
    }

}

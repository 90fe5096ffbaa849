/*
 * Binds one referral-history row, showing a JourneyStatus's status text and its count.
 * setJourneyStatus stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then snapshots and clears the flags, and when bit 0x1 or 0x2 is set it writes the status string
 * to titleText and the count, as a string, to subtitleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ReferralHistoryItemBindingImpl extends ReferralHistoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only cl_top and view_divider are found by id, at slots 3 and 4; slots 0 to 2 are filled from
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout9;
    // bit 0x1: journeyStatus changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ReferralHistoryItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReferralHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3] //cl_top
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[4] //view_divider
        );
        this.rootLayout9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        // Clears the tags of the two text views that executeBindings writes to.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, so a pending 0x1 is dropped; this is harmless because executeBindings
            // tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setJourneyStatus(com.obdetra.android.models.responses.JourneyStatus JourneyStatus) {
        this.journeyStatus = JourneyStatus;
        synchronized (this) {
            // ORs in the bit so that a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 13.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so an update that arrives while the views are being
        // set schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdetra.android.models.responses.JourneyStatus journeyStatus = this.journeyStatus;
        java.lang.String journeyStatusJourneyStatus = null;
        java.lang.String journeyStatusCountToString = null;
        java.lang.Integer journeyStatusCount = null;

        // The 0x3 mask accepts either bit, and the initial -1 passes too. The first pass therefore
        // writes even before any JourneyStatus is set, leaving both texts null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (journeyStatus != null) {
                    // read journeyStatus.count
                    journeyStatusCount = journeyStatus.getCount();
                    // read journeyStatus.journeyStatus
                    journeyStatusJourneyStatus = journeyStatus.getJourneyStatus();
                }


                // The count is a boxed Integer and can be null even when journeyStatus is not. In
                // that case subtitleText gets null instead of a NullPointerException being thrown;
                // with a count of 12 the subtitle becomes "12".
                if (journeyStatusCount != null) {
                    // read journeyStatus.count.toString()
                    journeyStatusCountToString = journeyStatusCount.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, journeyStatusJourneyStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, journeyStatusCountToString);
        }
    }

    /**
     * Returns false for every id, so the row's data comes only through setJourneyStatus.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

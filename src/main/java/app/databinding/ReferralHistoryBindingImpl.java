/*
 * Binds the referral history screen and fills three text views from a HistoryDetails object.
 * setHistoryDetails stores the object, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. Later, executeBindings takes and clears the flags under the lock. If
 * either bit was set, it copies the header, sub-header and total earned strings into tvSeventh,
 * tvSixth and tvFourth. The setter, invalidateAll, hasPendingBindings and the rebind pass share
 * only the flag word and the stored object.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obdetra.android.models.responses.HistoryDetails;
import com.google.android.material.card.MaterialCardView;

public class ReferralHistoryBindingImpl extends ReferralHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 19. Slots 0 to 3 are absent, so mapBindings fills them from view
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdetra.android.R.id.card_toolbar, 4);
        sViewsWithIds.put(com.obdetra.android.R.id.img_back, 5);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_title, 6);
        sViewsWithIds.put(com.obdetra.android.R.id.cl_referral_history_top, 7);
        sViewsWithIds.put(com.obdetra.android.R.id.img_top_bg, 8);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_referral_history_earning_title, 9);
        sViewsWithIds.put(com.obdetra.android.R.id.cl_filter, 10);
        sViewsWithIds.put(com.obdetra.android.R.id.img_filter, 11);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_filter, 12);
        sViewsWithIds.put(com.obdetra.android.R.id.img_filter_arrow, 13);
        sViewsWithIds.put(com.obdetra.android.R.id.cl_journey_status, 14);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_journey_status, 15);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_journey_users, 16);
        sViewsWithIds.put(com.obdetra.android.R.id.rv_user_journey, 17);
        sViewsWithIds.put(com.obdetra.android.R.id.cl_bottom, 18);
        sViewsWithIds.put(com.obdetra.android.R.id.btn_refer_now, 19);
    }
    /**
     * All bits are set, so the first executeBindings passes the 0x3 test even if no setter has
     * run.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ReferralHistoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 20 is one more than the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ReferralHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, and slots 1, 3, 2 and 6 appear out of
        // sequence near the end. Several of them are AppCompatTextView, so keep each cast at its
        // parameter position when editing, or the wrong views get bound without any compile error.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[19]
            , (MaterialCardView) bindings[4]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[8]
            , (RecyclerView) bindings[17]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clears the tags of the three text views that executeBindings writes to.
        this.tvFourth.setTag(null);
        this.tvSixth.setTag(null);
        this.tvSeventh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHistoryDetails(HistoryDetails historyDetails) {
        // Stores the object first; setting the dirty bit below is what makes the next
        // executeBindings read it.
        this.mHistoryDetails = historyDetails;
        synchronized(this) {
            // OR keeps a 0x2 bit already set by invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for property id 25 before the rebind is
        // requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then zeroes the flags in one locked step. A setter call that arrives
            // while the views are being updated sets a fresh bit and schedules another pass, so it
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryDetails historyDetails = mHistoryDetails;
        // These stay null when historyDetails is null, and null is then passed to
        // TextViewBindingAdapter.setText for all three views.
        String historyDetailsGetTotalReferralEarned = null;
        String historyDetailsGetSubHeader = null;
        String historyDetailsGetHeader = null;

        // The 0x3 mask covers the setter bit 0x1 and the invalidateAll bit 0x2. For example, after
        // only setHistoryDetails the flags are 0x1, and 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (historyDetails != null) {
                    // read historyDetails.totalReferralEarned
                    historyDetailsGetTotalReferralEarned = historyDetails.getTotalReferralEarned();
                    // read historyDetails.subHeader
                    historyDetailsGetSubHeader = historyDetails.getSubHeader();
                    // read historyDetails.header
                    historyDetailsGetHeader = historyDetails.getHeader();
                }
        }
        // Uses the same mask as the read above, so reading the values and writing them to views
        // always happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvFourth, historyDetailsGetTotalReferralEarned);
            TextViewBindingAdapter.setText(this.tvSixth, historyDetailsGetSubHeader);
            TextViewBindingAdapter.setText(this.tvSeventh, historyDetailsGetHeader);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Dropping a pending 0x1 is harmless because the 0x3 mask
            // treats either bit the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every variable id, so data reaches this binding only through
     * setHistoryDetails.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so field changes never mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Fills a referral screen's text from one ReferralDetailObj. mapBindings locates 27 views: the
 * root at 0, eight views bound by expression at 1 to 8 and the rest by id at 9 to 26.
 * setReferralDetail stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and reads the object's getters once. It writes
 * header, sub-header, footer, sub-footer, refer code, earned amount, referral count and the
 * call-to-action message into their views, hiding the message view when the message is null.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.ReferralDetailObj;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class FragmentReferEarnBindingImpl extends FragmentReferEarnBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are not listed here; mapBindings finds those views by their binding tags
        // rather than through this id table.
        sViewsWithIds.put(R.id.card_toolbar, 9);
        sViewsWithIds.put(R.id.img_back, 10);
        sViewsWithIds.put(R.id.txt_title, 11);
        sViewsWithIds.put(R.id.cl_top, 12);
        sViewsWithIds.put(R.id.img_ellipse, 13);
        sViewsWithIds.put(R.id.txt_how_it_works, 14);
        sViewsWithIds.put(R.id.img_art_board, 15);
        sViewsWithIds.put(R.id.card_referral_info, 16);
        sViewsWithIds.put(R.id.txt_your_referral_code, 17);
        sViewsWithIds.put(R.id.img_copy_referral, 18);
        sViewsWithIds.put(R.id.img_edit_referral, 19);
        sViewsWithIds.put(R.id.cl_total_referred_friend, 20);
        sViewsWithIds.put(R.id.cl_total_commission, 21);
        sViewsWithIds.put(R.id.txt_referral_history, 22);
        sViewsWithIds.put(R.id.txt_know_more, 23);
        sViewsWithIds.put(R.id.view_divider, 24);
        sViewsWithIds.put(R.id.cl_bottom, 25);
        sViewsWithIds.put(R.id.btn_refer_now, 26);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    // bit 0x1: referralDetail changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;
    public FragmentReferEarnBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot, 26, so every index in the table fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentReferEarnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange returning
        // false. The casts follow the superclass's parameter order, not slot order; for example
        // the refer-now button at 26 comes first.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[26]
            , (MaterialCardView) bindings[16]
            , (MaterialCardView) bindings[9]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[20]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[13]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[17]
            , (View) bindings[24]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root and the expression-bound text views are untagged once mapBindings has located
        // them.
        this.rootLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It replaces the flags rather than or-ing into
                // them, since any bit in 0x3 already forces a complete pass in executeBindings.
                mDirtyFlags = 0x2L;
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
    public void setReferralDetail(ReferralDetailObj ReferralDetail) {
        // The next executeBindings reads this object. A null value is allowed and leaves every
        // bound text null.
        this.mReferralDetail = ReferralDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's property are told of the change before the rebind is
        // requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock. A setReferralDetail that arrives
        // mid-pass therefore sets a fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is snapshotted once, so all views are filled from the same object even if it
        // is replaced during the pass.
        ReferralDetailObj referralDetail = mReferralDetail;
        java.lang.Integer referralDetailTotalReferralCount = null;
        java.lang.String referralDetailTotalReferralEarned = null;
        java.lang.String referralDetailFooter = null;
        int referralDetailShowReferralCtaMsgIsNotNullViewVISIBLEViewGONE = 0;
        java.lang.String referralDetailSubFooter = null;
        java.lang.String referralDetailReferCode = null;
        java.lang.String referralDetailHeader = null;
        java.lang.String referralDetailSubHeader = null;
        java.lang.String referralDetailTotalReferralCountToString = null;
        java.lang.String referralDetailShowReferralCtaMsg = null;
        boolean referralDetailShowReferralCtaMsgIsNotNull = false;

        // 0x3 covers both the variable bit 0x1 and the invalidation bit 0x2, and either one causes
        // every value to be recomputed. For example, the constructor leaves flags at 0x2, and 0x2
        // & 0x3 = 2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object, all strings stay null and the message check below yields
                // GONE.
                if (referralDetail != null) {
                    // read referralDetail.totalReferralEarned
                    referralDetailTotalReferralEarned = referralDetail.getTotalReferralEarned();
                    // read referralDetail.totalReferralCount
                    referralDetailTotalReferralCount = referralDetail.getTotalReferralCount();
                    // read referralDetail.footer
                    referralDetailFooter = referralDetail.getFooter();
                    // read referralDetail.subFooter
                    referralDetailSubFooter = referralDetail.getSubFooter();
                    // read referralDetail.referCode
                    referralDetailReferCode = referralDetail.getReferCode();
                    // read referralDetail.header
                    referralDetailHeader = referralDetail.getHeader();
                    // read referralDetail.subHeader
                    referralDetailSubHeader = referralDetail.getSubHeader();
                    // read referralDetail.showReferralCtaMsg
                    referralDetailShowReferralCtaMsg = referralDetail.getShowReferralCtaMsg();
                }


                // The count is an Integer, so it is converted only when present; for example, 12
                // becomes "12". A null count leaves the count view with null text.
                if (referralDetailTotalReferralCount != null) {
                    // read referralDetail.totalReferralCount.toString()
                    referralDetailTotalReferralCountToString = referralDetailTotalReferralCount.toString();
                }
                // read referralDetail.showReferralCtaMsg != null
                referralDetailShowReferralCtaMsgIsNotNull = referralDetailShowReferralCtaMsg != null;
            if((dirtyFlags & 0x3L) != 0) {
                // Only a null message hides the view below; any non-null message shows it. The
                // chosen branch is recorded in the local flags as 0x8 when the message is present
                // and 0x4 when it is null.
                if(referralDetailShowReferralCtaMsgIsNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read referralDetail.showReferralCtaMsg != null ? View.VISIBLE : View.GONE
                referralDetailShowReferralCtaMsgIsNotNullViewVISIBLEViewGONE = referralDetailShowReferralCtaMsgIsNotNull ? View.VISIBLE : View.GONE;
        }
        // This uses the same mask as above, so the views are written only when their values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView1, referralDetailSubFooter);
            this.textView2.setVisibility(referralDetailShowReferralCtaMsgIsNotNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textView2, referralDetailShowReferralCtaMsg);
            TextViewBindingAdapter.setText(this.textView4, referralDetailSubHeader);
            TextViewBindingAdapter.setText(this.textView6, referralDetailFooter);
            TextViewBindingAdapter.setText(this.etReferralCode, referralDetailReferCode);
            TextViewBindingAdapter.setText(this.textView10, referralDetailTotalReferralEarned);
            TextViewBindingAdapter.setText(this.textView11, referralDetailTotalReferralCountToString);
            TextViewBindingAdapter.setText(this.textView12, referralDetailHeader);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The generic setter accepts no variable and returns false; the detail is set only through
        // setReferralDetail.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

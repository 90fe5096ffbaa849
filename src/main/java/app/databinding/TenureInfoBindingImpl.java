/*
 * Binds one TenureData object, read from the mTenure field, to an information row. The row has six
 * text views, a selection group, a tick or untick icon and a recommended marker. invalidateAll
 * sets bit 2 and schedules a pass. executeBindings snapshots and clears the flags, reads the
 * tenure when bit 1 or 2 is set, derives each visibility and drawable, then writes them to the
 * views. mapBindings fills a 19-slot array, with slots 10 to 18 found by id and the rest taken
 * from tagged views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.TenureData;

public class TenureInfoBindingImpl extends TenureInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots for views with no expressions: the two guidelines, the fixed labels and
     * the arrow.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_first, 10);
        sViewsWithIds.put(R.id.txt_down_payment, 11);
        sViewsWithIds.put(R.id.txt_down_payment_label, 12);
        sViewsWithIds.put(R.id.txt_interest_amount_title, 13);
        sViewsWithIds.put(R.id.txt_interest_rate_title, 14);
        sViewsWithIds.put(R.id.txt_pf_gst_title, 15);
        sViewsWithIds.put(R.id.txt_stamp_duty_title, 16);
        sViewsWithIds.put(R.id.guideline_second, 17);
        sViewsWithIds.put(R.id.img_arrow, 18);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;


    public TenureInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so an invalidateAll that arrives during the
        // pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tenureEmiAmount = null;
        android.graphics.drawable.Drawable tenureIsSelected1iconcompatGetDrawableIconSecondContextIcTenureUntick = null;
        java.lang.String tenureInterestAmount = null;
        java.lang.String tenureEmiRate = null;
        java.lang.String tenureEmiTenure = null;
        int tenureIsRecommended1VISIBLEINVISIBLE = 0;
        java.lang.String tenureTotalFee = null;
        boolean tenureIsRecommended1 = false;
        int tenureIsSelected1VISIBLEGONE = 0;
        boolean tenureIsSelected1 = false;
        java.lang.String tenureStampDuty = null;
        // The tenure is read once into a local. With null, every string stays null and both
        // booleans stay false, which gives the empty state.
        TenureData tenure = this.mTenure;


        if ((dirtyFlags & 3L) != 0) {



            // The three null checks test the same local, so they all succeed or all fail together.
            if (tenure != null) {
                // read tenure.interestAmount
                tenureInterestAmount = tenure.getInterestAmount();
                // read tenure.stampDuty
                tenureStampDuty = tenure.getStampDuty();
            }


            if (tenure != null) {
                // read tenure.emiAmount
                tenureEmiAmount = tenure.getEmiAmount();
                // read tenure.emiTenure
                tenureEmiTenure = tenure.getEmiTenure();
                // read tenure.feeWithGST
                tenureTotalFee = tenure.getFeeWithGST();
                // read tenure.interestRatePerMonth
                tenureEmiRate = tenure.getInterestRatePerMonth();
            }


            if (tenure != null) {
                // read tenure.isRecommended
                tenureIsRecommended1 = tenure.isRecommended();
                // read tenure.isSelected
                tenureIsSelected1 = tenure.isSelected();
            }

            // The branch bits go into the local copy only and do not change mDirtyFlags.
            if((dirtyFlags & 3L) != 0) {
                if(tenureIsRecommended1) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }
            if((dirtyFlags & 3L) != 0) {
                if(tenureIsSelected1) {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                }
                else {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 64L;
                }
            }

            // read tenure.isRecommended ? View.VISIBLE : View.INVISIBLE
            tenureIsRecommended1VISIBLEINVISIBLE = ((tenureIsRecommended1) ? (View.VISIBLE) : (View.INVISIBLE));
            // read AppCompatResources.getDrawable(iconSecond.getContext(), tenure.isSelected ? R.drawable.ic_tenure_tick : R.drawable.ic_tenure_untick)
            tenureIsSelected1iconcompatGetDrawableIconSecondContextIcTenureUntick = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconSecond.getContext(), tenureIsSelected1 ? R.drawable.ic_tenure_tick : R.drawable.ic_tenure_untick);
            // read tenure.isSelected ? View.VISIBLE : View.GONE
            tenureIsSelected1VISIBLEGONE = ((tenureIsSelected1) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written only when bit 1 or 2 was set. With a null tenure the texts clear, the
        // group is GONE and drops out of layout, the logo is INVISIBLE but keeps its space, and
        // the untick drawable is shown.
        if ((dirtyFlags & 3L) != 0) {
            this.group.setVisibility(tenureIsSelected1VISIBLEGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconSecond, tenureIsSelected1iconcompatGetDrawableIconSecondContextIcTenureUntick);
            this.logoView.setVisibility(tenureIsRecommended1VISIBLEINVISIBLE);
            // Text mapping: amountText gets the EMI amount, rateText the interest amount, emiText
            // the monthly rate, feeText the tenure, totalText the fee with GST and labelText the
            // stamp duty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, tenureEmiAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, tenureInterestAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emiText, tenureEmiRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, tenureEmiTenure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, tenureTotalFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, tenureStampDuty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until the next executeBindings resets the field.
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
            // Setting 2 alone passes the mask 3 check, so the next pass rewrites every bound view
            // from the current mTenure.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private TenureInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, passed as container. The guidelines, arrow and
        // labels from slots 10 to 18 are passed too, so the superclass exposes them even though
        // nothing binds them.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find the bound views. setRootTag then records
        // this binding on the root, and invalidateAll queues the first pass.
        this.group.setTag(null);
        this.iconSecond.setTag(null);
        this.logoView.setTag(null);
        this.container.setTag(null);
        this.amountText.setTag(null);
        this.rateText.setTag(null);
        this.emiText.setTag(null);
        this.feeText.setTag(null);
        this.totalText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this setter assigns no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        return false;
    }
}

/*
 * Binds one TenureData object to a selectable tenure card. setTenure stores the object, sets dirty
 * bit 1 and requests a rebind. executeBindings later reads every field, derives the visibilities,
 * the tick icon and the card colour, and writes them to the views. invalidateAll sets bit 2, so a
 * new tenure or a full invalidation each pass the mask 3 check. The setter and the binding pass
 * share the dirty flags under the object's lock. Slots 16 to 23 of the 24-slot array are found by
 * id; the others are the views whose tags the constructor clears.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.TenureData;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class TenureChooseBindingImpl extends TenureChooseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * This is the root card in slot 0, held here rather than in the superclass. executeBindings
     * sets its background colour from the selection state.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardTenure;
    /**
     * Bit 1 means the tenure changed and bit 2 means invalidateAll ran. executeBindings acts only
     * when one of these two bits (mask 3) is set.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainView, 16);
        sViewsWithIds.put(R.id.txt_interest_amount_title, 17);
        sViewsWithIds.put(R.id.txt_interest_rate_title, 18);
        sViewsWithIds.put(R.id.txt_pf_gst_title, 19);
        sViewsWithIds.put(R.id.txt_stamp_duty_title, 20);
        sViewsWithIds.put(R.id.guideline_second, 21);
        sViewsWithIds.put(R.id.txt_coupon_Applied, 22);
        sViewsWithIds.put(R.id.txt_coupon_Amount, 23);
    }

    public TenureChooseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private TenureChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Group) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[21],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[23],
                (androidx.appcompat.widget.AppCompatTextView) bindings[22],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[18],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[19],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[20],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]);
        // All bits are set while the views are wired. The invalidateAll call at the end of the
        // constructor narrows this to 2.
        this.mDirtyFlags = -1L;
        // Clears the tag values that mapBindings used to place these views in the array.
        this.group.setTag(null);
        this.icon.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        // The card is cast from slot 0 and assigned here, because the superclass call does not
        // receive it.
        this.cardTenure = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardTenure.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.noteText.setTag(null);
        this.footerText.setTag(null);
        this.badgeText.setTag(null);
        this.strikedOutInterestText.setTag(null);
        this.errorText.setTag(null);
        this.footerContainer.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll queues the first
        // pass from the initial state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTenure(TenureData tenure) {
        // The field is written before the flag, so the pass that requestRebind schedules reads the
        // new object. A null tenure is accepted and produces the empty state set up in
        // executeBindings.
        this.tenure = tenure;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setTenure call made during this
        // pass therefore sets bit 1 again and triggers another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The tenure is read once into a local, so every value below comes from the same object
        // even if setTenure runs meanwhile.
        TenureData currentTenure = this.tenure;
        // These defaults stay in place when tenure is null. Null strings clear the texts, and
        // false booleans pick the hidden or unselected branch below.
        String strikedOutEmiAmount = null;
        String emiAmount = null;
        String interestAmount = null;
        String feeWithGST = null;
        boolean primePlus = false;
        String strikedOutFeeWithGST = null;
        boolean offerApplied = false;
        String emiTenure = null;
        String interestRatePerMonth = null;
        String stampDuty = null;
        boolean recommended = false;
        String strikedOutInterestAmount = null;
        boolean selected = false;
        String strikedOutRatePerMonth = null;

        String emiTenureLabel = null;
        // The visibility ints start at 0, which is View.VISIBLE. Each is reassigned inside the
        // same mask 3 block that later reads it.
        int primePlusLeftIconVisibility = 0;
        int offerAppliedVisibility = 0;
        int recommendedRightIconVisibility = 0;
        int selectedGroupVisibility = 0;
        Drawable selectedIcon = null;
        int selectedCardBackgroundColor = 0;
        int strikedOutRateVisibility = 0;
        int strikedOutInterestVisibility = 0;

        if ((dirtyFlags & 3L) != 0L) {
            // Extract from TenureData
            if (currentTenure != null) {
                strikedOutEmiAmount = currentTenure.getStrikedOutEmiAmount();
                stampDuty = currentTenure.getStampDuty();
                primePlus = currentTenure.isPrimePlus();
                emiAmount = currentTenure.getEmiAmount();
                strikedOutRatePerMonth = currentTenure.getStrikedOutInterestRatePerMonth();
                offerApplied = currentTenure.isOfferApplied();
                emiTenure = currentTenure.getEmiTenure();
                feeWithGST = currentTenure.getFeeWithGST();
                strikedOutFeeWithGST = currentTenure.getStrikedOutFeeWithGST();
                interestRatePerMonth = currentTenure.getInterestRatePerMonth();
                recommended = currentTenure.isRecommended();
                strikedOutInterestAmount = currentTenure.getStrikedOutInterestAmount();
                interestAmount = currentTenure.getInterestAmount();
                selected = currentTenure.isSelected();
            }

            // Dirty flag bits of the dependent expressions
            if ((dirtyFlags & 3L) != 0) {
                // These bits go into the local copy only, one per branch taken. They never reach
                // mDirtyFlags, so they do not affect hasPendingBindings.
                dirtyFlags |= primePlus ? 8192L : 4096L;
                dirtyFlags |= selected ? 32L : 16L;
                dirtyFlags |= offerApplied ? 2048L : 1024L;
                dirtyFlags |= recommended ? 8L : 4L;
                dirtyFlags |= strikedOutRatePerMonth != null ? 128L : 64L;
                dirtyFlags |= strikedOutInterestAmount != null ? 131072L : 65536L;
                dirtyFlags |= selected ? 512L : 256L;
                dirtyFlags |= selected ? 32768L : 16384L;
            }

            // Visibility logic
            primePlusLeftIconVisibility = primePlus ? View.VISIBLE : View.INVISIBLE;
            // The offer views use GONE and drop out of the layout. The prime-plus icon above and
            // the recommended icon below use INVISIBLE and keep their space.
            offerAppliedVisibility = offerApplied ? View.VISIBLE : View.GONE;
            // String concatenation turns a null emiTenure into the text null. A tenure of 12 gives
            // " x 12", and a null tenure gives " x null".
            emiTenureLabel = " x " + emiTenure;
            recommendedRightIconVisibility = recommended ? View.VISIBLE : View.INVISIBLE;
            // The group shows only for the selected tenure. An unselected or null tenure hides it
            // with GONE.
            selectedGroupVisibility = selected ? View.VISIBLE : View.GONE;
            // The colour is resolved through the card's context: background_2 when selected,
            // otherwise white.
            selectedCardBackgroundColor = ViewDataBinding.getColorFromResource(this.cardTenure,
                    selected ? R.color.background_2 : R.color.white);

            // Selection icon
            selectedIcon = AppCompatResources.getDrawable(selected
                            ? this.icon.getContext()
                            : this.icon.getContext(),
                    selected ? R.drawable.ic_tenure_tick : R.drawable.ic_tenure_untick);

            // Strikethrough visibilities
            strikedOutRateVisibility = strikedOutRatePerMonth != null ? View.VISIBLE : View.GONE;
            // A struck-out value is shown only when it is present. A null
            // strikedOutInterestAmount, including the null-tenure case, makes its view GONE, and
            // the struck-out rate above follows the same rule.
            strikedOutInterestVisibility = strikedOutInterestAmount != null ? View.VISIBLE : View.GONE;
        }

        // ==========================================================
        // Bind UI updates
        // ==========================================================
        if ((dirtyFlags & 3L) != 0L) {
            // This uses the same mask as the compute block, so views are written only in a pass
            // that has just derived their values. A pass with neither bit 1 nor bit 2 leaves every
            // view unchanged.
            group.setVisibility(selectedGroupVisibility);
            // Swaps in the tick or untick drawable chosen above.
            ImageViewBindingAdapter.setImageDrawable(icon, selectedIcon);
            leftIcon.setVisibility(primePlusLeftIconVisibility);
            rightIcon.setVisibility(recommendedRightIconVisibility);
            cardTenure.setCardBackgroundColor(selectedCardBackgroundColor);

            // amountText and dateText show the struck-out EMI and fee. They share the offer
            // visibility with footerContainer, so all three appear or vanish together when
            // offerApplied changes.
            TextViewBindingAdapter.setText(amountText, strikedOutEmiAmount);
            amountText.setVisibility(offerAppliedVisibility);
            TextViewBindingAdapter.setText(dateText, strikedOutFeeWithGST);
            dateText.setVisibility(offerAppliedVisibility);
            // The remaining texts take their TenureData values directly, and a null value leaves
            // the view empty.
            TextViewBindingAdapter.setText(statusText, emiAmount);
            TextViewBindingAdapter.setText(labelText, interestAmount);
            TextViewBindingAdapter.setText(hintText, interestRatePerMonth);
            TextViewBindingAdapter.setText(noteText, emiTenureLabel);
            TextViewBindingAdapter.setText(footerText, feeWithGST);
            TextViewBindingAdapter.setText(badgeText, stampDuty);
            // Each struck-out text is paired with the visibility from the same null check, so an
            // empty struck-out view is never left visible.
            TextViewBindingAdapter.setText(strikedOutInterestText, strikedOutInterestAmount);
            strikedOutInterestText.setVisibility(strikedOutInterestVisibility);
            TextViewBindingAdapter.setText(errorText, strikedOutRatePerMonth);
            errorText.setVisibility(strikedOutRateVisibility);
            footerContainer.setVisibility(offerAppliedVisibility);
        }
    }


    @Override

    public boolean hasPendingBindings() {
        // Returns true from any setTenure or invalidateAll until the next executeBindings, which
        // is the only place here that resets the field to 0.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending bit 1 is dropped. Bit 2 alone still
            // passes the mask 3 check and rebinds every view from the current tenure.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the generic setter does not reach the tenure; setTenure
        // is the path used in this class.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        return false;
    }
}

/*
 * Binds the repayment status screen: a toolbar card, a repayment progress card with started,
 * processing and completed steps, transfer and transaction details, a referral card with share
 * icons, a shimmer placeholder and a confirm button. mapBindings fills 46 slots, using the static
 * table to put each id'd view at a fixed index. The private constructor casts each slot to its
 * widget type and passes it to the parent. The dirty-flag methods only record and clear a pending
 * rebind, because the layout has no variables or expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class RepaymentStatusBindingImpl extends RepaymentStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Null because the layout declares no included layouts.
        includedLayouts = null;
        // Slots run 1 to 45 in this table and slot 0 is the root, which is why the array size
        // below is 46. A new view id needs the next free slot and a matching bump of that size.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.card_toolbar, 1);
        viewsWithIds.put(R.id.img_back, 2);
        viewsWithIds.put(R.id.txt_title, 3);
        // This id is taken from a library's resource class instead of the app's, so the view found
        // at slot 4 depends on that id being the one used in the layout.
        viewsWithIds.put(com.razorpay.R.id.scroll_view, 4);
        viewsWithIds.put(R.id.card_repayment_process, 5);
        viewsWithIds.put(R.id.cl_top, 6);
        viewsWithIds.put(R.id.img_repayment, 7);
        viewsWithIds.put(R.id.txt_loan_process_status, 8);
        viewsWithIds.put(R.id.txt_loan_amount, 9);
        viewsWithIds.put(R.id.txt_date, 10);
        viewsWithIds.put(R.id.txt_bank_name, 11);
        viewsWithIds.put(R.id.barrier, 12);
        viewsWithIds.put(R.id.img_tick_started, 13);
        viewsWithIds.put(R.id.txt_started, 14);
        viewsWithIds.put(R.id.view_line_started, 15);
        viewsWithIds.put(R.id.img_tick_process, 16);
        viewsWithIds.put(R.id.txt_process, 17);
        viewsWithIds.put(R.id.view_line_process, 18);
        viewsWithIds.put(R.id.img_tick_complete, 19);
        viewsWithIds.put(R.id.txt_completed, 20);
        viewsWithIds.put(R.id.tvTransferedToTitle, 21);
        viewsWithIds.put(R.id.tvTransferedTo, 22);
        viewsWithIds.put(R.id.view_line4, 23);
        viewsWithIds.put(R.id.txtTransactionIDTitle, 24);
        viewsWithIds.put(R.id.txtTransactionID, 25);
        viewsWithIds.put(R.id.groupPaymentProcess, 26);
        viewsWithIds.put(R.id.card_refer_earn, 27);
        viewsWithIds.put(R.id.clReferralBanner, 28);
        viewsWithIds.put(R.id.imgFiboClock, 29);
        viewsWithIds.put(R.id.ivbg, 30);
        viewsWithIds.put(R.id.tvReferralTitle, 31);
        viewsWithIds.put(R.id.tv1, 32);
        viewsWithIds.put(R.id.tv2, 33);
        viewsWithIds.put(R.id.tv3, 34);
        viewsWithIds.put(R.id.referCodeLayout, 35);
        viewsWithIds.put(R.id.tvReferralCode, 36);
        viewsWithIds.put(R.id.ivCopy, 37);
        viewsWithIds.put(R.id.viewLine6, 38);
        viewsWithIds.put(R.id.tv4, 39);
        viewsWithIds.put(R.id.ivEmail, 40);
        viewsWithIds.put(R.id.ivChat, 41);
        viewsWithIds.put(R.id.ivWhatsApp, 42);
        viewsWithIds.put(R.id.ivMore, 43);
        viewsWithIds.put(R.id.shimmer_view_container, 44);
        viewsWithIds.put(R.id.btnGotIt, 45);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RepaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 must stay one more than the highest slot in the table. If it is smaller, putting slot
        // 45 in the array would go out of bounds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, includedLayouts, viewsWithIds));
    }
    private RepaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. The first
        // is bindings[12] (barrier) and the second is bindings[45] (btnGotIt). Each cast must
        // agree with the view's real class. For example, slot 37 (ivCopy) is a ShapeableImageView
        // while its neighbours are AppCompatImageView, and slots 23, 38, 18 and 15 are passed as
        // plain View. A reordered or mistyped entry fails with ClassCastException when the screen
        // is inflated.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[45]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            );
            // Slot 0 is the root layout itself, kept here rather than passed to the parent.
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping, now that the view is held by this
        // binding.
        this.rootLayout.setTag(null);
            // Links the root view to this binding so it can be looked up from the view.
            setRootTag(root);
        // Invalidate all dirty flags
        invalidateAll();
    }

    /**
     * Initialized after super returns but before the rest of the constructor body, so the
     * invalidateAll call that follows still overwrites it with 1.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending rebind.
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which resets the flag to zero.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to react to.
        return false;
    }
}

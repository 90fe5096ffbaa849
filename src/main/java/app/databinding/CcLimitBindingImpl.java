/*
 * Binds the limits screen: a scrolling layout with an included toolbar, limit cards, a circular
 * progress bar, payment details and shimmer placeholders, all passed to the base class as typed
 * fields. The static tables tell mapBindings to build a 41-slot array, with the toolbar's own
 * binding at index 1 and each id-tagged view at its listed index. The private constructor casts
 * these entries, links the toolbar binding as a child and marks everything dirty. After that,
 * invalidateAll, hasPendingBindings and executeBindings act on this binding and also forward to
 * the toolbar, so the child is rebuilt, checked and flushed together with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.ui.main.views.custom.FibeCirProgressBar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class CcLimitBindingImpl extends CcLimitBinding {

    private static final ViewDataBinding.IncludedLayouts includeBindings;
    private static final SparseIntArray viewIdMap;

    // The toolbar layout is included at index 1; the other views are looked up by id.
     static {
        // The size, 41, must match the count passed to mapBindings: root at 0, toolbar at 1 and
        // ids at 2 through 40, which gives 41 slots.
        includeBindings = new ViewDataBinding.IncludedLayouts(41);
        String[] includedLayouts = new String[]{"common_toolbar"};
        int[] includeIndexes = new int[]{1};
        int[] includeLayoutIds = new int[]{com.obdetra.android.R.layout.common_toolbar};
        // The first argument, 0, is the bindings index of the view that holds the include (the
        // root layout), not the slot where the toolbar binding lands.
        includeBindings.setIncludes(0, includedLayouts, includeIndexes, includeLayoutIds);
        viewIdMap = new SparseIntArray();
        // This constant comes from another library's resource class. Lookup works by numeric id,
        // so it must equal the id on the layout's scroll view for slot 2 to be filled.
        viewIdMap.put(com.razorpay.R.id.scrollView, 2);
        viewIdMap.put(com.obdetra.android.R.id.card_shared_limit, 3);
        viewIdMap.put(com.obdetra.android.R.id.img_close, 4);
        viewIdMap.put(com.obdetra.android.R.id.img_limit_shared, 5);
        viewIdMap.put(com.obdetra.android.R.id.txt_limit_shared, 6);
        viewIdMap.put(com.obdetra.android.R.id.txt_total_limit_existing_card, 7);
        viewIdMap.put(com.obdetra.android.R.id.card_active_limit, 8);
        viewIdMap.put(com.obdetra.android.R.id.txt_active_limits, 9);
        viewIdMap.put(com.razorpay.R.id.progress_circular, 10);
        viewIdMap.put(com.obdetra.android.R.id.txt_limits_percentage, 11);
        viewIdMap.put(com.obdetra.android.R.id.txt_limit_consumed, 12);
        viewIdMap.put(com.obdetra.android.R.id.cl_loan_repaid, 13);
        viewIdMap.put(com.obdetra.android.R.id.txt_spend_more, 14);
        viewIdMap.put(com.obdetra.android.R.id.txt_total_limit, 15);
        viewIdMap.put(com.obdetra.android.R.id.img_total_limit_info, 16);
        viewIdMap.put(com.obdetra.android.R.id.txt_total_limit_amount, 17);
        viewIdMap.put(com.obdetra.android.R.id.txt_outstanding_limit, 18);
        viewIdMap.put(com.obdetra.android.R.id.img_outstanding_limit_info, 19);
        viewIdMap.put(com.obdetra.android.R.id.txt_outstanding_amount, 20);
        viewIdMap.put(com.obdetra.android.R.id.view_divider, 21);
        viewIdMap.put(com.obdetra.android.R.id.txt_available_limit, 22);
        viewIdMap.put(com.obdetra.android.R.id.txt_available_limit_amount, 23);
        viewIdMap.put(com.obdetra.android.R.id.shimmerCurrentActiveLimits, 24);
        viewIdMap.put(com.obdetra.android.R.id.card_shimmer, 25);
        viewIdMap.put(com.obdetra.android.R.id.txt_payment_details, 26);
        viewIdMap.put(com.obdetra.android.R.id.cl_payment_details, 27);
        viewIdMap.put(com.obdetra.android.R.id.cvPaymentDetails, 28);
        viewIdMap.put(com.obdetra.android.R.id.card_date, 29);
        viewIdMap.put(com.obdetra.android.R.id.img_amount_due, 30);
        viewIdMap.put(com.obdetra.android.R.id.txt_day, 31);
        viewIdMap.put(com.obdetra.android.R.id.txt_month, 32);
        viewIdMap.put(com.obdetra.android.R.id.groupDateView, 33);
        viewIdMap.put(com.obdetra.android.R.id.btn_pay_now, 34);
        viewIdMap.put(com.obdetra.android.R.id.txt_amount_details, 35);
        viewIdMap.put(com.obdetra.android.R.id.txt_total_amount, 36);
        viewIdMap.put(com.obdetra.android.R.id.txt_clear_your_outstanding, 37);
        viewIdMap.put(com.obdetra.android.R.id.shimmerCvPaymentDetails, 38);
        viewIdMap.put(com.obdetra.android.R.id.shimmerFlPaymentDetails, 39);
        viewIdMap.put(com.obdetra.android.R.id.shimmerPaymentDetails, 40);
    }

    /**
     * All bits start set, so pending work is reported before any pass. invalidateAll later stores
     * 2 rather than the 1 used by the bindings without includes.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public CcLimitBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 41, includeBindings, viewIdMap));
    }

    @Override
    protected void executeBindings() {
         synchronized(this) {
              dirtyFlags = 0L;
           }
        // Runs the included toolbar's pending bindings in this same pass. The flag was cleared
        // first, so an invalidate that arrives during the toolbar pass leaves the flag set for the
        // next pass.
        ViewDataBinding.executeBindingsOn(cardToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // A clean parent can still have a dirty toolbar, so the child is asked too. Otherwise
        // callers would see no pending work while the toolbar still needs a pass.
        if (cardToolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                      dirtyFlags = 2L;
                      }

        // Invalidating the toolbar keeps its views in step with the parent. The requestRebind that
        // follows then schedules one pass that flushes both through executeBindings.
        cardToolbar.invalidateAll();
        requestRebind();
    }

    private CcLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as the local field count reserves one observable slot, though onFieldChange
        // ignores every change. Arguments follow the base constructor's parameter order, not array
        // order, so each cast must pair the right index with the right field, for example index 34
        // with the pay-now button.
        super(bindingComponent, root, 1, (MaterialButton) bindings[34],
                (MaterialCardView) bindings[8], (MaterialCardView) bindings[29],
                (MaterialCardView) bindings[3], (MaterialCardView) bindings[25],
                (CommonToolbarBinding) bindings[1],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[27],
                (MaterialCardView) bindings[28],
                (Group) bindings[33],
                (AppCompatImageView) bindings[30],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[19],
                (AppCompatImageView) bindings[16],
                (FibeCirProgressBar) bindings[10],
                (ScrollView) bindings[2],
                (ShimmerFrameLayout) bindings[24],
                (MaterialCardView) bindings[38],
                (ShimmerFrameLayout) bindings[39],
                (MaterialCardView) bindings[40],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[35],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[37],
                (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[32],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[36],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[7],

                (View) bindings[21]
        );
        // Registers the toolbar binding as contained by this one, so the toolbar's own rebind
        // requests are routed to this binding and run in its pass.
        setContainedBinding(cardToolbar);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings now that view lookup is done.
        // setRootTag below then stores this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because it touches cardToolbar and schedules
        // a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change requests a rebind.
        return false;
    }
}

/*
 * Holds the views of a dashboard screen whose container hosts five included sub-layouts, each with
 * its own binding, plus optional plain includes for shimmer, profile completion and a product
 * pager. The binding has no variables of its own. Its dirty flag exists so that invalidateAll,
 * hasPendingBindings and executeBindings drive the five included bindings together. A full
 * invalidation marks this binding and every include. One pass then clears the local flag and runs
 * each include's bindings in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class DashMainItemBindingImpl extends DashMainItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // The sixteen slots cover indices 0 to 15. setIncludes places the five named layouts
        // inside the view at index 1 and puts their bindings in slots 5 to 9, in the same order as
        // the layout names.
        includedLayouts = new ViewDataBinding.IncludedLayouts(
              16);
          includedLayouts.setIncludes(
              1, new String[] {"item_dash_instant_cash", "item_dash_credit_card_main", "item_dash_not_eligible", "item_dash_checkout", "item_dash_error"},
              new int[] {5, 6, 7, 8, 9},
              new int[] {com.obdetra.android.R.layout.item_dash_instant_cash, com.obdetra.android.R.layout.item_dash_credit_card_main, com.obdetra.android.R.layout.item_dash_not_eligible, com.obdetra.android.R.layout.item_dash_checkout, com.obdetra.android.R.layout.item_dash_error });
        // Maps view ids to the remaining slots 2 to 4 and 10 to 15, which the private constructor
        // casts by index.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_shimmer, 2);
        viewIdMap.put(R.id.layout_complete_profile, 3);
        viewIdMap.put(R.id.layout_two_product, 4);
        viewIdMap.put(R.id.ivDayTime, 10);
        viewIdMap.put(R.id.img_background, 11);
        viewIdMap.put(R.id.img_background_cloud, 12);
        viewIdMap.put(R.id.img_background_anim, 13);
        viewIdMap.put(R.id.cl_user_name, 14);
        viewIdMap.put(R.id.txt_user_name, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    private long dirtyFlags = -1L;
    
    public DashMainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    // plain included layouts are bound only when present
    private DashMainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the container ConstraintLayout. Slots 5 to 9 already hold binding objects and
        // are only cast. Slots 2, 3 and 4 hold plain Views that are wrapped with a static bind
        // call.
        super(bindingComponent, root, 5, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[14]), ((androidx.appcompat.widget.AppCompatImageView) bindings[11]), ((androidx.appcompat.widget.AppCompatImageView) bindings[13]), ((androidx.appcompat.widget.AppCompatImageView) bindings[12]), ((com.airbnb.lottie.LottieAnimationView) bindings[10]), ((DashCheckoutItemBinding) bindings[8]), (bindings[3] != null) ? CheckoutSummaryBinding.bind((android.view.View) bindings[3]) : null, ((DashErrorItemBinding) bindings[9])
            , ((DashInstantCashItemBinding) bindings[5]), ((DashNotEligibleBinding) bindings[7]), ((DashCreditCardMainBinding) bindings[6]), (bindings[2] != null) ? ShimmerBinding3.bind((android.view.View) bindings[2]) : null, (bindings[4] != null) ? ProductPagerBinding.bind((android.view.View) bindings[4]) : null, ((androidx.appcompat.widget.AppCompatTextView) bindings[15])
            );
        this.rootLayout.setTag(null);
        // Registering each include as contained links it to this binding, so its rebind requests
        // go through this parent.
        setContainedBinding(this.layoutCheckout);
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutInstantCash);
        setContainedBinding(this.layoutNotEligible);
        setContainedBinding(this.layoutSalaryCardMain);
        // Slot 0 is the outer root view, which is separate from the container in slot 1.
        this.mainLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The own flag is set before the includes are invalidated, so hasPendingBindings
                // reports true from this binding even before any include is checked.
                dirtyFlags = 0x20L;
        }
        layoutInstantCash.invalidateAll();
        layoutSalaryCardMain.invalidateAll();
        layoutNotEligible.invalidateAll();
        layoutCheckout.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in the order executeBindings runs them, and the first pending
        // one ends the search.
        if (layoutInstantCash.hasPendingBindings()) {
            return true;
        }
        if (layoutSalaryCardMain.hasPendingBindings()) {
            return true;
        }
        if (layoutNotEligible.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckout.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding writes no view of its own. The pass only clears the local flag and then
            // runs the includes in a fixed order: instant cash, credit card main, not eligible,
            // checkout and error.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(layoutInstantCash);
        executeBindingsOn(layoutSalaryCardMain);
        executeBindingsOn(layoutNotEligible);
        executeBindingsOn(layoutCheckout);
        executeBindingsOn(layoutError);
    }
}

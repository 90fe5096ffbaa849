/*
 * Binds the instant cash availed screen. The static tables map 31 view ids to slots 2 to 32 and
 * place the included common_toolbar layout at slot 1, so mapBindings returns a 33-slot array with
 * the root at slot 0. The private constructor passes the cast slots to the superclass, registers
 * the included toolbar binding as contained, and then invalidates everything. Pending work lives
 * in two places, this binding's dirty flag and the toolbar binding's own state, and
 * executeBindings, hasPendingBindings and invalidateAll each act on both, this binding first.
 */
package app.databinding;

import android.view.View;

public class FragmentInstantCashAvailedBindingImpl extends FragmentInstantCashAvailedBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Nonzero while bindings are pending.
    private long dirtyFlags = -1L;

    static {
        // 33 is the slot count, the same number passed to mapBindings below.
        sIncludes = new IncludedLayouts(33);
        sViewsWithIds = new android.util.SparseIntArray();

        // Index 0 names the layout that holds the include; the toolbar's binding goes into slot 1
        // and is bound with the common_toolbar layout.
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{com.obdetra.android.R.layout.common_toolbar});
        // Slots 2 onward are plain views found by id; each value must match the index the private
        // constructor reads.
        sViewsWithIds.put(com.obdetra.android.R.id.cl_banner, 2);
        sViewsWithIds.put(com.obdetra.android.R.id.img_ellipse, 3);
        sViewsWithIds.put(com.obdetra.android.R.id.img_hand, 4);
        sViewsWithIds.put(com.obdetra.android.R.id.img_lock, 5);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_instant_cash, 6);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_all_your_cash, 7);
        sViewsWithIds.put(com.obdetra.android.R.id.barrier, 8);
        sViewsWithIds.put(com.obdetra.android.R.id.img_user, 9);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_users, 10);
        sViewsWithIds.put(com.obdetra.android.R.id.card_cash_details, 11);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_loan_status, 12);
        sViewsWithIds.put(com.razorpay.R.id.progress_circular, 13);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_loan_amount, 14);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_avail, 15);
        sViewsWithIds.put(com.obdetra.android.R.id.cl_loan_repaid, 16);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_loan_repaid, 17);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_outstanding_amount_title, 18);
        sViewsWithIds.put(com.obdetra.android.R.id.img_instant_cash_info, 19);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_outstanding_amount, 20);
        sViewsWithIds.put(com.obdetra.android.R.id.tvDueDate_title, 21);
        sViewsWithIds.put(com.obdetra.android.R.id.img_available_limit_info, 22);
        sViewsWithIds.put(com.obdetra.android.R.id.tvDueDate, 23);
        sViewsWithIds.put(com.obdetra.android.R.id.view_divider, 24);
        sViewsWithIds.put(com.obdetra.android.R.id.btnRepayNow, 25);
        sViewsWithIds.put(com.obdetra.android.R.id.rv_auto_debit, 26);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_features_instant, 27);
        sViewsWithIds.put(com.obdetra.android.R.id.card_feature_instant_cash, 28);
        sViewsWithIds.put(com.obdetra.android.R.id.view_pager, 29);
        sViewsWithIds.put(com.airbnb.lottie.R.id.reverse, 30);
        sViewsWithIds.put(com.obdetra.android.R.id.skip, 31);
        sViewsWithIds.put(com.obdetra.android.R.id.stories, 32);
    }

    // Clears the dirty flags and runs the included toolbar's bindings.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the toolbar runs, so only the toolbar's state can still
            // count as pending afterwards.
            dirtyFlags = 0;
        }
        executeBindingsOn(includedContent);
    }

    // Pending while this binding or the included toolbar is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding's flag is 0, so a dirty toolbar alone still makes
        // the screen pending.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public FragmentInstantCashAvailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Java permits nothing before this(...), so the lookup runs inside the argument list.
        this(bindingComponent, root, mapBindings
                (bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentInstantCashAvailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Arguments follow the superclass
        // constructor's parameter order, not slot order: the barrier from slot 8 comes first and
        // the toolbar binding from slot 1 is fifth. Each cast must match the slot's real type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[25]
                , (com.google.android.material.card.MaterialCardView) bindings[11]
                , (com.google.android.material.card.MaterialCardView) bindings[28]
                , (app.databinding.CommonToolbarBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.obdetra.android.ui.main.views.custom.FibeCirProgressBar) bindings[13]
                , (android.view.View) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (android.view.View) bindings[31]
                , (com.obdetra.android.ui.main.views.custom.StoriesProgressView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.view.View) bindings[24]
                , (androidx.viewpager2.widget.ViewPager2) bindings[29]
        );
        // Makes this binding the toolbar binding's container, so a rebind the toolbar requests is
        // forwarded here and run through executeBindings.
        setContainedBinding(this.includedContent);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the root's plain tag; setRootTag then attaches this binding
        // to the root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call must stay last: invalidateAll() dereferences includedContent, so it cannot run before the
        // superclass constructor returns.
        invalidateAll();
    }

    // Marks everything dirty, including the included toolbar.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; hasPendingBindings only compares the flag
            // with 0.
            this.dirtyFlags = 2;
        }
        // The toolbar is dirtied too, so hasPendingBindings() stays true until both this binding and the toolbar
        // are cleared.
        includedContent.invalidateAll();
        // Schedules the rebind instead of running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }
}

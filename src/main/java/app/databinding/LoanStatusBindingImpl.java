/*
 * Binds a layout that embeds a shared toolbar layout. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a 66-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 holds the included toolbar's own binding, and slots 2 to 65 hold the
 * views listed in sViewsWithIds. The private constructor casts those slots for the superclass.
 * There are no layout variables, so the dirty flags only mark pending work. Rebinds, invalidations
 * and pending checks are each passed on to the toolbar binding so parent and child stay in step.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class LoanStatusBindingImpl extends LoanStatusBinding {

    /**
     * Describes the layouts included inside this one; mapBindings uses it to create a binding for
     * the included toolbar and put that binding in its reserved slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; mapBindings captures only the views whose ids
     * are listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 66 slots as the bindings array so that include indexes and binding
        // indexes line up.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // Registers one include inside the view at slot 0. The element tagged common_toolbar is
        // bound with the common_toolbar layout and its binding is stored at slot 1, which is why
        // no id entry below uses slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"common_toolbar"},
                new int[]{1},
                new int[]{R.layout.common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 is the include; this id is
        // read from a library's R class rather than from the app's own.
        sViewsWithIds.put(com.razorpay.R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.card_instant_cash_process, 3);
        sViewsWithIds.put(R.id.cl_top, 4);
        sViewsWithIds.put(R.id.img_instant_cash, 5);
        sViewsWithIds.put(R.id.txt_loan_process_status, 6);
        sViewsWithIds.put(R.id.txt_loan_amount, 7);
        sViewsWithIds.put(R.id.cl_bank_name, 8);
        sViewsWithIds.put(R.id.txt_bank_name, 9);
        sViewsWithIds.put(R.id.txt_date, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.img_tick_started, 12);
        sViewsWithIds.put(R.id.txt_started, 13);
        sViewsWithIds.put(R.id.view_line_started, 14);
        sViewsWithIds.put(R.id.img_tick_process, 15);
        sViewsWithIds.put(R.id.txt_process, 16);
        sViewsWithIds.put(R.id.view_line_process, 17);
        sViewsWithIds.put(R.id.img_tick_complete, 18);
        sViewsWithIds.put(R.id.txt_completed, 19);
        sViewsWithIds.put(R.id.img_fail, 20);
        sViewsWithIds.put(R.id.txt_fail_title, 21);
        sViewsWithIds.put(R.id.txt_fail_msg, 22);
        sViewsWithIds.put(R.id.txt_first_emi_title, 23);
        sViewsWithIds.put(R.id.txt_first_emi_date, 24);
        sViewsWithIds.put(R.id.view_line, 25);
        sViewsWithIds.put(R.id.txt_emi_title, 26);
        sViewsWithIds.put(R.id.txt_emi_amount, 27);
        sViewsWithIds.put(R.id.view_line3, 28);
        sViewsWithIds.put(R.id.group_completed_layout, 29);
        sViewsWithIds.put(R.id.tvTPLoanAccNoLabel, 30);
        sViewsWithIds.put(R.id.tvTPLoanAccNo, 31);
        sViewsWithIds.put(R.id.tpLine1, 32);
        sViewsWithIds.put(R.id.tvTPLoanAmtLabel, 33);
        sViewsWithIds.put(R.id.tvTPLoanAmt, 34);
        sViewsWithIds.put(R.id.tpLine2, 35);
        sViewsWithIds.put(R.id.tvTPTenureLabel, 36);
        sViewsWithIds.put(R.id.tvTPTenure, 37);
        sViewsWithIds.put(R.id.tpLine3, 38);
        sViewsWithIds.put(R.id.tvTPIntRateLabel, 39);
        sViewsWithIds.put(R.id.tvTPIntRate, 40);
        sViewsWithIds.put(R.id.tpLine4, 41);
        sViewsWithIds.put(R.id.tvTPLenderLabel, 42);
        sViewsWithIds.put(R.id.tvTPLender, 43);
        sViewsWithIds.put(R.id.tpLine5, 44);
        sViewsWithIds.put(R.id.tvTPReceiptLabel, 45);
        sViewsWithIds.put(R.id.tvTPReceipt, 46);
        sViewsWithIds.put(R.id.tpLine6, 47);
        sViewsWithIds.put(R.id.tvTPEmi1stLabel, 48);
        sViewsWithIds.put(R.id.tvTPEmi1st, 49);
        sViewsWithIds.put(R.id.cvTPFooter, 50);
        sViewsWithIds.put(R.id.tvTPQuestion, 51);
        sViewsWithIds.put(R.id.tvTPFooter, 52);
        sViewsWithIds.put(R.id.third_party_group_completed_layout, 53);
        sViewsWithIds.put(R.id.group_fail_layout, 54);
        sViewsWithIds.put(R.id.card_payment_status, 55);
        sViewsWithIds.put(R.id.txt_basics_payment_status, 56);
        sViewsWithIds.put(R.id.rv_payment_status, 57);
        sViewsWithIds.put(R.id.rv_auto_debit, 58);
        sViewsWithIds.put(R.id.card_instant_cash_completed, 59);
        sViewsWithIds.put(R.id.txt_refer_right, 60);
        sViewsWithIds.put(R.id.txt_follow_simple, 61);
        sViewsWithIds.put(R.id.txt_refer_now, 62);
        sViewsWithIds.put(R.id.barrier_image, 63);
        sViewsWithIds.put(R.id.img_art_board, 64);
        // The last slot is 65, so the array needs 66 entries, which matches the count given to
        // both mapBindings and IncludedLayouts.
        sViewsWithIds.put(R.id.btnOkay, 65);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits are set so that a fresh instance counts as having pending work before invalidateAll()
     * overwrites the value.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point after inflation: it collects the views into the slot array, then delegates to
     * the private constructor, which does the casting.
     */
    public LoanStatusBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    private LoanStatusBindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.NonNull Object[] bindings) {
        // The third argument, 1, is the number of local observable field slots the superclass sets
        // aside. The remaining arguments are slots cast to view types and must follow the
        // superclass constructor's parameter order. Changing an element's type in the layout, or
        // the slot table above, means updating both the cast and its position.
        super(
                bindingComponent,
                root,
                1,
                (androidx.constraintlayout.widget.Barrier) bindings[
                        11],
                (androidx.constraintlayout.widget.Barrier) bindings[
                        63],
                (com.google.android.material.button.MaterialButton) bindings[
                        65],
                (com.google.android.material.card.MaterialCardView) bindings[
                        59],
                (com.google.android.material.card.MaterialCardView) bindings[
                        3],
                (com.google.android.material.card.MaterialCardView) bindings[
                        55],
                (CommonToolbarBinding) bindings[
                        1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[
                        8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[
                        4],
                (com.google.android.material.card.MaterialCardView) bindings[
                        50],
                (androidx.constraintlayout.widget.Group) bindings[
                        29],
                (androidx.constraintlayout.widget.Group) bindings[
                        54],
                (androidx.appcompat.widget.AppCompatImageView) bindings[
                        64],
                (androidx.appcompat.widget.AppCompatImageView) bindings[
                        20],
                (androidx.appcompat.widget.AppCompatImageView) bindings[
                        5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[
                        18],
                (androidx.appcompat.widget.AppCompatImageView) bindings[
                        15],
                (androidx.appcompat.widget.AppCompatImageView) bindings[
                        12],
                (androidx.recyclerview.widget.RecyclerView) bindings[
                        58],
                (androidx.recyclerview.widget.RecyclerView) bindings[
                        57],
                (android.widget.ScrollView) bindings[
                        2],
                (androidx.constraintlayout.widget.Group) bindings[
                        53],
                (android.view.View) bindings[
                        32],
                (android.view.View) bindings[
                        35],
                (android.view.View) bindings[
                        38],
                (android.view.View) bindings[
                        41],
                (android.view.View) bindings[
                        44],
                (android.view.View) bindings[
                        47],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        49],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        48],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        52],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        40],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        39],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        43],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        42],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        31],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        30],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        34],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        33],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        51],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        46],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        45],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        37],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        36],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        56],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        19],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        27],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        26],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        22],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        21],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        24],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        23],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        61],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        62],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        60],
                (androidx.appcompat.widget.AppCompatTextView) bindings[
                        13],
                (android.view.View) bindings[
                        25],
                (android.view.View) bindings[
                        28],
                (android.view.View) bindings[
                        17],
                (android.view.View) bindings[
                        14]);
        // initialize components
        setContainedBinding(this.toolbarBinding);
        // Slot 0 is the root ConstraintLayout and is not among the arguments passed to the
        // superclass, so this class keeps it itself. Before this, setContainedBinding has linked
        // the toolbar binding to this one as its containing binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared before setRootTag
        // stores this binding on the root view, where lookups from that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll() here sets the flags to 0x2, so the first hasPendingBindings() call reports pending work.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so an invalidateAll() made during
            // that run leaves 0x2 set and is kept as new pending work. Nothing is bound at this
            // level.
            mDirtyFlags = 0x0L;
        }
        // executeBindingsOn runs the toolbar binding's pending work now, so the included layout is
        // refreshed whenever this binding runs.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, under the lock. The lock is released before
            // the toolbar is asked, so it is not held while the child checks its own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too, even when
        // this binding's own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This replaces all flag bits with 0x2 rather than OR-ing them in. It then forwards invalidateAll() to the
     * toolbar binding before calling requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After the initial all-ones value, the flags only ever hold 0x2 or 0, and
            // hasPendingBindings() treats any non-zero value as pending.
            mDirtyFlags = 0x2L;
        }
        // This makes the child report pending bindings as well until it runs.
        toolbarBinding.invalidateAll();
        // requestRebind schedules a later executeBindings() run rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty, even
        // though one local field slot was reserved.
        return false;
    }
}

/*
 * Binds the instant-cash process screen. A 78-slot array is filled from the layout's views, and
 * the base class receives them as typed fields, including a nested binding for the included
 * toolbar. No variables or expressions are bound, so the dirty flags only record that a pass is
 * pending, and each pass clears them and runs the toolbar's bindings. invalidateAll,
 * hasPendingBindings and executeBindings all forward to the toolbar binding, which keeps the pair
 * in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class InstantCashProcessBindingImpl extends InstantCashProcessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 78 slots cover indexes 0 to 77: the root at 0, the toolbar include at 1, and the ids
        // mapped below at 2 through 77.
        sIncludes = new ViewDataBinding.IncludedLayouts(78);
        // The include inside the root view (slot 0) is the common_toolbar layout, and its binding
        // goes into slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"common_toolbar"},
                new int[]{1},
                new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        // This id is taken from the razorpay library's R class, so slot 2 is filled only by a view
        // whose id equals that value.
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
        sViewsWithIds.put(R.id.group_completed_layout, 23);
        sViewsWithIds.put(R.id.txt_first_emi_title, 24);
        sViewsWithIds.put(R.id.txt_first_emi_date, 25);
        sViewsWithIds.put(R.id.view_line, 26);
        sViewsWithIds.put(R.id.txt_emi_title, 27);
        sViewsWithIds.put(R.id.txt_emi_amount, 28);
        sViewsWithIds.put(R.id.group_top_up_loan, 29);
        sViewsWithIds.put(R.id.view_line_2, 30);
        sViewsWithIds.put(R.id.txt_top_up_loan_title, 31);
        sViewsWithIds.put(R.id.ivLoanInfo, 32);
        sViewsWithIds.put(R.id.txt_top_up_loan_amount, 33);
        sViewsWithIds.put(R.id.viewCalender, 34);
        sViewsWithIds.put(R.id.txt_calender_lbl, 35);
        sViewsWithIds.put(R.id.txt_sync_now, 36);
        sViewsWithIds.put(R.id.third_party_group_completed_layout, 37);
        sViewsWithIds.put(R.id.tvTPLoanAccNoLabel, 38);
        sViewsWithIds.put(R.id.tvTPLoanAccNo, 39);
        sViewsWithIds.put(R.id.tpLine1, 40);
        sViewsWithIds.put(R.id.tvTPLoanAmtLabel, 41);
        sViewsWithIds.put(R.id.tvTPLoanAmt, 42);
        sViewsWithIds.put(R.id.tpLine2, 43);
        sViewsWithIds.put(R.id.tvTPTenureLabel, 44);
        sViewsWithIds.put(R.id.tvTPTenure, 45);
        sViewsWithIds.put(R.id.tpLine3, 46);
        sViewsWithIds.put(R.id.tvTPIntRateLabel, 47);
        sViewsWithIds.put(R.id.tvTPIntRate, 48);
        sViewsWithIds.put(R.id.tpLine4, 49);
        sViewsWithIds.put(R.id.tvTPLenderLabel, 50);
        sViewsWithIds.put(R.id.tvTPLender, 51);
        sViewsWithIds.put(R.id.tpLine5, 52);
        sViewsWithIds.put(R.id.tvTPReceiptLabel, 53);
        sViewsWithIds.put(R.id.tvTPReceipt, 54);
        sViewsWithIds.put(R.id.tpLine6, 55);
        sViewsWithIds.put(R.id.tvTPEmi1stLabel, 56);
        sViewsWithIds.put(R.id.tvTPEmi1st, 57);
        sViewsWithIds.put(R.id.cvTPFooter, 58);
        sViewsWithIds.put(R.id.tvTPQuestion, 59);
        sViewsWithIds.put(R.id.tvTPFooter, 60);
        // group_fail_layout is cast to Group in the constructor, while the groups at 23, 29 and 37
        // are cast to ConstraintLayout. Changing a view's type in the layout means changing its
        // cast there.
        sViewsWithIds.put(R.id.group_fail_layout, 61);
        sViewsWithIds.put(R.id.card_payment_status, 62);
        sViewsWithIds.put(R.id.txt_basics_payment_status, 63);
        sViewsWithIds.put(R.id.rv_payment_status, 64);
        sViewsWithIds.put(R.id.rv_auto_debit, 65);
        sViewsWithIds.put(R.id.card_insurance, 66);
        sViewsWithIds.put(R.id.txt_insurance_title, 67);
        sViewsWithIds.put(R.id.txt_insurance_uin, 68);
        sViewsWithIds.put(R.id.txt_view_details, 69);
        sViewsWithIds.put(R.id.img_insurance_card, 70);
        sViewsWithIds.put(R.id.card_instant_cash_completed, 71);
        sViewsWithIds.put(R.id.txt_refer_right, 72);
        sViewsWithIds.put(R.id.txt_follow_simple, 73);
        sViewsWithIds.put(R.id.txt_refer_now, 74);
        sViewsWithIds.put(R.id.barrier_image, 75);
        sViewsWithIds.put(R.id.img_art_board, 76);
        // btnOkay takes the last slot, 77, which is why the arrays are sized 78. A new id needs
        // the size raised both in IncludedLayouts and in the mapBindings call.
        sViewsWithIds.put(R.id.btnOkay, 77);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * All bits are set at construction, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to the single full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public InstantCashProcessBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array by the slot numbers above. A
        // slot whose view is not found stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }

    private InstantCashProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 1 is the count of local observable fields. The casts follow the parameter order of
        // the base constructor, not slot order, so objects[11] (barrier) goes first and
        // objects[75] (barrier_image) second. A cast that doesn't match the real view type fails
        // here with a ClassCastException.
        super(bindingComponent, root, 1
                , (Barrier) objects[11]
                , (Barrier) objects[75]
                , (MaterialButton) objects[77]
                , (MaterialCardView) objects[71]
                , (MaterialCardView) objects[3]
                , (MaterialCardView) objects[66]
                , (MaterialCardView) objects[62]
                , (CommonToolbarBinding) objects[1]
                , (ConstraintLayout) objects[8]
                , (ConstraintLayout) objects[4]
                , (MaterialCardView) objects[58]
                , (ConstraintLayout) objects[23]
                , (Group) objects[61]
                , (ConstraintLayout) objects[29]
                , (AppCompatImageView) objects[76]
                , (AppCompatImageView) objects[20]
                , (AppCompatImageView) objects[5]
                , (AppCompatImageView) objects[70]
                , (AppCompatImageView) objects[18]
                , (AppCompatImageView) objects[15]
                , (AppCompatImageView) objects[12]
                , (AppCompatImageView) objects[32]
                , (RecyclerView) objects[65]
                , (RecyclerView) objects[64]
                , (ScrollView) objects[2]
                , (ConstraintLayout) objects[37]
                , (View) objects[40]
                , (View) objects[43]
                , (View) objects[46]
                , (View) objects[49]
                , (View) objects[52]
                , (View) objects[55]
                , (AppCompatTextView) objects[57]
                , (AppCompatTextView) objects[56]
                , (AppCompatTextView) objects[60]
                , (AppCompatTextView) objects[48]
                , (AppCompatTextView) objects[47]
                , (AppCompatTextView) objects[51]
                , (AppCompatTextView) objects[50]
                , (AppCompatTextView) objects[39]
                , (AppCompatTextView) objects[38]
                , (AppCompatTextView) objects[42]
                , (AppCompatTextView) objects[41]
                , (AppCompatTextView) objects[59]
                , (AppCompatTextView) objects[54]
                , (AppCompatTextView) objects[53]
                , (AppCompatTextView) objects[45]
                , (AppCompatTextView) objects[44]
                , (AppCompatTextView) objects[9]
                , (AppCompatTextView) objects[63]
                , (AppCompatTextView) objects[35]
                , (AppCompatTextView) objects[19]
                , (AppCompatTextView) objects[10]
                , (AppCompatTextView) objects[28]
                , (AppCompatTextView) objects[27]
                , (AppCompatTextView) objects[22]
                , (AppCompatTextView) objects[21]
                , (AppCompatTextView) objects[25]
                , (AppCompatTextView) objects[24]
                , (AppCompatTextView) objects[73]
                , (AppCompatTextView) objects[67]
                , (AppCompatTextView) objects[68]
                , (AppCompatTextView) objects[7]
                , (AppCompatTextView) objects[6]
                , (AppCompatTextView) objects[16]
                , (AppCompatTextView) objects[74]
                , (AppCompatTextView) objects[72]
                , (AppCompatTextView) objects[13]
                , (AppCompatTextView) objects[36]
                , (AppCompatTextView) objects[33]
                , (AppCompatTextView) objects[31]
                , (AppCompatTextView) objects[69]
                , (ConstraintLayout) objects[34]
                , (View) objects[26]
                , (View) objects[30]
                , (View) objects[17]
                , (View) objects[14]
        );
        // Registers the toolbar binding as a child, so a rebind it requests is routed to this
        // binding and runs with it.
        setContainedBinding(cardToolbar);
        this.mRootLayout = (ConstraintLayout) objects[0];
        // Clears the root's tag once mapping is done.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks a full rebind and schedules the first pass, and forwards the invalidation to the
        // toolbar as well.
        invalidateAll();
    }

    /**
     * Reports pending work if either this binding or the toolbar binding has any, so a caller that
     * waits on this binding also waits for the toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is bit 1. Bit 0 is left for the single local field declared in the super call,
            // and the next bit means rebind everything. With no local fields, as in
            // LoanStatementDetailsBindingImpl, the same flag is 1L.
            mDirtyFlags = 2L;
        }
        // The toolbar is invalidated too, because this binding's pass is what runs the toolbar's
        // bindings.
        cardToolbar.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    /**
     * Nothing in this layout has a binding expression, so a pass only clears the flags and then
     * runs the toolbar's pending bindings through executeBindingsOn.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the toolbar runs, so a request raised during that call
            // sets a new bit and leads to another pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(cardToolbar);
    }

    /**
     * No variables are declared, so every id is rejected, and false tells the caller the id was
     * not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed field is handled, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Connects the eight views of ESLoanRepaymentOptionsFragment to its fields and later disconnects
 * them. The constructor finds each id inside the source view, casts it to the field's type and
 * stores it in the fragment; ButterKnife's Utils throws when a required view is missing or has the
 * wrong type. unbind sets the same fields back to null and can be called only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESLoanRepaymentOptionsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set to null in unbind, and that is how a
     * repeated call is detected.
     */
    private ESLoanRepaymentOptionsFragment target;

    public ESLoanRepaymentOptionsFragment_ViewBinding(ESLoanRepaymentOptionsFragment target, View source) {
        this.target = target;

        // The "field '...'" text names the field in the error raised when the view is missing or
        // cannot be cast.
        target.mLayoutPayUpi = Utils.castView(Utils.findRequiredView(source, R.id.layout_pay_using_upi, "field 'mLayoutPayUpi'"), R.id.layout_pay_using_upi, "field 'mLayoutPayUpi'", LinearLayout.class);
        target.mLayoutPayUpiRp = Utils.castView(Utils.findRequiredView(source, R.id.layout_pay_using_upi_rp, "field 'mLayoutPayUpiRp'"), R.id.layout_pay_using_upi_rp, "field 'mLayoutPayUpiRp'", LinearLayout.class);
        target.mLayoutPayNeft = Utils.castView(Utils.findRequiredView(source, R.id.layout_pay_using_neft, "field 'mLayoutPayNeft'"), R.id.layout_pay_using_neft, "field 'mLayoutPayNeft'", LinearLayout.class);
        target.mLayoutPayNetBank = Utils.castView(Utils.findRequiredView(source, R.id.layout_pay_using_net_banking, "field 'mLayoutPayNetBank'"), R.id.layout_pay_using_net_banking, "field 'mLayoutPayNetBank'", LinearLayout.class);
        target.mLayoutPayDebitCard = Utils.castView(Utils.findRequiredView(source, R.id.layout_pay_using_debit_card, "field 'mLayoutPayDebitCard'"), R.id.layout_pay_using_debit_card, "field 'mLayoutPayDebitCard'", LinearLayout.class);

        target.mTextViewOrUpi = Utils.castView(Utils.findRequiredView(source, R.id.text_view_or_upi, "field 'mTextViewOrUpi'"), R.id.text_view_or_upi, "field 'mTextViewOrUpi'", TextView.class);
        target.mTextViewOrUpiRp = Utils.castView(Utils.findRequiredView(source, R.id.text_view_or_upi_rp, "field 'mTextViewOrUpiRp'"), R.id.text_view_or_upi_rp, "field 'mTextViewOrUpiRp'", TextView.class);
        target.mTextViewOrGoCash = Utils.castView(Utils.findRequiredView(source, R.id.text_view_or_go_cash, "field 'mTextViewOrGoCash'"), R.id.text_view_or_go_cash, "field 'mTextViewOrGoCash'", TextView.class);
    }

    @Override
    public void unbind() {
        ESLoanRepaymentOptionsFragment target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Nulls every field the constructor set, so views from a destroyed layout are not kept.
        target.mLayoutPayUpi = null;
        target.mLayoutPayUpiRp = null;
        target.mLayoutPayNeft = null;
        target.mLayoutPayNetBank = null;
        target.mLayoutPayDebitCard = null;
        target.mTextViewOrUpi = null;
        target.mTextViewOrUpiRp = null;
        target.mTextViewOrGoCash = null;
    }
}

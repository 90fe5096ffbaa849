/*
 * Binds fourteen views of the fee-summary layout into fields of ESEducationFeesSummaryFragment and
 * clears them again. The constructor looks up each id in the given source view and assigns the
 * cast result straight to the fragment field. unbind drops the held fragment reference first and
 * then nulls every field the constructor set. The two must run in that order and unbind only once,
 * because the held target is the only record of whether the bindings are live.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESEducationFeesSummaryFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private ESEducationFeesSummaryFragment target;

    /**
     * Each lookup goes through findRequiredView, which throws when the id is absent from source,
     * and castView, which throws when the found view is not of the listed class. A layout missing
     * any of these ids therefore fails here instead of leaving a null field.
     */
    public ESEducationFeesSummaryFragment_ViewBinding(ESEducationFeesSummaryFragment target, View source) {
        this.target = target;

        target.mTextViewFeeAmount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_fee_amount, "field 'mTextViewFeeAmount'"), R.id.text_view_fee_amount, "field 'mTextViewFeeAmount'", TextView.class);
        target.mTextViewLoanAmount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_loan_amount, "field 'mTextViewLoanAmount'"), R.id.text_view_loan_amount, "field 'mTextViewLoanAmount'", TextView.class);
        target.mTextViewEmiFirst = Utils.castView(Utils.findRequiredView(source, R.id.text_view_emi_first, "field 'mTextViewEmiFirst'"), R.id.text_view_emi_first, "field 'mTextViewEmiFirst'", TextView.class);
        target.mTextViewEmiLast = Utils.castView(Utils.findRequiredView(source, R.id.text_view_emi_last, "field 'mTextViewEmiLast'"), R.id.text_view_emi_last, "field 'mTextViewEmiLast'", TextView.class);
        // The next button is bound as a TextView, so any view class extending TextView passes the
        // cast, a Button included.
        target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", TextView.class);
        target.mTextViewEmiAmount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_emi_amount, "field 'mTextViewEmiAmount'"), R.id.text_view_emi_amount, "field 'mTextViewEmiAmount'", TextView.class);
        target.mTextViewProcessInterest = Utils.castView(Utils.findRequiredView(source, R.id.text_view_processing_interest_stamp_view, "field 'mTextViewProcessInterest'"), R.id.text_view_processing_interest_stamp_view, "field 'mTextViewProcessInterest'", TextView.class);
        // The EMI selector is the only Spinner here and the promo input below the only EditText,
        // so the layout must keep those widget types.
        target.mSpinnerSelectEmi = Utils.castView(Utils.findRequiredView(source, R.id.spinner_select_emi, "field 'mSpinnerSelectEmi'"), R.id.spinner_select_emi, "field 'mSpinnerSelectEmi'", Spinner.class);
        target.mEditTextPromoCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_promo_code, "field 'mEditTextPromoCode'"), R.id.edit_text_promo_code, "field 'mEditTextPromoCode'", EditText.class);
        target.mTextViewApply = Utils.castView(Utils.findRequiredView(source, R.id.text_view_apply, "field 'mTextViewApply'"), R.id.text_view_apply, "field 'mTextViewApply'", TextView.class);
        target.mTextViewPromoMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_promo_message, "field 'mTextViewPromoMessage'"), R.id.text_view_promo_message, "field 'mTextViewPromoMessage'", TextView.class);
        // Fields are written directly, so each one must be accessible from this package and not
        // private.
        target.cbCWAgreement = Utils.castView(Utils.findRequiredView(source, R.id.cb_cw_agreement, "field 'cbCWAgreement'"), R.id.cb_cw_agreement, "field 'cbCWAgreement'", CheckBox.class);
        target.txtCwAgreement = Utils.castView(Utils.findRequiredView(source, R.id.tv_cw_agreement, "field 'txtCwAgreement'"), R.id.tv_cw_agreement, "field 'txtCwAgreement'", TextView.class);
        target.mTextViewLender = Utils.castView(Utils.findRequiredView(source, R.id.text_view_lender_name, "field 'mTextViewLender'"), R.id.text_view_lender_name, "field 'mTextViewLender'", TextView.class);
    }

    @Override
    public void unbind() {
        ESEducationFeesSummaryFragment target = this.target;
        // A second call finds the target already null and throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here every one of the fourteen fields is null, so fragment code running after
        // unbind must not touch them.
        target.mTextViewFeeAmount = null;
        target.mTextViewLoanAmount = null;
        target.mTextViewEmiFirst = null;
        target.mTextViewEmiLast = null;
        target.mButtonNext = null;
        target.mTextViewEmiAmount = null;
        target.mTextViewProcessInterest = null;
        target.mSpinnerSelectEmi = null;
        target.mEditTextPromoCode = null;
        target.mTextViewApply = null;
        target.mTextViewPromoMessage = null;
        target.cbCWAgreement = null;
        target.txtCwAgreement = null;
        target.mTextViewLender = null;
    }
}

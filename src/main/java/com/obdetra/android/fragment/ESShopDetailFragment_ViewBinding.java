/*
 * Binds ESShopDetailFragment's annotated view fields to views in an inflated layout and clears
 * them again later. The constructor looks up each required view by id and casts it to the field's
 * declared type. unbind nulls every field and the stored target, so each binding can be unbound
 * only once; the fragment calls it from onDestroyView.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

/**
 * Holds the bound fragment until unbind runs; null afterwards marks the bindings as cleared.
 */
public class ESShopDetailFragment_ViewBinding implements Unbinder {
    private ESShopDetailFragment target;

    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails here instead
     * of leaving a null field, and the quoted field name appears in the error message.
     */
    public ESShopDetailFragment_ViewBinding(ESShopDetailFragment target, View source) {
        this.target = target;

        // castView checks the found view against the given class, so an id whose view has a
        // different type fails at bind time.
        target.mConfirm = Utils.castView(Utils.findRequiredView(source, R.id.button_confirm, "field 'mConfirm'"), R.id.button_confirm, "field 'mConfirm'", TextView.class);
        target.mTextViewAvailLimit = Utils.castView(Utils.findRequiredView(source, R.id.text_view_avail_limit, "field 'mTextViewAvailLimit'"), R.id.text_view_avail_limit, "field 'mTextViewAvailLimit'", TextView.class);
        target.mEditTextLoanAmount = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_enter_amount, "field 'mEditTextLoanAmount'"), R.id.edit_text_enter_amount, "field 'mEditTextLoanAmount'", EditText.class);
        target.mTextViewLoanAmount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_loan_amount_value, "field 'mTextViewLoanAmount'"), R.id.text_view_loan_amount_value, "field 'mTextViewLoanAmount'", TextView.class);
        target.mTextViewEmiAmount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_emi_amount_value, "field 'mTextViewEmiAmount'"), R.id.text_view_emi_amount_value, "field 'mTextViewEmiAmount'", TextView.class);
        target.mTextViewEmiFirst = Utils.castView(Utils.findRequiredView(source, R.id.text_view_emi_first_value, "field 'mTextViewEmiFirst'"), R.id.text_view_emi_first_value, "field 'mTextViewEmiFirst'", TextView.class);
        target.mTextViewEmiLast = Utils.castView(Utils.findRequiredView(source, R.id.text_view_emi_last_value, "field 'mTextViewEmiLast'"), R.id.text_view_emi_last_value, "field 'mTextViewEmiLast'", TextView.class);
        target.mTextViewTransferType = Utils.castView(Utils.findRequiredView(source, R.id.text_view_transfer_type_value, "field 'mTextViewTransferType'"), R.id.text_view_transfer_type_value, "field 'mTextViewTransferType'", TextView.class);
        target.mButtonConfirmCash = Utils.castView(Utils.findRequiredView(source, R.id.button_confirm_cash, "field 'mButtonConfirmCash'"), R.id.button_confirm_cash, "field 'mButtonConfirmCash'", TextView.class);
        target.mEditTextPromoCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_promo_code, "field 'mEditTextPromoCode'"), R.id.edit_text_promo_code, "field 'mEditTextPromoCode'", EditText.class);
        target.mTextViewApply = Utils.castView(Utils.findRequiredView(source, R.id.text_view_apply, "field 'mTextViewApply'"), R.id.text_view_apply, "field 'mTextViewApply'", TextView.class);
        target.mTextViewPromoMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_promo_message, "field 'mTextViewPromoMessage'"), R.id.text_view_promo_message, "field 'mTextViewPromoMessage'", TextView.class);
        target.mTextViewProcessInterest = Utils.castView(Utils.findRequiredView(source, R.id.text_view_processing_interest_view, "field 'mTextViewProcessInterest'"), R.id.text_view_processing_interest_view, "field 'mTextViewProcessInterest'", TextView.class);
        target.mCardViewTextField = Utils.castView(Utils.findRequiredView(source, R.id.card_view_edit_text_fields, "field 'mCardViewTextField'"), R.id.card_view_edit_text_fields, "field 'mCardViewTextField'", CardView.class);
        target.mEditTextEmpCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_employee_code, "field 'mEditTextEmpCode'"), R.id.edit_text_employee_code, "field 'mEditTextEmpCode'", EditText.class);
        target.mEditTextEmail = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_email, "field 'mEditTextEmail'"), R.id.edit_text_email, "field 'mEditTextEmail'", EditText.class);
    }

    @Override
    public void unbind() {
        ESShopDetailFragment target = this.target;
        // A second unbind call throws IllegalStateException rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as used before the fields are nulled.
        this.target = null;

        // Dropping these references lets the destroyed view hierarchy be garbage-collected while
        // the fragment instance itself stays alive.
        target.mConfirm = null;
        target.mTextViewAvailLimit = null;
        target.mEditTextLoanAmount = null;
        target.mTextViewLoanAmount = null;
        target.mTextViewEmiAmount = null;
        target.mTextViewEmiFirst = null;
        target.mTextViewEmiLast = null;
        target.mTextViewTransferType = null;
        target.mButtonConfirmCash = null;
        target.mEditTextPromoCode = null;
        target.mTextViewApply = null;
        target.mTextViewPromoMessage = null;
        target.mTextViewProcessInterest = null;
        target.mCardViewTextField = null;
        target.mEditTextEmpCode = null;
        target.mEditTextEmail = null;
    }
}

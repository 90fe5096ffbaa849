/*
 * Connects the fragment's view fields to the inflated layout and releases them again. The
 * constructor looks up each required id in the source view, casts it to the field's type and
 * assigns it to the target, so a missing view or a wrong type fails at construction. unbind nulls
 * every field and the stored target, so it can succeed only once per binding.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESCreditCardEMIDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. It is null afterwards, which is how a second unbind is
   * detected.
   */
  private ESCreditCardEMIDetailFragment target;

  /**
   * Expects source to be the inflated root. ButterKnife.bind in the fragment's onCreateView
   * creates this binding and returns it as the Unbinder that onDestroyView later calls.
   */
  public ESCreditCardEMIDetailFragment_ViewBinding(ESCreditCardEMIDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup passes the field name so that a failure message says which field could not be
    // found or cast.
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
    // The HR card and the two fields inside it are bound even while the card is hidden, so the
    // fragment can read them at any time while bound.
    target.mCardViewTextField = Utils.castView(Utils.findRequiredView(source, R.id.card_view_edit_text_fields, "field 'mCardViewTextField'"), R.id.card_view_edit_text_fields, "field 'mCardViewTextField'", CardView.class);
    target.mEditTextEmpCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_employee_code, "field 'mEditTextEmpCode'"), R.id.edit_text_employee_code, "field 'mEditTextEmpCode'", EditText.class);
    target.mEditTextEmail = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_email, "field 'mEditTextEmail'"), R.id.edit_text_email, "field 'mEditTextEmail'", EditText.class);
    target.svCCEmiCalculator = Utils.castView(Utils.findRequiredView(source, R.id.svCCEmiCalculator, "field 'svCCEmiCalculator'"), R.id.svCCEmiCalculator, "field 'svCCEmiCalculator'", ScrollView.class);
    target.cardViewButton = Utils.castView(Utils.findRequiredView(source, R.id.card_view_button, "field 'cardViewButton'"), R.id.card_view_button, "field 'cardViewButton'", CardView.class);
  }

  @Override
  public void unbind() {
    ESCreditCardEMIDetailFragment target = this.target;
    // A second call finds the target already cleared and throws IllegalStateException instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the destroyed view hierarchy while
    // the fragment instance itself lives on.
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
    target.svCCEmiCalculator = null;
    target.cardViewButton = null;
  }
}

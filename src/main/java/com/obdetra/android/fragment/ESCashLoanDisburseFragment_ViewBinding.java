/*
 * Connects the loan disbursal fragment's view fields to its inflated layout, then releases them
 * again. The constructor looks up each view by resource id in the given root and casts it to the
 * field's declared type, assigning seventeen fields directly on the fragment. unbind sets the same
 * seventeen fields back to null. One instance serves one inflated view: it is built after
 * inflation and may be unbound only once, because a second call throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ESCashLoanDisburseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ESCashLoanDisburseFragment target;

  /**
   * The source view must contain every id below. findRequiredView fails with an error naming the
   * quoted field when an id is missing, and castView fails when the found view is not of the given
   * class. A layout change that drops or retypes a view therefore breaks here at bind time rather
   * than later.
   */
  public ESCashLoanDisburseFragment_ViewBinding(ESCashLoanDisburseFragment target, View source) {
    this.target = target;

    target.mTextViewAvailableLimit = Utils.castView(Utils.findRequiredView(source, R.id.text_view_avail_limit_value, "field 'mTextViewAvailableLimit'"), R.id.text_view_avail_limit_value, "field 'mTextViewAvailableLimit'", TextView.class);
    target.mCardViewLimit = Utils.castView(Utils.findRequiredView(source, R.id.card_view_limit, "field 'mCardViewLimit'"), R.id.card_view_limit, "field 'mCardViewLimit'", CardView.class);
    target.mEditTextAmount = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_enter_amount, "field 'mEditTextAmount'"), R.id.edit_text_enter_amount, "field 'mEditTextAmount'", EditText.class);
    target.textViewRepayAmountShow = Utils.castView(Utils.findRequiredView(source, R.id.text_view_repay_amount, "field 'textViewRepayAmountShow'"), R.id.text_view_repay_amount, "field 'textViewRepayAmountShow'", TextView.class);
    target.mEditTextPromoCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_promo_code, "field 'mEditTextPromoCode'"), R.id.edit_text_promo_code, "field 'mEditTextPromoCode'", EditText.class);
    target.mTextViewApply = Utils.castView(Utils.findRequiredView(source, R.id.text_view_apply, "field 'mTextViewApply'"), R.id.text_view_apply, "field 'mTextViewApply'", TextView.class);
    target.mTextViewPromoMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_promo_message, "field 'mTextViewPromoMessage'"), R.id.text_view_promo_message, "field 'mTextViewPromoMessage'", TextView.class);
    target.mLoadingIndicatorView = Utils.castView(Utils.findRequiredView(source, R.id.av_indicator_view, "field 'mLoadingIndicatorView'"), R.id.av_indicator_view, "field 'mLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.mRelativeLayoutAmountCard = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_repay_amount_card, "field 'mRelativeLayoutAmountCard'"), R.id.rel_lay_repay_amount_card, "field 'mRelativeLayoutAmountCard'", RelativeLayout.class);
    // The field is typed TextView, so the view with id button_next may be any TextView subclass,
    // including a Button.
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", TextView.class);
    target.mTextViewProcessingRoi = Utils.castView(Utils.findRequiredView(source, R.id.text_view_processing_roi, "field 'mTextViewProcessingRoi'"), R.id.text_view_processing_roi, "field 'mTextViewProcessingRoi'", TextView.class);
    target.mTextViewRepayAmount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_repay_amount_message, "field 'mTextViewRepayAmount'"), R.id.text_view_repay_amount_message, "field 'mTextViewRepayAmount'", TextView.class);
    target.mCardViewTextField = Utils.castView(Utils.findRequiredView(source, R.id.card_view_edit_text_fields, "field 'mCardViewTextField'"), R.id.card_view_edit_text_fields, "field 'mCardViewTextField'", CardView.class);
    target.mCardViewRebate = Utils.castView(Utils.findRequiredView(source, R.id.card_view_rebate, "field 'mCardViewRebate'"), R.id.card_view_rebate, "field 'mCardViewRebate'", CardView.class);
    target.mTextViewRebateMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_rebate_message, "field 'mTextViewRebateMessage'"), R.id.text_view_rebate_message, "field 'mTextViewRebateMessage'", TextView.class);
    target.mEditTextEmpCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_employee_code, "field 'mEditTextEmpCode'"), R.id.edit_text_employee_code, "field 'mEditTextEmpCode'", EditText.class);
    target.mEditTextEmail = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_email, "field 'mEditTextEmail'"), R.id.edit_text_email, "field 'mEditTextEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the binding's own field can be cleared before the
    // fragment's fields are nulled through the local.
    ESCashLoanDisburseFragment target = this.target;
    // A second unbind, or one after the binding was cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases every bound view, so the fragment keeps no references into a view hierarchy
    // that is being destroyed. Fragment code that can run afterwards must null-check these fields.
    target.mTextViewAvailableLimit = null;
    target.mCardViewLimit = null;
    target.mEditTextAmount = null;
    target.textViewRepayAmountShow = null;
    target.mEditTextPromoCode = null;
    target.mTextViewApply = null;
    target.mTextViewPromoMessage = null;
    target.mLoadingIndicatorView = null;
    target.mRelativeLayoutAmountCard = null;
    target.mButtonNext = null;
    target.mTextViewProcessingRoi = null;
    target.mTextViewRepayAmount = null;
    target.mCardViewTextField = null;
    target.mCardViewRebate = null;
    target.mTextViewRebateMessage = null;
    target.mEditTextEmpCode = null;
    target.mEditTextEmail = null;
  }
}

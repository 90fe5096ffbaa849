/*
 * Links each @BindView field of ESRepaymentConfirmationFragment to its view in the inflated
 * layout, and clears those links again. The constructor looks up every id under the source view
 * and casts it to the field's type. If a view is missing or has the wrong class, it fails with a
 * message naming the field. unbind nulls every field and the stored target, so it can succeed only
 * once per binding.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaymentConfirmationFragment_ViewBinding implements Unbinder {

  /**
   * Fragment whose fields are filled in; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private ESRepaymentConfirmationFragment target;

  /**
   * source is the root view inflated in onCreateView; every id below must be found under it,
   * because all these bindings are required.
   */
  public ESRepaymentConfirmationFragment_ViewBinding(ESRepaymentConfirmationFragment target,
      View source) {
    this.target = target;

    // findRequiredView fails if the id is absent, and castView fails if the view is not a
    // RelativeLayout; both messages quote the field name.
    target.mRelativeLayoutHeader = Utils.castView(Utils.findRequiredView(source,
        R.id.rel_lay_header, "field 'mRelativeLayoutHeader'"),
        R.id.rel_lay_header, "field 'mRelativeLayoutHeader'", RelativeLayout.class);
    target.mImageViewBackground = Utils.castView(Utils.findRequiredView(source,
        R.id.image_view_background, "field 'mImageViewBackground'"),
        R.id.image_view_background, "field 'mImageViewBackground'", ImageView.class);
    target.mImageViewIcon = Utils.castView(Utils.findRequiredView(source,
        R.id.image_view_icon, "field 'mImageViewIcon'"),
        R.id.image_view_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewHeaderConfirmation = Utils.castView(Utils.findRequiredView(source,
        R.id.text_view_header_confirmation, "field 'mTextViewHeaderConfirmation'"),
        R.id.text_view_header_confirmation, "field 'mTextViewHeaderConfirmation'", TextView.class);
    target.mTextViewSubHeaderConfirmation = Utils.castView(Utils.findRequiredView(source,
        R.id.text_view_sub_header_confirmation, "field 'mTextViewSubHeaderConfirmation'"),
        R.id.text_view_sub_header_confirmation, "field 'mTextViewSubHeaderConfirmation'", TextView.class);
    target.mLinLayFailure = Utils.castView(Utils.findRequiredView(source,
        R.id.lin_lay_container_failure, "field 'mLinLayFailure'"),
        R.id.lin_lay_container_failure, "field 'mLinLayFailure'", LinearLayout.class);
    target.mLinLaySuccess = Utils.castView(Utils.findRequiredView(source,
        R.id.lin_lay_container_success, "field 'mLinLaySuccess'"),
        R.id.lin_lay_container_success, "field 'mLinLaySuccess'", LinearLayout.class);
    target.mTextViewTryAgain = Utils.castView(Utils.findRequiredView(source,
        R.id.text_view_try_again, "field 'mTextViewTryAgain'"),
        R.id.text_view_try_again, "field 'mTextViewTryAgain'", TextView.class);
    target.mTextViewReceiptNumber = Utils.castView(Utils.findRequiredView(source,
        R.id.text_view_receipt_number, "field 'mTextViewReceiptNumber'"),
        R.id.text_view_receipt_number, "field 'mTextViewReceiptNumber'", TextView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source,
        R.id.tvTitle, "field 'tvTitle'"),
        R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.castView(Utils.findRequiredView(source,
        R.id.tvMessage, "field 'tvMessage'"),
        R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.mTextViewPaymentDate = Utils.castView(Utils.findRequiredView(source,
        R.id.text_view_payment_date, "field 'mTextViewPaymentDate'"),
        R.id.text_view_payment_date, "field 'mTextViewPaymentDate'", TextView.class);
    target.mTextViewAmountPaid = Utils.castView(Utils.findRequiredView(source,
        R.id.text_view_amount_paid, "field 'mTextViewAmountPaid'"),
        R.id.text_view_amount_paid, "field 'mTextViewAmountPaid'", TextView.class);
    target.mLinLayNewLoanEligible = Utils.castView(Utils.findRequiredView(source,
        R.id.lin_lay_new_loan_eligible, "field 'mLinLayNewLoanEligible'"),
        R.id.lin_lay_new_loan_eligible, "field 'mLinLayNewLoanEligible'", LinearLayout.class);
    target.llPaymentDetails = Utils.castView(Utils.findRequiredView(source,
        R.id.llPaymentDetails, "field 'llPaymentDetails'"),
        R.id.llPaymentDetails, "field 'llPaymentDetails'", LinearLayout.class);
    target.layoutReferral = Utils.castView(Utils.findRequiredView(source,
        R.id.layout_referral, "field 'layoutReferral'"),
        R.id.layout_referral, "field 'layoutReferral'", LinearLayout.class);
    target.mTextViewCongratulationMsg = Utils.castView(Utils.findRequiredView(source,
        R.id.text_view_congratulation_message, "field 'mTextViewCongratulationMsg'"),
        R.id.text_view_congratulation_message, "field 'mTextViewCongratulationMsg'", TextView.class);
    // Bound as a Button, since the fragment sets its text and click listener.
    target.btnOk = Utils.castView(Utils.findRequiredView(source,
        R.id.btnOk, "field 'btnOk'"),
        R.id.btnOk, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    ESRepaymentConfirmationFragment target = this.target;
    // A second call finds target already null and throws, so unbinding twice does not go
    // unnoticed.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated call fails at the check above even though the fields are nulled
    // afterwards.
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed views; they stay null
    // until a new binding is made in the next onCreateView.
    target.mRelativeLayoutHeader = null;
    target.mImageViewBackground = null;
    target.mImageViewIcon = null;
    target.mTextViewHeaderConfirmation = null;
    target.mTextViewSubHeaderConfirmation = null;
    target.mLinLayFailure = null;
    target.mLinLaySuccess = null;
    target.mTextViewTryAgain = null;
    target.mTextViewReceiptNumber = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.mTextViewPaymentDate = null;
    target.mTextViewAmountPaid = null;
    target.mLinLayNewLoanEligible = null;
    target.llPaymentDetails = null;
    target.layoutReferral = null;
    target.mTextViewCongratulationMsg = null;
    target.btnOk = null;
  }
}

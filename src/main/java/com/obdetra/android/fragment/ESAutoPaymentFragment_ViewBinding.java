/*
 * Connects the widget fields of ESAutoPaymentFragment to the views of its inflated layout, and
 * later lets those fields go again, through the Butter Knife Unbinder contract. The constructor
 * looks up each required view by its resource id under a root view, checks and casts it to the
 * field's widget type, and writes it straight into the fragment's field. unbind() walks the same
 * fields in the same order and sets each back to null. The binding must be built after the layout
 * exists, and unbind() may run only once per binding, since a second call throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

/**
 * Holds the fragment whose fields it fills, so the same fields can be cleared later. There is no
 * other state, and nothing here depends on the fragment's own code.
 */
public class ESAutoPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the end of the constructor until unbind() runs; null afterwards, which is the
   * signal unbind() uses to reject a repeat call.
   */
  private ESAutoPaymentFragment target;

  /**
   * source must be the root of the fragment's layout, or a view that contains every id used below.
   * Each findRequiredView throws IllegalStateException when an id is absent, and each castView
   * throws when the found view is not of the requested class. The quoted "field '...'" text only
   * names the field in those exception messages. A lookup failure stops the constructor part way,
   * leaving the earlier fields set and the later ones unchanged.
   */
  public ESAutoPaymentFragment_ViewBinding(ESAutoPaymentFragment target, View source) {
    // Stored first so the binding holds its fragment even before any lookup runs.
    this.target = target;

    // The assignments are independent of each other, so their order does not matter to the result.
    // It matters only in that it matches the clearing order in unbind(), which keeps the two lists
    // easy to compare.
    target.mLinearLayoutParentLayout = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_parent_layout, "field 'mLinearLayoutParentLayout'"), R.id.lin_lay_parent_layout, "field 'mLinearLayoutParentLayout'", LinearLayout.class);
    // The id rel_lay_parent is cast to RelativeLayout, not LinearLayout, whatever the field name
    // suggests. The class passed to castView must match both the widget in the layout and the
    // field's declared type.
    target.mLinearLayoutParent = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_parent, "field 'mLinearLayoutParent'"), R.id.rel_lay_parent, "field 'mLinearLayoutParent'", RelativeLayout.class);
    target.mLinearLayoutNachRegisterationSteps = Utils.castView(Utils.findRequiredView(source, R.id.layout_nach_registration_steps, "field 'mLinearLayoutNachRegisterationSteps'"), R.id.layout_nach_registration_steps, "field 'mLinearLayoutNachRegisterationSteps'", LinearLayout.class);
    // The "Got it" control is bound as a TextView, so the fragment can only rely on TextView
    // behaviour through this field.
    target.btnGotIt = Utils.castView(Utils.findRequiredView(source, R.id.btnGotIt, "field 'btnGotIt'"), R.id.btnGotIt, "field 'btnGotIt'", TextView.class);
    target.mRelativeLayoutNachAboutRepayment = Utils.castView(Utils.findRequiredView(source, R.id.layout_nach_about_repayment, "field 'mRelativeLayoutNachAboutRepayment'"), R.id.layout_nach_about_repayment, "field 'mRelativeLayoutNachAboutRepayment'", RelativeLayout.class);
    // srStatusTitle, srStatusSubTitle and srStatusIcon are bound from ids with the same names. The
    // two icons are ImageViews and the two status texts are TextViews.
    target.srStatusTitle = Utils.castView(Utils.findRequiredView(source, R.id.srStatusTitle, "field 'srStatusTitle'"), R.id.srStatusTitle, "field 'srStatusTitle'", TextView.class);
    target.srStatusSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.srStatusSubTitle, "field 'srStatusSubTitle'"), R.id.srStatusSubTitle, "field 'srStatusSubTitle'", TextView.class);
    target.srStatusIcon = Utils.castView(Utils.findRequiredView(source, R.id.srStatusIcon, "field 'srStatusIcon'"), R.id.srStatusIcon, "field 'srStatusIcon'", ImageView.class);
    target.bankProcessStatusIcon = Utils.castView(Utils.findRequiredView(source, R.id.bankProcessStatusIcon, "field 'bankProcessStatusIcon'"), R.id.bankProcessStatusIcon, "field 'bankProcessStatusIcon'", ImageView.class);
    // Paired containers for the case without bank details and the case with them. Both are
    // required, so the layout must define both ids even if only one is shown at a time.
    target.mRelativeLayoutWithoutBankDetails = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_without_bank_details, "field 'mRelativeLayoutWithoutBankDetails'"), R.id.rel_lay_without_bank_details, "field 'mRelativeLayoutWithoutBankDetails'", RelativeLayout.class);
    target.mRelativeLayoutWithBankDetails = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_with_bank_details, "field 'mRelativeLayoutWithBankDetails'"), R.id.rel_lay_with_bank_details, "field 'mRelativeLayoutWithBankDetails'", RelativeLayout.class);
    target.mRelativeLayoutBenifitsAutoPayment = Utils.castView(Utils.findRequiredView(source, R.id.layout_nach_benifits, "field 'mRelativeLayoutBenifitsAutoPayment'"), R.id.layout_nach_benifits, "field 'mRelativeLayoutBenifitsAutoPayment'", RelativeLayout.class);
    target.mRelativeLayoutPaymentInfo = Utils.castView(Utils.findRequiredView(source, R.id.layout_auto_payment_info_details, "field 'mRelativeLayoutPaymentInfo'"), R.id.layout_auto_payment_info_details, "field 'mRelativeLayoutPaymentInfo'", RelativeLayout.class);
    target.mLinearLayoutAutoPaymentPartlyActive = Utils.castView(Utils.findRequiredView(source, R.id.layout_autopayment_partly_active, "field 'mLinearLayoutAutoPaymentPartlyActive'"), R.id.layout_autopayment_partly_active, "field 'mLinearLayoutAutoPaymentPartlyActive'", LinearLayout.class);
    target.mLinearLayoutBankDetailsAutoPayment = Utils.castView(Utils.findRequiredView(source, R.id.layout_bank_details_auto_payment, "field 'mLinearLayoutBankDetailsAutoPayment'"), R.id.layout_bank_details_auto_payment, "field 'mLinearLayoutBankDetailsAutoPayment'", LinearLayout.class);
    target.mRelativeLayoutMonthlyBalance = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_monthly_balance, "field 'mRelativeLayoutMonthlyBalance'"), R.id.rel_lay_monthly_balance, "field 'mRelativeLayoutMonthlyBalance'", RelativeLayout.class);
    target.mRelativeLayoutPartlyBalance = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_partly_monthly_balance, "field 'mRelativeLayoutPartlyBalance'"), R.id.rel_lay_partly_monthly_balance, "field 'mRelativeLayoutPartlyBalance'", RelativeLayout.class);
    // Bank name and account number values for the fully active state. The "partly" variants
    // further down bind separate ids with the same roles.
    target.mTextViewBankName = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bank_name_value, "field 'mTextViewBankName'"), R.id.text_view_bank_name_value, "field 'mTextViewBankName'", TextView.class);
    target.mTextViewAccountNumber = Utils.castView(Utils.findRequiredView(source, R.id.text_view_account_number_value, "field 'mTextViewAccountNumber'"), R.id.text_view_account_number_value, "field 'mTextViewAccountNumber'", TextView.class);
    // text_view_amount and text_view_amount_value go to two separate fields, which hold a label
    // and its value. They must not be swapped, because the ids, not the names, decide which widget
    // each field gets.
    target.mTextviewAmount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_amount, "field 'mTextviewAmount'"), R.id.text_view_amount, "field 'mTextviewAmount'", TextView.class);
    target.mTextviewAmountVal = Utils.castView(Utils.findRequiredView(source, R.id.text_view_amount_value, "field 'mTextviewAmountVal'"), R.id.text_view_amount_value, "field 'mTextviewAmountVal'", TextView.class);
    target.rlAmount = Utils.castView(Utils.findRequiredView(source, R.id.rl_amount, "field 'rlAmount'"), R.id.rl_amount, "field 'rlAmount'", RelativeLayout.class);
    // Both setup actions, with and without bank details, are bound as TextViews from button_ ids.
    target.mTextViewAutoPaymentSetup = Utils.castView(Utils.findRequiredView(source, R.id.button_auto_payment_setup, "field 'mTextViewAutoPaymentSetup'"), R.id.button_auto_payment_setup, "field 'mTextViewAutoPaymentSetup'", TextView.class);
    target.mTextViewAutoPaymentSetupWithoutDetails = Utils.castView(Utils.findRequiredView(source, R.id.button_auto_payment_setup_without_bank_details, "field 'mTextViewAutoPaymentSetupWithoutDetails'"), R.id.button_auto_payment_setup_without_bank_details, "field 'mTextViewAutoPaymentSetupWithoutDetails'", TextView.class);
    // Repay-dues text, plus the monthly and partly-monthly balance values, each with a "without
    // bank details" counterpart bound a few lines below.
    target.mTextviewRepayDues = Utils.castView(Utils.findRequiredView(source, R.id.text_view_repay_dues, "field 'mTextviewRepayDues'"), R.id.text_view_repay_dues, "field 'mTextviewRepayDues'", TextView.class);
    target.mTextViewMonthlyBalanceValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_monthly_balance_value, "field 'mTextViewMonthlyBalanceValue'"), R.id.text_view_monthly_balance_value, "field 'mTextViewMonthlyBalanceValue'", TextView.class);
    target.mTextViewPartlyMonthlyBalanceValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_partly_monthly_balance_value, "field 'mTextViewPartlyMonthlyBalanceValue'"), R.id.text_view_partly_monthly_balance_value, "field 'mTextViewPartlyMonthlyBalanceValue'", TextView.class);
    target.mTextviewRepayDuesWithoutDetails = Utils.castView(Utils.findRequiredView(source, R.id.text_view_repay_dues_without_bank_details, "field 'mTextviewRepayDuesWithoutDetails'"), R.id.text_view_repay_dues_without_bank_details, "field 'mTextviewRepayDuesWithoutDetails'", TextView.class);
    // Status message, sub heading and status info each appear twice, once plain and once suffixed
    // WithoutDetails or WithoutBankDetails. Each of the pair points at its own id, so the fragment
    // can fill the two layouts independently.
    target.mTextViewStatusMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_status_message, "field 'mTextViewStatusMessage'"), R.id.text_view_status_message, "field 'mTextViewStatusMessage'", TextView.class);
    target.mTextViewStatusMessageWithoutDetails = Utils.castView(Utils.findRequiredView(source, R.id.text_view_status_message_without_bank_details, "field 'mTextViewStatusMessageWithoutDetails'"), R.id.text_view_status_message_without_bank_details, "field 'mTextViewStatusMessageWithoutDetails'", TextView.class);
    target.mTextViewSubHeading = Utils.castView(Utils.findRequiredView(source, R.id.text_view_status_sub_message, "field 'mTextViewSubHeading'"), R.id.text_view_status_sub_message, "field 'mTextViewSubHeading'", TextView.class);
    target.mTextViewSubHeadingWithoutDetails = Utils.castView(Utils.findRequiredView(source, R.id.text_view_status_sub_message_without_bank_details, "field 'mTextViewSubHeadingWithoutDetails'"), R.id.text_view_status_sub_message_without_bank_details, "field 'mTextViewSubHeadingWithoutDetails'", TextView.class);
    target.mTextViewStatusInfo = Utils.castView(Utils.findRequiredView(source, R.id.text_view_status_info, "field 'mTextViewStatusInfo'"), R.id.text_view_status_info, "field 'mTextViewStatusInfo'", TextView.class);
    target.mTextViewPartlyMonthlyBalanceInfo = Utils.castView(Utils.findRequiredView(source, R.id.text_view_partly_monthly_balance_info, "field 'mTextViewPartlyMonthlyBalanceInfo'"), R.id.text_view_partly_monthly_balance_info, "field 'mTextViewPartlyMonthlyBalanceInfo'", TextView.class);
    target.mTextViewMonthlyBalanceInfo = Utils.castView(Utils.findRequiredView(source, R.id.text_view_monthly_balance_info, "field 'mTextViewMonthlyBalanceInfo'"), R.id.text_view_monthly_balance_info, "field 'mTextViewMonthlyBalanceInfo'", TextView.class);
    target.mTextViewStatusInfoWithoutBankDetails = Utils.castView(Utils.findRequiredView(source, R.id.text_view_status_info_without_bank_details, "field 'mTextViewStatusInfoWithoutBankDetails'"), R.id.text_view_status_info_without_bank_details, "field 'mTextViewStatusInfoWithoutBankDetails'", TextView.class);
    target.mTextViewMiddleInfo = Utils.castView(Utils.findRequiredView(source, R.id.text_view_middle_info, "field 'mTextViewMiddleInfo'"), R.id.text_view_middle_info, "field 'mTextViewMiddleInfo'", TextView.class);
    target.mTextViewDuesUpTo = Utils.castView(Utils.findRequiredView(source, R.id.text_view_dues_up_to, "field 'mTextViewDuesUpTo'"), R.id.text_view_dues_up_to, "field 'mTextViewDuesUpTo'", TextView.class);
    // Two check icons, one per layout variant, both cast to ImageView.
    target.mImageViewCheckIcon = Utils.castView(Utils.findRequiredView(source, R.id.image_view_check_icon, "field 'mImageViewCheckIcon'"), R.id.image_view_check_icon, "field 'mImageViewCheckIcon'", ImageView.class);
    target.mImageViewCheckIconWithoutBankDetails = Utils.castView(Utils.findRequiredView(source, R.id.image_view_check_icon_without_bank_details, "field 'mImageViewCheckIconWithoutBankDetails'"), R.id.image_view_check_icon_without_bank_details, "field 'mImageViewCheckIconWithoutBankDetails'", ImageView.class);
    // Bank name, account number and amount for the partly active block. They are kept apart from
    // mTextViewBankName and the other fully active fields.
    target.mTextViewPartlyBankName = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bank_name_partly_value, "field 'mTextViewPartlyBankName'"), R.id.text_view_bank_name_partly_value, "field 'mTextViewPartlyBankName'", TextView.class);
    target.mTextViewPartlyAccountNumber = Utils.castView(Utils.findRequiredView(source, R.id.text_view_account_number_partly_value, "field 'mTextViewPartlyAccountNumber'"), R.id.text_view_account_number_partly_value, "field 'mTextViewPartlyAccountNumber'", TextView.class);
    target.mTextViewPartlyAmount = Utils.castView(Utils.findRequiredView(source, R.id.text_view_partly_amount_value, "field 'mTextViewPartlyAmount'"), R.id.text_view_partly_amount_value, "field 'mTextViewPartlyAmount'", TextView.class);
    // mTextViewTest takes text_view_bank_name, the id without the _value suffix. mTextViewBankName
    // above takes text_view_bank_name_value.
    target.mTextViewTest = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bank_name, "field 'mTextViewTest'"), R.id.text_view_bank_name, "field 'mTextViewTest'", TextView.class);
    target.mTextViewSetupAutoPaymentWithBank = Utils.castView(Utils.findRequiredView(source, R.id.text_view_setup_autopayment_with_bank, "field 'mTextViewSetupAutoPaymentWithBank'"), R.id.text_view_setup_autopayment_with_bank, "field 'mTextViewSetupAutoPaymentWithBank'", TextView.class);
    // The id button_next is stored as mTextViewContinue, again as a TextView.
    target.mTextViewContinue = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mTextViewContinue'"), R.id.button_next, "field 'mTextViewContinue'", TextView.class);
    // Title and subtitle of the repay-loan block, and the text under text_view_safe_secure, are
    // plain TextViews.
    target.mTextViewRepayLoantitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_repay_loan_title, "field 'mTextViewRepayLoantitle'"), R.id.text_view_repay_loan_title, "field 'mTextViewRepayLoantitle'", TextView.class);
    target.mTextviewRepayLoanSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_repay_loan_sub_title, "field 'mTextviewRepayLoanSubTitle'"), R.id.text_view_repay_loan_sub_title, "field 'mTextviewRepayLoanSubTitle'", TextView.class);
    target.mTextviewSafeAndSecure = Utils.castView(Utils.findRequiredView(source, R.id.text_view_safe_secure, "field 'mTextviewSafeAndSecure'"), R.id.text_view_safe_secure, "field 'mTextviewSafeAndSecure'", TextView.class);
    // text_view_info is stored as mTextViewAmountInfo, and text_view_partly_info as
    // mTextViewPartlyInfo.
    target.mTextViewAmountInfo = Utils.castView(Utils.findRequiredView(source, R.id.text_view_info, "field 'mTextViewAmountInfo'"), R.id.text_view_info, "field 'mTextViewAmountInfo'", TextView.class);
    target.mTextViewPartlyInfo = Utils.castView(Utils.findRequiredView(source, R.id.text_view_partly_info, "field 'mTextViewPartlyInfo'"), R.id.text_view_partly_info, "field 'mTextViewPartlyInfo'", TextView.class);
    // Last lookup. Once this returns without throwing, every one of the fragment's bound fields
    // holds a view from source.
    target.mTextViewPleaseRepayDues = Utils.castView(Utils.findRequiredView(source, R.id.text_view_please_repay_dues, "field 'mTextViewPleaseRepayDues'"), R.id.text_view_please_repay_dues, "field 'mTextViewPleaseRepayDues'", TextView.class);
  }

  /**
   * Releases the fragment's hold on the layout's views. It does this by nulling each field the
   * constructor set, one for one, which lets the views be collected once the fragment no longer
   * needs them.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be reached after this.target is cleared on the
    // next lines.
    ESAutoPaymentFragment target = this.target;
    // A second call finds this.target already null and throws IllegalStateException. As a result,
    // unbind() succeeds at most once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its reference to the fragment even while the
    // field resets below are still running.
    this.target = null;

    // Clears the same 52 fields that the constructor assigns, in the same order. A field added to
    // or removed from the constructor must be changed here too, or it will keep its view after
    // unbinding.
    target.mLinearLayoutParentLayout = null;
    target.mLinearLayoutParent = null;
    target.mLinearLayoutNachRegisterationSteps = null;
    target.btnGotIt = null;
    target.mRelativeLayoutNachAboutRepayment = null;
    target.srStatusTitle = null;
    target.srStatusSubTitle = null;
    target.srStatusIcon = null;
    target.bankProcessStatusIcon = null;
    target.mRelativeLayoutWithoutBankDetails = null;
    target.mRelativeLayoutWithBankDetails = null;
    target.mRelativeLayoutBenifitsAutoPayment = null;
    target.mRelativeLayoutPaymentInfo = null;
    target.mLinearLayoutAutoPaymentPartlyActive = null;
    target.mLinearLayoutBankDetailsAutoPayment = null;
    target.mRelativeLayoutMonthlyBalance = null;
    target.mRelativeLayoutPartlyBalance = null;
    target.mTextViewBankName = null;
    target.mTextViewAccountNumber = null;
    target.mTextviewAmount = null;
    target.mTextviewAmountVal = null;
    target.rlAmount = null;
    target.mTextViewAutoPaymentSetup = null;
    target.mTextViewAutoPaymentSetupWithoutDetails = null;
    target.mTextviewRepayDues = null;
    target.mTextViewMonthlyBalanceValue = null;
    target.mTextViewPartlyMonthlyBalanceValue = null;
    target.mTextviewRepayDuesWithoutDetails = null;
    target.mTextViewStatusMessage = null;
    target.mTextViewStatusMessageWithoutDetails = null;
    target.mTextViewSubHeading = null;
    target.mTextViewSubHeadingWithoutDetails = null;
    target.mTextViewStatusInfo = null;
    target.mTextViewPartlyMonthlyBalanceInfo = null;
    target.mTextViewMonthlyBalanceInfo = null;
    target.mTextViewStatusInfoWithoutBankDetails = null;
    target.mTextViewMiddleInfo = null;
    target.mTextViewDuesUpTo = null;
    target.mImageViewCheckIcon = null;
    target.mImageViewCheckIconWithoutBankDetails = null;
    target.mTextViewPartlyBankName = null;
    target.mTextViewPartlyAccountNumber = null;
    target.mTextViewPartlyAmount = null;
    // mTextViewTest is reset like the rest, even though it points at the bank name label rather
    // than its value.
    target.mTextViewTest = null;
    target.mTextViewSetupAutoPaymentWithBank = null;
    target.mTextViewContinue = null;
    target.mTextViewRepayLoantitle = null;
    target.mTextviewRepayLoanSubTitle = null;
    target.mTextviewSafeAndSecure = null;
    target.mTextViewAmountInfo = null;
    target.mTextViewPartlyInfo = null;
    // After this, any fragment code that reads these fields gets null. Fragment code that may run
    // after unbind() must check for that before using them.
    target.mTextViewPleaseRepayDues = null;
  }
}

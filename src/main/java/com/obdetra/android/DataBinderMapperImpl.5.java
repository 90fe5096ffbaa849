package com.obdetra.android;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.PaymentStatusBinding;
import app.databinding.MoneyTransferStatusBinding;
import app.databinding.ToolbarHeaderBinding;
import app.databinding.EmiCalculatorBinding;
import app.databinding.TabsViewPagerBinding;
import app.databinding.BannerOrdersBinding;
import app.databinding.ObneNiaBinding;
import app.databinding.StatementListBinding;
import app.databinding.TransactionDetailsBindingImpl;
import app.databinding.InstantCashStatusBindingImpl;
import app.databinding.OfferPagerBinding;
import app.databinding.OnboardingPagerBinding;
import app.databinding.PaymentModesBinding;
import app.databinding.ChooseTenureBinding;
import app.databinding.AboutUsBinding3;
import app.databinding.CreditLimitsBinding;
import app.databinding.PaymentModesBinding2;
import app.databinding.ObneNiaBinding2;
import app.databinding.AboutUsBinding4;
import app.databinding.ConvertNowBinding;
import app.databinding.ProcessStatusBinding;
import app.databinding.CoinsEngagementBinding;
import app.databinding.ReasonsBindingImpl;
import app.databinding.ProductOffersBinding;
import app.databinding.ChangePinBinding2;
import app.databinding.EditDetailsBinding;
import app.databinding.OnboardingWebBinding;
import app.databinding.OnBoardingBinding;
import app.databinding.CheckoutProcessBinding;
import app.databinding.FragmentEditReferralCodeBinding;
import app.databinding.CameraPreviewBinding;
import app.databinding.PastStatementBinding;
import app.databinding.CheckoutConfirmationBinding2;
import app.databinding.HelpCenterBinding;
import app.databinding.BankStatementBinding;
import app.databinding.PastStatementBinding2;
import app.databinding.LoanAmountBinding;
import app.databinding.FingerprintSettingsBinding;
import app.databinding.CancelLoanBinding;
import app.databinding.CardDetailsBinding2;
import app.databinding.OrderListBinding;
import app.databinding.DeliveryCodeBinding;
import app.databinding.RecyclerDashboardBinding;
import app.databinding.FragmentCcRepaymentTransferViaOtherAppBinding;
import app.databinding.WebViewRepaymentBinding;
import app.databinding.CardControlsBinding;
import app.databinding.LoanStatusBinding2;
import app.databinding.RewardsBinding;
import app.databinding.TenureSelectionBindingImpl;
import app.databinding.HomeBinding;

/**
 * Maps internal layout ids to their generated binding classes for the androidx data binding
 * runtime. In createLayoutBinding2, each id is tied to exactly one tag literal, one binding
 * constructor and one error message. Renumbering an id or renaming a layout means updating all
 * three in that case together, or a valid view will start throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent appContext, View view, int internalId,
      Object tag) {
    // Every case either returns a new binding or throws, and none falls through, so the order of
    // cases has no effect. A new case needs its own return or throw. The appContext argument is a
    // DataBindingComponent that this method never reads; it is passed unchanged to whichever
    // constructor is chosen.
    switch (internalId) {
      case  101: {
        // The literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException and ends in the exception below. The match is exact and
        // case-sensitive. For example, "layout/engagement_toolbar_0" builds ToolbarHeaderBinding,
        // while "layout/engagement_toolbar_1" or "Layout/engagement_toolbar_0" throws.
        if ("layout/engagement_toolbar_0".equals(tag)) {
          return new ToolbarHeaderBinding(appContext, view);
        }
        // A known id with an unexpected tag is an error, not "no binding": the caller gets
        // IllegalArgumentException instead of null. The message names the layout and appends the
        // tag through string concatenation, so a null tag reads "Received: null".
        throw new IllegalArgumentException("The tag for engagement_toolbar is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_about_coin_list_0".equals(tag)) {
          return new ObneNiaBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_coin_list is invalid. Received: " + tag);
      }
      // The binding class is chosen by the id alone, and its name need not echo the layout name.
      // Here fragment_about_coins builds OfferPagerBinding. Read the pairing from this switch
      // rather than inferring it from names.
      case  103: {
        if ("layout/fragment_about_coins_0".equals(tag)) {
          return new OfferPagerBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_coins is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new AboutUsBinding3(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_about_us_details_0".equals(tag)) {
          return new AboutUsBinding4(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us_details is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_auto_debit_0".equals(tag)) {
          return new OnboardingWebBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_debit is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_auto_debit_additional_doc_0".equals(tag)) {
          return new ReasonsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_debit_additional_doc is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_auto_debit_processing_0".equals(tag)) {
          return new CameraPreviewBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_debit_processing is invalid. Received: " + tag);
      }
      // Same pattern: id 113 with tag "layout/fragment_cc_controls_0" yields a HomeBinding for
      // that view. Id 113 with the tag of any other case, such as "layout/fragment_home_0", still
      // throws, because each case checks only its own literal.
      case  109: {
        if ("layout/fragment_bank_statement_journey_0".equals(tag)) {
          return new BankStatementBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_statement_journey is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_cancel_loan_0".equals(tag)) {
          return new CancelLoanBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_loan is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_cc_activate_card_0".equals(tag)) {
          return new DeliveryCodeBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_activate_card is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_cc_card_control_0".equals(tag)) {
          return new CardControlsBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_card_control is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_cc_controls_0".equals(tag)) {
          return new HomeBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_controls is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_cc_convert_emi_0".equals(tag)) {
          return new EmiCalculatorBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_convert_emi is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_cc_current_statement_0".equals(tag)) {
          return new StatementListBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_current_statement is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_cc_lcm_marketing_screen_0".equals(tag)) {
          return new OnboardingPagerBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_lcm_marketing_screen is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_cc_limit_0".equals(tag)) {
          return new CreditLimitsBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_limit is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_cc_loan_confirmation_0".equals(tag)) {
          return new ConvertNowBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_loan_confirmation is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_cc_marketing_0".equals(tag)) {
          return new ProductOffersBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_marketing is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_cc_onboarding_0".equals(tag)) {
          return new OnBoardingBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_onboarding is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_cc_past_statement_0".equals(tag)) {
          return new PastStatementBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_past_statement is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_cc_past_statement_list_0".equals(tag)) {
          return new PastStatementBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_past_statement_list is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_cc_repayment_0".equals(tag)) {
          return new CardDetailsBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_repayment is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_cc_repayment_transfer_via_other_app_0".equals(tag)) {
          return new FragmentCcRepaymentTransferViaOtherAppBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_repayment_transfer_via_other_app is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_cc_reward_0".equals(tag)) {
          return new RewardsBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_reward is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_cc_start_kyc_0".equals(tag)) {
          return new PaymentStatusBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_start_kyc is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_cc_statement_0".equals(tag)) {
          return new TabsViewPagerBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_statement is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_cc_statement_details_0".equals(tag)) {
          return new TransactionDetailsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_statement_details is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_cc_trans_domestic_0".equals(tag)) {
          return new PaymentModesBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_trans_domestic is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_cc_trans_international_0".equals(tag)) {
          return new PaymentModesBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_trans_international is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_cc_transaction_success_0".equals(tag)) {
          return new ProcessStatusBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_transaction_success is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_change_pin_0".equals(tag)) {
          return new ChangePinBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_pin is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_checkout_complete_0".equals(tag)) {
          return new CheckoutProcessBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_complete is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_checkout_confirmation_0".equals(tag)) {
          return new CheckoutConfirmationBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_confirmation is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_checkout_details_0".equals(tag)) {
          return new LoanAmountBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_details is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_checkout_list_0".equals(tag)) {
          return new OrderListBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_list is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_checkout_repayment_0".equals(tag)) {
          return new WebViewRepaymentBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_repayment is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_checkout_tenures_0".equals(tag)) {
          return new TenureSelectionBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_tenures is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_checkout_transaction_status_0".equals(tag)) {
          return new MoneyTransferStatusBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_transaction_status is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_co_order_list_0".equals(tag)) {
          return new BannerOrdersBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_co_order_list is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_co_payment_status_0".equals(tag)) {
          return new InstantCashStatusBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_co_payment_status is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_co_transfer_amount_0".equals(tag)) {
          return new ChooseTenureBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_co_transfer_amount is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_coin_voucher_list_0".equals(tag)) {
          return new ObneNiaBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_voucher_list is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_coins_detail_0".equals(tag)) {
          return new CoinsEngagementBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coins_detail is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new EditDetailsBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_edit_referral_code_0".equals(tag)) {
          return new FragmentEditReferralCodeBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_referral_code is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_fibo_0".equals(tag)) {
          return new HelpCenterBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fibo is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_fingerprint_0".equals(tag)) {
          return new FingerprintSettingsBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fingerprint is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new RecyclerDashboardBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Upper end of this range. Id 150 with "layout/fragment_instant_cash_availed_0" builds
      // LoanStatusBinding2, while id 151 matches no case here and returns null regardless of its
      // tag.
      case  150: {
        if ("layout/fragment_instant_cash_availed_0".equals(tag)) {
          return new LoanStatusBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_availed is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 101 to 150, since every listed case returns or
    // throws first. Callers must therefore treat null as "no binding in this range for that id",
    // which is a separate outcome from the exception raised for a known id with a wrong tag.
    return null;
  }

}

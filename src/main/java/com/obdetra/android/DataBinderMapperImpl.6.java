package com.obdetra.android;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.LoanDetailsBinding5;
import app.databinding.InstantCashBinding;
import app.databinding.InstantCashStatusBinding;
import app.databinding.SelectAmountBinding;
import app.databinding.FragmentPrimePlusBinding;
import app.databinding.InsuranceBannerBinding;
import app.databinding.BankDetailsBinding2;
import app.databinding.GetStartedBinding;
import app.databinding.KycJourneyBindingImpl;
import app.databinding.LanguageListBinding;
import app.databinding.LevelGoalsBinding2;
import app.databinding.ShimmerViewPagerBinding;
import app.databinding.UnlockCardBinding;
import app.databinding.LimitEnhanceBinding;
import app.databinding.LoanStatementBinding2;
import app.databinding.LoanDetailsBinding;
import app.databinding.LoanDetailsBinding2;
import app.databinding.MilestonesBinding;
import app.databinding.EnterMobileOtpBinding;
import app.databinding.ProfileMenuBinding;
import app.databinding.EngagementDashboardBinding;
import app.databinding.ProfileBinding;
import app.databinding.CameraPreviewBinding2;
import app.databinding.DocPreviewBinding;
import app.databinding.OfferWebViewBindingImpl;
import app.databinding.OfflineUploadDismissBinding;
import app.databinding.OnboardingBindingImpl;
import app.databinding.ReferralBinding;
import app.databinding.ReferFriendBinding;
import app.databinding.FragmentReferBinding;
import app.databinding.OrganisationDetailsBinding;
import app.databinding.ReferralHistoryBinding2;
import app.databinding.LoanDetailsBinding3;
import app.databinding.RepaymentDetailsBindingImpl;
import app.databinding.RepaymentOptionsBinding;
import app.databinding.ProductLevelLoanBinding;
import app.databinding.FragmentRepaymentStatusBinding;
import app.databinding.SavedDetailsBinding;
import app.databinding.SavedOptionsBinding;
import app.databinding.ReasonsSheetBindingImpl;
import app.databinding.OrderFeesBinding;
import app.databinding.SettingsMenuBinding;
import app.databinding.FragmentSetupPinBinding2;
import app.databinding.GoogleSignInBinding;
import app.databinding.ReasonsBinding2;
import app.databinding.AddressDetailsBinding;
import app.databinding.PrePanBindingImpl;
import app.databinding.ProfessionDetailsBinding;
import app.databinding.EmploymentDetailsBindingImpl;
import app.databinding.BusinessDetailsBinding;

/**
 * Maps internal layout ids to their generated binding classes. This slice covers ids 151 to 200
 * only. Each id pairs with exactly one layout tag and one binding class, so adding or moving a
 * layout means keeping the id, the tag string and the constructor in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for internal layout ids 151..200 after checking the view's layout tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every id from 151 to 200 either returns a new binding or throws. Only ids outside that range
    // reach the null at the end.
    switch(internalId) {
      // The binding class is chosen by id, not by name. For example, id 151 expects the
      // fragment_instant_cash_confirmation tag and builds a LoanDetailsBinding5, so a class name
      // alone does not tell which layout it serves.
      case 151: {
        // The literal is the receiver of equals, so a null tag simply fails the match and reaches
        // the throw below with "Received: null" instead of raising a NullPointerException. The
        // match is exact: a tag with any other folder prefix or suffix than "layout/" and "_0" is
        // rejected.
        if ("layout/fragment_instant_cash_confirmation_0".equals(tag)) {
          return new LoanDetailsBinding5(component, view);
        }
        // A tag that disagrees with the id means the view was not inflated from the layout this
        // binding expects. Throwing here stops a binding from being built over the wrong view
        // tree. The received tag goes into the message so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for fragment_instant_cash_confirmation is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_instant_cash_locked_0".equals(tag)) {
          return new InstantCashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_locked is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_instant_cash_process_0".equals(tag)) {
          return new InstantCashStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_process is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_instant_cash_transfer_amount_0".equals(tag)) {
          return new SelectAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_transfer_amount is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_instant_cash_unlocked_0".equals(tag)) {
          return new FragmentPrimePlusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_unlocked is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_insurance_info_0".equals(tag)) {
          return new InsuranceBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_info is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_journey_acknowledgement_0".equals(tag)) {
          return new BankDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_acknowledgement is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_journey_welcome_0".equals(tag)) {
          return new GetStartedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_welcome is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_kyc_journey_0".equals(tag)) {
          // Here the concrete Impl class is constructed directly; the other cases in this range
          // build the named binding class.
          return new KycJourneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kyc_journey is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new LanguageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_level_upgrade_0".equals(tag)) {
          return new LevelGoalsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_level_upgrade is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_limit_enhance_0".equals(tag)) {
          return new ShimmerViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_enhance is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_limit_enhance_concent_0".equals(tag)) {
          return new UnlockCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_enhance_concent is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_limit_enhance_pending_0".equals(tag)) {
          return new LimitEnhanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_enhance_pending is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_loan_statement_0".equals(tag)) {
          return new LoanStatementBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_statement is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_loan_statement_details_0".equals(tag)) {
          return new LoanDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_statement_details is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_loan_statement_more_details_0".equals(tag)) {
          return new LoanDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_statement_more_details is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_milestone_0".equals(tag)) {
          return new MilestonesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_milestone is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_mobile_verification_0".equals(tag)) {
          return new EnterMobileOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_verification is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new ProfileMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_my_fibe_0".equals(tag)) {
          return new EngagementDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_fibe is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_nach_camera_0".equals(tag)) {
          return new CameraPreviewBinding2(component, view);
        }
        // This is the highest id handled in this slice. An id of 201 or more falls through the
        // switch without matching and ends at the null return.
        throw new IllegalArgumentException("The tag for fragment_nach_camera is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_nach_preview_0".equals(tag)) {
          return new DocPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nach_preview is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_offer_0".equals(tag)) {
          return new OfferWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_offer_appointment_letter_0".equals(tag)) {
          return new OfflineUploadDismissBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_appointment_letter is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_q_a_journey_0".equals(tag)) {
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_q_a_journey is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_refer_earn_0".equals(tag)) {
          return new ReferralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_refer_earn_how_it_0".equals(tag)) {
          return new ReferFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn_how_it is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_refer_earn_know_more_0".equals(tag)) {
          return new FragmentReferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn_know_more is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_refer_earn_office_0".equals(tag)) {
          return new OrganisationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn_office is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_referral_history_0".equals(tag)) {
          return new ReferralHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_history is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_repayment_loan_details_0".equals(tag)) {
          return new LoanDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_loan_details is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_repayment_loan_list_0".equals(tag)) {
          return new RepaymentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_loan_list is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_repayment_mode_selection_0".equals(tag)) {
          return new RepaymentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_mode_selection is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_repayment_schedule_0".equals(tag)) {
          return new ProductLevelLoanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_schedule is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_repayment_status_0".equals(tag)) {
          return new FragmentRepaymentStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_status is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_repayment_transfer_via_other_app_0".equals(tag)) {
          return new SavedDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_transfer_via_other_app is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_repayment_upi_transfer_waiting_0".equals(tag)) {
          return new SavedOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_upi_transfer_waiting is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_salary_missing_0".equals(tag)) {
          return new ReasonsSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salary_missing is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_school_fee_0".equals(tag)) {
          return new OrderFeesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_fee is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_setup_pin_0".equals(tag)) {
          return new FragmentSetupPinBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_pin is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_social_login_0".equals(tag)) {
          return new GoogleSignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_login is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_suspend_reasons_0".equals(tag)) {
          return new ReasonsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suspend_reasons is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_toggle_home_addr_resid_0".equals(tag)) {
          return new AddressDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toggle_home_addr_resid is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_toggle_name_dob_emp_pan_0".equals(tag)) {
          return new PrePanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toggle_name_dob_emp_pan is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_toggle_profession_question_0".equals(tag)) {
          return new ProfessionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toggle_profession_question is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_toggle_rel_work_addr_salary_0".equals(tag)) {
          return new EmploymentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toggle_rel_work_addr_salary is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/fragment_toggle_self_emp_question_0".equals(tag)) {
          return new BusinessDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toggle_self_emp_question is invalid. Received: " + tag);
      }
    }
    // Null is returned only for an id with no case in this switch. It means this slice has no
    // binding for that id, which is different from a known id with a wrong tag, which throws.
    return null;
  }

}

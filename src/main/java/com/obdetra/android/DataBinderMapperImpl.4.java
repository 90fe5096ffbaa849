package com.obdetra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AddressFormBinding2;
import app.databinding.AddressFormBinding3;
import app.databinding.AddressSelectionBinding;
import app.databinding.BankSearchBinding;
import app.databinding.BankVerificationBinding;
import app.databinding.BirthdateBinding;
import app.databinding.DateSelectionBinding;
import app.databinding.EmploymentTypeBinding;
import app.databinding.EmptyLayoutBinding2;
import app.databinding.HomeAddressInputBinding;
import app.databinding.InfoDialogBinding;
import app.databinding.KycStatusBinding;
import app.databinding.LoanFormBinding;
import app.databinding.LongAddressQuestionBinding;
import app.databinding.MessageBinding;
import app.databinding.OfferDetailBinding;
import app.databinding.OtherReasonBinding;
import app.databinding.OtpDialogBinding;
import app.databinding.OtpLanguageBinding;
import app.databinding.OtpLoaderBinding;
import app.databinding.OtpTitleBinding;
import app.databinding.OtpUploadOptionsBinding;
import app.databinding.OtpWelcomeBinding;
import app.databinding.PanInputBinding;
import app.databinding.PhotoPreviewBinding;
import app.databinding.PlaceSearchBinding;
import app.databinding.PolicyWebViewBinding;
import app.databinding.QuestionHomeBinding;
import app.databinding.ReasonsBinding4;
import app.databinding.RefererCodeBinding;
import app.databinding.RegiTypeBinding;
import app.databinding.RegiTypeInputBinding;
import app.databinding.RepaymentBinding;
import app.databinding.ResidenceTypeBindingImpl;
import app.databinding.SalaryConsentBinding;
import app.databinding.SalaryInputBinding;
import app.databinding.SalaryInputBinding2;
import app.databinding.SalaryQuestionBinding;
import app.databinding.SalaryQuestionBinding4;
import app.databinding.SpeakQuestionBinding;
import app.databinding.SpinWheelBinding;
import app.databinding.StatusScreenBinding;
import app.databinding.TermsBindingImpl;
import app.databinding.ToolbarHeaderBinding2;
import app.databinding.UpgradeLimitBinding2;
import app.databinding.UpgradeLimitBinding3;
import app.databinding.ViewContainerBinding;
import app.databinding.WorkAddressBinding;
import app.databinding.WorkExperienceBindingImpl;
import app.databinding.YearPickerBinding;

/**
 * Turns a numeric layout id and the root view's tag into a binding object for the layouts in this
 * range. Each matching call constructs a new binding and nothing is kept between calls, so two
 * calls for the same view yield two distinct objects. The component argument is passed to the
 * binding constructor unchanged.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The id picks the expected layout and the tag must confirm it. A correct id paired with
    // another layout's tag throws rather than building the wrong binding. Ids here follow the
    // layout names in alphabetical order. Keep each id, its tag string and its class together in
    // one case when editing.
    switch(internalId) {
      case  51: {
        // The literal is on the left of equals, so a null tag does not throw NullPointerException.
        // A null or non-String tag fails the match and reaches the throw below, e.g. a view with
        // no tag gives "Received: null".
        if ("layout/bottomsheet_photo_pdf_select_option_0".equals(tag)) {
          // Only this case decides which class is built, and its name need not match the layout
          // name. Here bottomsheet_photo_pdf_select_option gets OtpUploadOptionsBinding. Changing
          // the class here changes what every view of this layout receives.
          return new OtpUploadOptionsBinding(component, view);
        }
        // A mismatched tag is a hard failure, not a null return, so a root view whose tag was
        // changed, or that belongs to another layout, stops here instead of being bound. The
        // message has the layout name without the "layout/" prefix and "_0" suffix, plus the tag
        // actually received.
        throw new IllegalArgumentException("The tag for bottomsheet_photo_pdf_select_option is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/bottomsheet_raise_dispute_0".equals(tag)) {
          return new UpgradeLimitBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_raise_dispute is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/bottomsheet_refer_status_0".equals(tag)) {
          return new StatusScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_refer_status is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/bottomsheet_repayment_options_0".equals(tag)) {
          return new LoanFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_repayment_options is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/bottomsheet_salary_input_0".equals(tag)) {
          return new SalaryConsentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_salary_input is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/bottomsheet_save_quit_0".equals(tag)) {
          return new OtpTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_save_quit is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/bottomsheet_secondary_confirmation_0".equals(tag)) {
          return new OtpDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_secondary_confirmation is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/bottomsheet_self_emp_master_0".equals(tag)) {
          return new OtherReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_self_emp_master is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/bottomsheet_suspend_bank_confimation_0".equals(tag)) {
          return new ReasonsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_suspend_bank_confimation is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/bottomsheet_transferring_amount_0".equals(tag)) {
          return new OtpLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_transferring_amount is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/bottomsheet_unlock_instant_cash_0".equals(tag)) {
          return new KycStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_unlock_instant_cash is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/bottomsheet_upgrade_limit_0".equals(tag)) {
          return new UpgradeLimitBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_upgrade_limit is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/bottomsheet_voice_bot_0".equals(tag)) {
          return new SpeakQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_voice_bot is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/bottomsheet_voucher_details_0".equals(tag)) {
          return new OfferDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_voucher_details is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/business_gst_input_layout_0".equals(tag)) {
          return new SalaryQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for business_gst_input_layout is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/business_nature_type_input_layout_0".equals(tag)) {
          return new RegiTypeInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for business_nature_type_input_layout is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/business_ownership_input_layout_0".equals(tag)) {
          return new ResidenceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_ownership_input_layout is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/business_pan_input_layout_0".equals(tag)) {
          return new PanInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for business_pan_input_layout is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/business_regi_type_input_layout_0".equals(tag)) {
          return new RegiTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for business_regi_type_input_layout is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/business_revenue_input_layout_0".equals(tag)) {
          return new SalaryQuestionBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for business_revenue_input_layout is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/business_year_input_layout_0".equals(tag)) {
          return new DateSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for business_year_input_layout is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/cc_bottomsheet_birthdate_input_0".equals(tag)) {
          return new BirthdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_bottomsheet_birthdate_input is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/cc_confirm_name_0".equals(tag)) {
          return new LongAddressQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_confirm_name is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/cc_industry_type_input_layout_0".equals(tag)) {
          return new QuestionHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_industry_type_input_layout is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/cc_office_address_input_layout_0".equals(tag)) {
          return new WorkAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_office_address_input_layout is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/cc_personal_details_0".equals(tag)) {
          return new AddressFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_personal_details is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/cc_residential_address_input_layout_0".equals(tag)) {
          return new AddressFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_residential_address_input_layout is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/cc_residential_address_selection_layout_0".equals(tag)) {
          return new AddressSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_residential_address_selection_layout is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/cc_search_input_layout_0".equals(tag)) {
          return new HomeAddressInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_search_input_layout is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/cc_total_work_exp_layout_0".equals(tag)) {
          return new WorkExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_total_work_exp_layout is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/cc_verify_otp_0".equals(tag)) {
          return new SalaryInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_verify_otp is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/cc_yearly_salary_input_layout_0".equals(tag)) {
          return new SalaryInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_yearly_salary_input_layout is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/common_toolbar_0".equals(tag)) {
          return new ToolbarHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/dialog_apply_refer_code_0".equals(tag)) {
          return new RefererCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_refer_code is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/dialog_bank_search_0".equals(tag)) {
          return new BankSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bank_search is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/dialog_button_bottom_loader_0".equals(tag)) {
          return new ViewContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_button_bottom_loader is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/dialog_cc_tnc_webview_0".equals(tag)) {
          return new PolicyWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cc_tnc_webview is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/dialog_fragment_epfo_otp_0".equals(tag)) {
          return new OtpWelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_epfo_otp is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/dialog_fragment_fortune_wheel_0".equals(tag)) {
          return new SpinWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_fortune_wheel is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/dialog_instuction_0".equals(tag)) {
          return new InfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_instuction is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/dialog_instuctions_lists_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_instuctions_lists is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/dialog_kyc_doc_preview_0".equals(tag)) {
          return new PhotoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kyc_doc_preview is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/dialog_new_self_emp_consent_0".equals(tag)) {
          return new TermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_self_emp_consent is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/dialog_penny_drop_upi_consent_0".equals(tag)) {
          return new BankVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_penny_drop_upi_consent is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/dialog_place_auto_complete_search_0".equals(tag)) {
          return new PlaceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_place_auto_complete_search is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/dialog_repayment_charges_0".equals(tag)) {
          return new RepaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_repayment_charges is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/dialog_save_language_pref_0".equals(tag)) {
          return new OtpLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_language_pref is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/dialog_year_selection_0".equals(tag)) {
          return new YearPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_year_selection is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/employment_input_layout_0".equals(tag)) {
          return new EmploymentTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for employment_input_layout is invalid. Received: " + tag);
      }
      // 100 is the highest id handled here. Any id above it falls through to the null return.
      case  100: {
        if ("layout/empty_layout_0".equals(tag)) {
          return new EmptyLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
      }
    }
    // Only ids without a case reach this line, meaning anything below 51 or above 100. Every id
    // inside the range either returns a binding or throws, so null here always means the id is not
    // handled here and never means a bad tag.
    return null;
  }
}

package com.obdetra.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.SpinWinBinding;
import app.databinding.CvvPaymentBinding;
import app.databinding.KycClickSelfieBinding;
import app.databinding.ErrorRetryBinding;
import app.databinding.ShortAddressBinding;
import app.databinding.InstructionOptionsBinding;
import app.databinding.SetupInfoBinding;
import app.databinding.CoinOptionBinding;
import app.databinding.CardCvvBinding;
import app.databinding.DocUploadBinding;
import app.databinding.GreetQuestionBinding;
import app.databinding.GreetQuestionAltBinding;
import app.databinding.JourneyStatusItemBinding;
import app.databinding.ContextItemBinding;
import app.databinding.BankSelectionBinding;
import app.databinding.AadharCaptchaBinding;
import app.databinding.NachBinding;
import app.databinding.ProductDueBinding;
import app.databinding.HeaderTextBinding;
import app.databinding.PaymentIconsBinding;
import app.databinding.SalaryQuestionBinding2;
import app.databinding.OtpBinding2;
import app.databinding.QuestionBinding;
import app.databinding.LoanListItemBinding;
import app.databinding.WebViewBinding2;
import app.databinding.UploadQuestionBindingImpl;
import app.databinding.MobileOtpBindingImpl;
import app.databinding.QuestionRegNumBindingImpl;
import app.databinding.ItemLoanScheduleBinding;
import app.databinding.ToolbarLogoBinding;
import app.databinding.LevelCardBinding;
import app.databinding.DocumentTypeBinding;
import app.databinding.LayoutFullScreenPopUpBinding;
import app.databinding.RelationStatusBinding;
import app.databinding.PaymentOptionBinding;
import app.databinding.EmailOtpBinding;
import app.databinding.SalaryIncreasedBindingImpl;
import app.databinding.QuestionBindingImpl;
import app.databinding.ResidenceBindingImpl;
import app.databinding.LoanwiseBinding;
import app.databinding.ReasonsBinding3;
import app.databinding.WebViewBinding3;
import app.databinding.VoiceBotMessageBinding2;
import app.databinding.PennyFailBinding;
import app.databinding.SalaryQuestionBinding3;
import app.databinding.CoinsBinding;
import app.databinding.EditProfileAddressBinding;
import app.databinding.QuestionEmailBinding;
import app.databinding.BulletItemBindingImpl;
import app.databinding.AddressDetailsBindingImpl;
import app.databinding.CouncilSearchBindingImpl;
import app.databinding.PasswordUploadBinding;
import app.databinding.ItemSalaryMissingReasonsBinding2;
import app.databinding.EditBankDetailsBinding;
import app.databinding.CouponOfferBinding;
import app.databinding.DocumentTypeBinding2;
import app.databinding.BlockedBinding;
import app.databinding.WorkAddressBinding3;
import app.databinding.UpiVerifyBinding;
import app.databinding.BankAppItemBinding;
import app.databinding.CompanyDetailsBinding;
import app.databinding.CouponInfoBinding;
import app.databinding.NewNumberOtpBinding;
import app.databinding.NameEntryBinding;
import app.databinding.OptionsListBinding;
import app.databinding.DatePickerBinding2;
import app.databinding.OptionItemBindingImpl;
import app.databinding.EditContactDetailsBinding;
import app.databinding.DocTypeSelectionBinding;
import app.databinding.OtpVerificationBinding3;
import app.databinding.BankDetailsUploadBinding;
import app.databinding.BankSelectionBinding2;
import app.databinding.TitleDividerBindingImpl;
import app.databinding.CardPaymentBinding;
import app.databinding.ContextTitleBinding;
import app.databinding.BankDetailsBinding3;
import app.databinding.PanInputBinding3;
import app.databinding.QuestionOptionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to the internal id 1–378 used by the dispatch in getDataBinder. 378
   * is only the initial capacity, and the array grows if more keys are put. Values must stay
   * positive, because 0 is what get returns for an absent key.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(378);

  /**
   * Builds the binding for internal ids 301–350. Each case accepts exactly one tag string and
   * throws IllegalArgumentException naming the layout when the tag differs. That means a view
   * inflated from another layout, or carrying a changed tag, surfaces as an error rather than a
   * wrong binding. An id outside 301–350 falls out of the switch and returns null.
   */
  private final ViewDataBinding createItemOrKycBinding(DataBindingComponent c, View v, int internalId,
      Object tag) {
        switch(internalId) {
          case  301 :{
            // The literal is the receiver of equals, so the Object tag may be of any type. A
            // non-String tag simply fails to match and lands on the throw below, instead of
            // causing a ClassCastException.
            if ("layout/item_permission_row_0".equals(tag)) {
              // The "_0" suffix is part of the tag the helper expects. A view whose tag lacks it
              // is rejected by the throw below.
              return new ContextTitleBinding(c, v);
            }
            // The message carries the received tag, so a mismatch shows which layout's tag
            // actually reached this case.
            throw new IllegalArgumentException("The tag for item_permission_row is invalid. Received: " + tag);
          }
          case  302 :{
            if ("layout/item_preferred_mode_0".equals(tag)) {
              return new SetupInfoBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_preferred_mode is invalid. Received: " + tag);
          }
          case  303 :{
            if ("layout/item_referral_history_0".equals(tag)) {
              return new JourneyStatusItemBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_referral_history is invalid. Received: " + tag);
          }
          case  304 :{
            if ("layout/item_repayment_customer_level_loan_0".equals(tag)) {
              return new ProductDueBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_repayment_customer_level_loan is invalid. Received: " + tag);
          }
          case  305 :{
            if ("layout/item_repayment_due_date_0".equals(tag)) {
              return new LoanListItemBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_repayment_due_date is invalid. Received: " + tag);
          }
          case  306 :{
            if ("layout/item_repayment_loan_schedule_0".equals(tag)) {
              return new ItemLoanScheduleBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_repayment_loan_schedule is invalid. Received: " + tag);
          }
          case  307 :{
            if ("layout/item_repayment_modes_0".equals(tag)) {
              return new PaymentOptionBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_repayment_modes is invalid. Received: " + tag);
          }
          case  308 :{
            if ("layout/item_repayment_product_level_loan_0".equals(tag)) {
              return new LoanwiseBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_repayment_product_level_loan is invalid. Received: " + tag);
          }
          case  309 :{
            if ("layout/item_roller_coaster_0".equals(tag)) {
              return new CoinsBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_roller_coaster is invalid. Received: " + tag);
          }
          case  310 :{
            if ("layout/item_salary_missing_reasons_0".equals(tag)) {
              return new ItemSalaryMissingReasonsBinding2(c, v);
            }
            throw new IllegalArgumentException("The tag for item_salary_missing_reasons is invalid. Received: " + tag);
          }
          case  311 :{
            if ("layout/item_select_upi_app_0".equals(tag)) {
              return new BankAppItemBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_select_upi_app is invalid. Received: " + tag);
          }
          case  312 :{
            if ("layout/item_single_selection_0".equals(tag)) {
              return new OptionItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_single_selection is invalid. Received: " + tag);
          }
          case  313 :{
            if ("layout/item_single_text_0".equals(tag)) {
              return new TitleDividerBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_single_text is invalid. Received: " + tag);
          }
          case  314 :{
            if ("layout/item_spin_the_wheel_0".equals(tag)) {
              return new SpinWinBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_spin_the_wheel is invalid. Received: " + tag);
          }
          case  315 :{
            if ("layout/item_sub_milestone_0".equals(tag)) {
              return new CoinOptionBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_sub_milestone is invalid. Received: " + tag);
          }
          case  316 :{
            if ("layout/item_suspend_reason_row_0".equals(tag)) {
              return new ContextItemBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_suspend_reason_row is invalid. Received: " + tag);
          }
          case  317 :{
            if ("layout/item_text_with_link_type_0".equals(tag)) {
              return new HeaderTextBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_text_with_link_type is invalid. Received: " + tag);
          }
          case  318 :{
            if ("layout/item_tile_dynamic_0".equals(tag)) {
              return new WebViewBinding2(c, v);
            }
            throw new IllegalArgumentException("The tag for item_tile_dynamic is invalid. Received: " + tag);
          }
          case  319 :{
            if ("layout/item_upgrade_gold_0".equals(tag)) {
              return new LevelCardBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_upgrade_gold is invalid. Received: " + tag);
          }
          case  320 :{
            if ("layout/item_upload_nach_option_0".equals(tag)) {
              return new SalaryIncreasedBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_upload_nach_option is invalid. Received: " + tag);
          }
          case  321 :{
            if ("layout/item_user_chat_0".equals(tag)) {
              return new VoiceBotMessageBinding2(c, v);
            }
            throw new IllegalArgumentException("The tag for item_user_chat is invalid. Received: " + tag);
          }
          case  322 :{
            if ("layout/item_voucher_details_0".equals(tag)) {
              return new BulletItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_voucher_details is invalid. Received: " + tag);
          }
          case  323 :{
            if ("layout/item_vouchers_0".equals(tag)) {
              return new CouponOfferBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_vouchers is invalid. Received: " + tag);
          }
          case  324 :{
            if ("layout/item_vouchers_rv_0".equals(tag)) {
              return new CouponInfoBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for item_vouchers_rv is invalid. Received: " + tag);
          }
          case  325 :{
            if ("layout/kyc_address_proof_doc_0".equals(tag)) {
              return new DocTypeSelectionBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_address_proof_doc is invalid. Received: " + tag);
          }
          case  326 :{
            if ("layout/kyc_bank_details_0".equals(tag)) {
              return new BankDetailsBinding3(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_bank_details is invalid. Received: " + tag);
          }
          case  327 :{
            if ("layout/kyc_click_selfie_0".equals(tag)) {
              return new KycClickSelfieBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_click_selfie is invalid. Received: " + tag);
          }
          case  328 :{
            if ("layout/kyc_doc_upload_0".equals(tag)) {
              return new DocUploadBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_doc_upload is invalid. Received: " + tag);
          }
          case  329 :{
            if ("layout/kyc_offline_aadhar_0".equals(tag)) {
              return new AadharCaptchaBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_offline_aadhar is invalid. Received: " + tag);
          }
          case  330 :{
            if ("layout/kyc_offline_aadhar_otp_0".equals(tag)) {
              return new SalaryQuestionBinding2(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_offline_aadhar_otp is invalid. Received: " + tag);
          }
          case  331 :{
            if ("layout/kyc_pan_upload_0".equals(tag)) {
              return new UploadQuestionBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_pan_upload is invalid. Received: " + tag);
          }
          case  332 :{
            if ("layout/kyc_penny_drop_doc_input_type_0".equals(tag)) {
              return new DocumentTypeBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_penny_drop_doc_input_type is invalid. Received: " + tag);
          }
          case  333 :{
            if ("layout/kyc_penny_drop_upi_input_type_0".equals(tag)) {
              return new QuestionBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_penny_drop_upi_input_type is invalid. Received: " + tag);
          }
          case  334 :{
            if ("layout/kyc_penny_fail_doc_upload_0".equals(tag)) {
              return new PennyFailBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_penny_fail_doc_upload is invalid. Received: " + tag);
          }
          case  335 :{
            if ("layout/kyc_permanent_address_0".equals(tag)) {
              return new AddressDetailsBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_permanent_address is invalid. Received: " + tag);
          }
          case  336 :{
            if ("layout/kyc_poa_doc_type_0".equals(tag)) {
              return new DocumentTypeBinding2(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_poa_doc_type is invalid. Received: " + tag);
          }
          case  337 :{
            if ("layout/kyc_verify_mobile_num_0".equals(tag)) {
              return new NewNumberOtpBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_verify_mobile_num is invalid. Received: " + tag);
          }
          case  338 :{
            if ("layout/kyc_verify_new_number_otp_0".equals(tag)) {
              return new OtpVerificationBinding3(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_verify_new_number_otp is invalid. Received: " + tag);
          }
          case  339 :{
            if ("layout/layout_default_error_for_web_views_0".equals(tag)) {
              return new ErrorRetryBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_default_error_for_web_views is invalid. Received: " + tag);
          }
          case  340 :{
            if ("layout/layout_enter_login_otp_0".equals(tag)) {
              return new OtpBinding2(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_enter_login_otp is invalid. Received: " + tag);
          }
          case  341 :{
            if ("layout/layout_enter_mobile_0".equals(tag)) {
              return new MobileOtpBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_enter_mobile is invalid. Received: " + tag);
          }
          case  342 :{
            if ("layout/layout_full_screen_pop_up_0".equals(tag)) {
              return new LayoutFullScreenPopUpBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_full_screen_pop_up is invalid. Received: " + tag);
          }
          case  343 :{
            if ("layout/layout_not_itr_statement_0".equals(tag)) {
              return new ReasonsBinding3(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_not_itr_statement is invalid. Received: " + tag);
          }
          case  344 :{
            if ("layout/layout_profile_card_address_0".equals(tag)) {
              return new EditProfileAddressBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_profile_card_address is invalid. Received: " + tag);
          }
          case  345 :{
            if ("layout/layout_profile_card_bank_0".equals(tag)) {
              return new EditBankDetailsBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_profile_card_bank is invalid. Received: " + tag);
          }
          case  346 :{
            if ("layout/layout_profile_card_company_0".equals(tag)) {
              return new CompanyDetailsBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_profile_card_company is invalid. Received: " + tag);
          }
          case  347 :{
            if ("layout/layout_profile_card_contact_0".equals(tag)) {
              return new EditContactDetailsBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_profile_card_contact is invalid. Received: " + tag);
          }
          case  348 :{
            if ("layout/layout_repayment_debit_card_details_0".equals(tag)) {
              return new CardPaymentBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_repayment_debit_card_details is invalid. Received: " + tag);
          }
          case  349 :{
            if ("layout/layout_repayment_pay_via_upi_0".equals(tag)) {
              return new CvvPaymentBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_repayment_pay_via_upi is invalid. Received: " + tag);
          }
          case  350 :{
            if ("layout/layout_repayment_saved_card_0".equals(tag)) {
              return new CardCvvBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_repayment_saved_card is invalid. Received: " + tag);
          }
        }
        // Reached only for an internal id without a case in 301–350.
        return null;
  }

  /**
   * Builds the binding for internal ids 351–378. The block reaches up to 400 by the dispatch
   * arithmetic, so ids 379–400 fall through the switch and return null. Any new layout in that
   * range needs a case added here.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent c, View v, int internalId,
      Object tag) {
        switch(internalId) {
          case  351 :{
            if ("layout/layout_repayment_select_bank_0".equals(tag)) {
              return new BankSelectionBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_repayment_select_bank is invalid. Received: " + tag);
          }
          case  352 :{
            if ("layout/layout_repayment_upi_apps_0".equals(tag)) {
              return new PaymentIconsBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_repayment_upi_apps is invalid. Received: " + tag);
          }
          case  353 :{
            if ("layout/layout_toolbar_logo_0".equals(tag)) {
              return new ToolbarLogoBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_toolbar_logo is invalid. Received: " + tag);
          }
          case  354 :{
            if ("layout/layout_verify_work_email_item_0".equals(tag)) {
              return new EmailOtpBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_verify_work_email_item is invalid. Received: " + tag);
          }
          case  355 :{
            if ("layout/layout_webview_0".equals(tag)) {
              return new WebViewBinding3(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
          }
          case  356 :{
            if ("layout/layout_work_email_item_0".equals(tag)) {
              return new QuestionEmailBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_work_email_item is invalid. Received: " + tag);
          }
          case  357 :{
            if ("layout/locked_view_0".equals(tag)) {
              return new BlockedBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for locked_view is invalid. Received: " + tag);
          }
          case  358 :{
            if ("layout/name_input_layout_0".equals(tag)) {
              return new NameEntryBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for name_input_layout is invalid. Received: " + tag);
          }
          case  359 :{
            if ("layout/offline_upload_statement_0".equals(tag)) {
              return new BankDetailsUploadBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for offline_upload_statement is invalid. Received: " + tag);
          }
          case  360 :{
            if ("layout/pan_input_layout_0".equals(tag)) {
              return new PanInputBinding3(c, v);
            }
            throw new IllegalArgumentException("The tag for pan_input_layout is invalid. Received: " + tag);
          }
          case  361 :{
            if ("layout/pre_pan_form_input_layout_0".equals(tag)) {
              return new ShortAddressBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for pre_pan_form_input_layout is invalid. Received: " + tag);
          }
          case  362 :{
            if ("layout/preferred_nach_upi_apps_method_0".equals(tag)) {
              return new GreetQuestionBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for preferred_nach_upi_apps_method is invalid. Received: " + tag);
          }
          case  363 :{
            if ("layout/preferred_offline_method_0".equals(tag)) {
              return new NachBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for preferred_offline_method is invalid. Received: " + tag);
          }
          case  364 :{
            if ("layout/preferred_online_method_0".equals(tag)) {
              return new QuestionBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for preferred_online_method is invalid. Received: " + tag);
          }
          case  365 :{
            if ("layout/registration_number_input_layout_0".equals(tag)) {
              return new QuestionRegNumBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for registration_number_input_layout is invalid. Received: " + tag);
          }
          case  366 :{
            if ("layout/relation_input_layout_0".equals(tag)) {
              return new RelationStatusBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for relation_input_layout is invalid. Received: " + tag);
          }
          case  367 :{
            if ("layout/residence_type_input_layout_0".equals(tag)) {
              return new ResidenceBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for residence_type_input_layout is invalid. Received: " + tag);
          }
          case  368 :{
            if ("layout/salary_input_layout_0".equals(tag)) {
              return new SalaryQuestionBinding3(c, v);
            }
            throw new IllegalArgumentException("The tag for salary_input_layout is invalid. Received: " + tag);
          }
          case  369 :{
            if ("layout/search_council_input_layout_0".equals(tag)) {
              return new CouncilSearchBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for search_council_input_layout is invalid. Received: " + tag);
          }
          case  370 :{
            if ("layout/search_work_address_input_layout_0".equals(tag)) {
              return new WorkAddressBinding3(c, v);
            }
            throw new IllegalArgumentException("The tag for search_work_address_input_layout is invalid. Received: " + tag);
          }
          case  371 :{
            if ("layout/select_bank_details_preferred_mode_0".equals(tag)) {
              return new OptionsListBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for select_bank_details_preferred_mode is invalid. Received: " + tag);
          }
          case  372 :{
            if ("layout/select_bank_layout_0".equals(tag)) {
              return new BankSelectionBinding2(c, v);
            }
            throw new IllegalArgumentException("The tag for select_bank_layout is invalid. Received: " + tag);
          }
          case  373 :{
            if ("layout/select_pan_preferred_mode_0".equals(tag)) {
              return new QuestionOptionsBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for select_pan_preferred_mode is invalid. Received: " + tag);
          }
          case  374 :{
            if ("layout/select_penny_drop_preferred_mode_0".equals(tag)) {
              return new InstructionOptionsBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for select_penny_drop_preferred_mode is invalid. Received: " + tag);
          }
          case  375 :{
            if ("layout/select_preferred_mode_0".equals(tag)) {
              return new GreetQuestionAltBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for select_preferred_mode is invalid. Received: " + tag);
          }
          case  376 :{
            if ("layout/upload_e_pan_0".equals(tag)) {
              return new PasswordUploadBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for upload_e_pan is invalid. Received: " + tag);
          }
          case  377 :{
            if ("layout/verify_upi_id_layout_0".equals(tag)) {
              return new UpiVerifyBinding(c, v);
            }
            throw new IllegalArgumentException("The tag for verify_upi_id_layout is invalid. Received: " + tag);
          }
          // 378 is the highest internal id. It matches the initial capacities given to layoutIds
          // and to the tag map.
          case  378 :{
            if ("layout/year_input_layout_0".equals(tag)) {
              return new DatePickerBinding2(c, v);
            }
            throw new IllegalArgumentException("The tag for year_input_layout is invalid. Received: " + tag);
          }
        }
        // Reached only for an internal id without a case in 351–378.
        return null;
  }

  /**
   * Returns the mappers this one defers to. The list is sized for its single entry, the library's
   * base-adapters mapper, so its layouts can be resolved alongside this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is made on every call, so callers should not rely on identity between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. Zero therefore means "no layout
    // of this mapper", and internal ids must start at 1. The int layoutId is the resource id,
    // while the stored value is the small internal id that the helpers switch on.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive internal id reaches the tag check. An unknown layout returns null without
    // inspecting the view, which tells the caller this mapper has no binding for that resource.
    if(localizedLayoutId > 0) {
      // The helpers pick the binding class by comparing this tag with a "layout/<name>_0" string.
      // A view without a tag cannot be matched, so it fails loudly here instead of returning null
      // as an unknown layout would.
      final Object tag = view.getTag();
      if(tag == null) {
        // A plain RuntimeException is thrown here, while a tag that is present but wrong throws
        // IllegalArgumentException in the helpers. Callers that catch one will not catch the
        // other.
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles one block of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Worked example of the block arithmetic. Internal id 301 gives (301 - 1) / 50 = 6, which
        // goes to createItemOrKycBinding. Id 350 gives 349 / 50 = 6, the same helper. Id 351 gives
        // 350 / 50 = 7, which goes to createLayoutBinding3. Subtracting 1 first keeps each
        // multiple of 50 in the block it closes, so the blocks run 1–50, 51–100, and so on. A new
        // internal id must land in the case whose helper has a matching switch label, or it
        // silently yields null.
        case 0: {
          // Internal ids 1–50.
          return createLayoutBinding(c, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBinding(c, view, localizedLayoutId, tag);
        }
        case 2: {
          return createLayoutBinding2(c, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBinding2(c, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBinding3(c, view, localizedLayoutId, tag);
        }
        case 5: {
          return findLayoutBinding(c, view, localizedLayoutId, tag);
        }
        case 6: {
          // Internal ids 301–350.
          return createItemOrKycBinding(c, view, localizedLayoutId, tag);
        }
        case 7: {
          // Internal ids 351–400, of which only 351–378 have cases.
          return createLayoutBinding3(c, view, localizedLayoutId, tag);
        }
        // Internal ids above 400 have no helper and end in the null return below.
        default: {
          break;
        }
      }
    }
    // Null covers both an unknown layout id and an internal id outside every helper's cases.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent c, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is read, which would otherwise throw.
    if(view == null || view.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for a layout this mapper knows. An unknown
    // layout id skips the check entirely.
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The array form never builds a binding here. After the tag check it always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag. The HashMap would accept a null key,
    // but a stored null key would never be looked up.
    if (tag == null) {
      return 0;
    }
    // The null check comes before unboxing, since assigning a missing entry straight to int would
    // throw NullPointerException.
    Integer tmpVal = LayoutIdHolder.ids.get(tag);
    // 0 is never a valid internal id, because getDataBinder only acts on values above 0. Callers
    // can therefore treat 0 as "not found".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class is initialised by the JVM on first use. The map is therefore created
   * only when getLayoutId first reads ids, not when the mapper class loads, and class
   * initialisation makes that creation thread-safe.
   */
  private static class LayoutIdHolder {
    /**
     * HashMap rounds the capacity 378 up to a table of 512. With the default load factor of 0.75,
     * that gives a resize threshold of 384, so 378 entries fit without rehashing.
     */
    final static HashMap<String, Integer> ids = new HashMap<String, Integer>(378);
  }
}

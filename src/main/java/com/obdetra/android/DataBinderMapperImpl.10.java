package com.obdetra.android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds two lookup tables sized for the same 378 layouts: an int-keyed SparseIntArray and a
 * tag-to-id HashMap kept in the nested LayoutIdHolder. Both capacities are 378, which matches the
 * number of ids.put calls below. When a data-bound layout is added or removed, update both numbers
 * together so neither table has to grow.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The 378 here is a starting capacity, not a limit. SparseIntArray grows when more keys are
   * added, so a wrong number costs only an extra array copy. The field is static final, so the
   * whole process shares this one instance.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(378);

  // Maps the generated layout tags ("layout/<name>_0") to their layout resource ids.
  private static class LayoutIdHolder {
    /**
     * LayoutIdHolder is its own static nested class so that this map and its static block are
     * built only when LayoutIdHolder.ids is first read. Loading DataBinderMapperImpl alone does
     * not build them. JVM class initialization runs the block exactly once, and any thread that
     * then reads ids sees the fully filled map. With initial capacity 378, HashMap rounds the
     * table up to 512 buckets. At the default load factor of 0.75 the resize threshold is 384, so
     * all 378 entries fit without a rehash. Six more entries would still fit; the 385th would
     * force a resize to 1024 buckets. Only the static block below writes to the map.
     */
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(378);
    static {
      // Every key follows the pattern "layout/" + layout file name + "_0". A lookup that differs
      // in spelling, case or suffix gets null from HashMap.get rather than an id. The compiler
      // checks that the R.layout field exists but never compares it with the string. If a layout
      // file is renamed, the key and the field must both change, or the tag silently stops
      // resolving.
      ids.put("layout/activity_about_us_0", com.obdetra.android.R.layout.activity_about_us);
      // Entries are listed alphabetically by key. HashMap ignores insertion order, so the order
      // only helps a reader find a line. A new entry can go anywhere without changing any lookup,
      // though keeping the order makes duplicates easier to spot.
      ids.put("layout/activity_auto_debit_0", com.obdetra.android.R.layout.activity_auto_debit);
      ids.put("layout/activity_checkout_0", com.obdetra.android.R.layout.activity_checkout);
      ids.put("layout/activity_contact_us_0", com.obdetra.android.R.layout.activity_contact_us);
      ids.put("layout/activity_dashboard_0", com.obdetra.android.R.layout.activity_dashboard);
      ids.put("layout/activity_faq_0", com.obdetra.android.R.layout.activity_faq);
      ids.put("layout/activity_limit_enhance_0", com.obdetra.android.R.layout.activity_limit_enhance);
      ids.put("layout/activity_loan_statement_0", com.obdetra.android.R.layout.activity_loan_statement);
      ids.put("layout/activity_login_0", com.obdetra.android.R.layout.activity_login);
      ids.put("layout/activity_notification_0", com.obdetra.android.R.layout.activity_notification);
      ids.put("layout/activity_onboarding_0", com.obdetra.android.R.layout.activity_onboarding);
      ids.put("layout/activity_profile_0", com.obdetra.android.R.layout.activity_profile);
      ids.put("layout/activity_refer_earn_0", com.obdetra.android.R.layout.activity_refer_earn);
      ids.put("layout/activity_settings_0", com.obdetra.android.R.layout.activity_settings);
      ids.put("layout/activity_web_view_0", com.obdetra.android.R.layout.activity_web_view);
      ids.put("layout/activity_youtube_0", com.obdetra.android.R.layout.activity_youtube);
      ids.put("layout/birthdate_input_layout_0", com.obdetra.android.R.layout.birthdate_input_layout);
      // The key repeats the resource name exactly as the R.layout field spells it. Changing the
      // letters in the string without renaming the layout file makes this tag return null.
      ids.put("layout/bottomsheert_refer_friend_0", com.obdetra.android.R.layout.bottomsheert_refer_friend);
      ids.put("layout/bottomsheet_appearance_0", com.obdetra.android.R.layout.bottomsheet_appearance);
      ids.put("layout/bottomsheet_apply_promocode_0", com.obdetra.android.R.layout.bottomsheet_apply_promocode);
      ids.put("layout/bottomsheet_bureau_addresses_0", com.obdetra.android.R.layout.bottomsheet_bureau_addresses);
      ids.put("layout/bottomsheet_cancel_loan_confirmation_0", com.obdetra.android.R.layout.bottomsheet_cancel_loan_confirmation);
      ids.put("layout/bottomsheet_cancel_loan_payment_details_0", com.obdetra.android.R.layout.bottomsheet_cancel_loan_payment_details);
      ids.put("layout/bottomsheet_cancel_loan_reason_0", com.obdetra.android.R.layout.bottomsheet_cancel_loan_reason);
      ids.put("layout/bottomsheet_cc_choose_payable_0", com.obdetra.android.R.layout.bottomsheet_cc_choose_payable);
      ids.put("layout/bottomsheet_cc_eligible_cashback_0", com.obdetra.android.R.layout.bottomsheet_cc_eligible_cashback);
      ids.put("layout/bottomsheet_cc_need_help_0", com.obdetra.android.R.layout.bottomsheet_cc_need_help);
      ids.put("layout/bottomsheet_cc_unable_change_address_0", com.obdetra.android.R.layout.bottomsheet_cc_unable_change_address);
      ids.put("layout/bottomsheet_common_0", com.obdetra.android.R.layout.bottomsheet_common);
      ids.put("layout/bottomsheet_complete_application_0", com.obdetra.android.R.layout.bottomsheet_complete_application);
      ids.put("layout/bottomsheet_computational_detail_0", com.obdetra.android.R.layout.bottomsheet_computational_detail);
      ids.put("layout/bottomsheet_date_picker_0", com.obdetra.android.R.layout.bottomsheet_date_picker);
      ids.put("layout/bottomsheet_disbursement_amount_0", com.obdetra.android.R.layout.bottomsheet_disbursement_amount);
      ids.put("layout/bottomsheet_down_payment_0", com.obdetra.android.R.layout.bottomsheet_down_payment);
      ids.put("layout/bottomsheet_download_documents_0", com.obdetra.android.R.layout.bottomsheet_download_documents);
      ids.put("layout/bottomsheet_download_e_pan_0", com.obdetra.android.R.layout.bottomsheet_download_e_pan);
      ids.put("layout/bottomsheet_edit_pan_0", com.obdetra.android.R.layout.bottomsheet_edit_pan);
      ids.put("layout/bottomsheet_educational_instant_cash_0", com.obdetra.android.R.layout.bottomsheet_educational_instant_cash);
      ids.put("layout/bottomsheet_exit_survey_reason_0", com.obdetra.android.R.layout.bottomsheet_exit_survey_reason);
      ids.put("layout/bottomsheet_generics_0", com.obdetra.android.R.layout.bottomsheet_generics);
      ids.put("layout/bottomsheet_instruction_0", com.obdetra.android.R.layout.bottomsheet_instruction);
      ids.put("layout/bottomsheet_level_goals_0", com.obdetra.android.R.layout.bottomsheet_level_goals);
      ids.put("layout/bottomsheet_loan_state_filter_0", com.obdetra.android.R.layout.bottomsheet_loan_state_filter);
      ids.put("layout/bottomsheet_nps_feedback_0", com.obdetra.android.R.layout.bottomsheet_nps_feedback);
      ids.put("layout/bottomsheet_nps_rating_0", com.obdetra.android.R.layout.bottomsheet_nps_rating);
      ids.put("layout/bottomsheet_nps_rating_other_0", com.obdetra.android.R.layout.bottomsheet_nps_rating_other);
      ids.put("layout/bottomsheet_nps_suggestions_0", com.obdetra.android.R.layout.bottomsheet_nps_suggestions);
      ids.put("layout/bottomsheet_nps_thankyou_0", com.obdetra.android.R.layout.bottomsheet_nps_thankyou);
      ids.put("layout/bottomsheet_otp_verification_0", com.obdetra.android.R.layout.bottomsheet_otp_verification);
      ids.put("layout/bottomsheet_outstanding_limit_0", com.obdetra.android.R.layout.bottomsheet_outstanding_limit);
      ids.put("layout/bottomsheet_photo_pdf_select_option_0", com.obdetra.android.R.layout.bottomsheet_photo_pdf_select_option);
      ids.put("layout/bottomsheet_raise_dispute_0", com.obdetra.android.R.layout.bottomsheet_raise_dispute);
      ids.put("layout/bottomsheet_refer_status_0", com.obdetra.android.R.layout.bottomsheet_refer_status);
      ids.put("layout/bottomsheet_repayment_options_0", com.obdetra.android.R.layout.bottomsheet_repayment_options);
      ids.put("layout/bottomsheet_salary_input_0", com.obdetra.android.R.layout.bottomsheet_salary_input);
      ids.put("layout/bottomsheet_save_quit_0", com.obdetra.android.R.layout.bottomsheet_save_quit);
      ids.put("layout/bottomsheet_secondary_confirmation_0", com.obdetra.android.R.layout.bottomsheet_secondary_confirmation);
      ids.put("layout/bottomsheet_self_emp_master_0", com.obdetra.android.R.layout.bottomsheet_self_emp_master);
      // The key must match the R.layout field name character for character. Only the field
      // reference is compile-checked, so a change to either side alone goes unnoticed until a
      // lookup fails.
      ids.put("layout/bottomsheet_suspend_bank_confimation_0", com.obdetra.android.R.layout.bottomsheet_suspend_bank_confimation);
      ids.put("layout/bottomsheet_transferring_amount_0", com.obdetra.android.R.layout.bottomsheet_transferring_amount);
      ids.put("layout/bottomsheet_unlock_instant_cash_0", com.obdetra.android.R.layout.bottomsheet_unlock_instant_cash);
      ids.put("layout/bottomsheet_upgrade_limit_0", com.obdetra.android.R.layout.bottomsheet_upgrade_limit);
      ids.put("layout/bottomsheet_voice_bot_0", com.obdetra.android.R.layout.bottomsheet_voice_bot);
      ids.put("layout/bottomsheet_voucher_details_0", com.obdetra.android.R.layout.bottomsheet_voucher_details);
      ids.put("layout/business_gst_input_layout_0", com.obdetra.android.R.layout.business_gst_input_layout);
      ids.put("layout/business_nature_type_input_layout_0", com.obdetra.android.R.layout.business_nature_type_input_layout);
      ids.put("layout/business_ownership_input_layout_0", com.obdetra.android.R.layout.business_ownership_input_layout);
      ids.put("layout/business_pan_input_layout_0", com.obdetra.android.R.layout.business_pan_input_layout);
      ids.put("layout/business_regi_type_input_layout_0", com.obdetra.android.R.layout.business_regi_type_input_layout);
      ids.put("layout/business_revenue_input_layout_0", com.obdetra.android.R.layout.business_revenue_input_layout);
      ids.put("layout/business_year_input_layout_0", com.obdetra.android.R.layout.business_year_input_layout);
      ids.put("layout/cc_bottomsheet_birthdate_input_0", com.obdetra.android.R.layout.cc_bottomsheet_birthdate_input);
      ids.put("layout/cc_confirm_name_0", com.obdetra.android.R.layout.cc_confirm_name);
      ids.put("layout/cc_industry_type_input_layout_0", com.obdetra.android.R.layout.cc_industry_type_input_layout);
      ids.put("layout/cc_office_address_input_layout_0", com.obdetra.android.R.layout.cc_office_address_input_layout);
      ids.put("layout/cc_personal_details_0", com.obdetra.android.R.layout.cc_personal_details);
      ids.put("layout/cc_residential_address_input_layout_0", com.obdetra.android.R.layout.cc_residential_address_input_layout);
      ids.put("layout/cc_residential_address_selection_layout_0", com.obdetra.android.R.layout.cc_residential_address_selection_layout);
      ids.put("layout/cc_search_input_layout_0", com.obdetra.android.R.layout.cc_search_input_layout);
      ids.put("layout/cc_total_work_exp_layout_0", com.obdetra.android.R.layout.cc_total_work_exp_layout);
      ids.put("layout/cc_verify_otp_0", com.obdetra.android.R.layout.cc_verify_otp);
      ids.put("layout/cc_yearly_salary_input_layout_0", com.obdetra.android.R.layout.cc_yearly_salary_input_layout);
      ids.put("layout/common_toolbar_0", com.obdetra.android.R.layout.common_toolbar);
      ids.put("layout/dialog_apply_refer_code_0", com.obdetra.android.R.layout.dialog_apply_refer_code);
      ids.put("layout/dialog_bank_search_0", com.obdetra.android.R.layout.dialog_bank_search);
      ids.put("layout/dialog_button_bottom_loader_0", com.obdetra.android.R.layout.dialog_button_bottom_loader);
      ids.put("layout/dialog_cc_tnc_webview_0", com.obdetra.android.R.layout.dialog_cc_tnc_webview);
      ids.put("layout/dialog_fragment_epfo_otp_0", com.obdetra.android.R.layout.dialog_fragment_epfo_otp);
      ids.put("layout/dialog_fragment_fortune_wheel_0", com.obdetra.android.R.layout.dialog_fragment_fortune_wheel);
      // This key and the one on the next line share a long prefix but are separate entries. A put
      // with a key that already exists replaces the earlier id without any error. A copied line
      // whose key is left unchanged therefore makes one layout unreachable by tag, and the map
      // ends up with fewer than 378 entries.
      ids.put("layout/dialog_instuction_0", com.obdetra.android.R.layout.dialog_instuction);
      ids.put("layout/dialog_instuctions_lists_0", com.obdetra.android.R.layout.dialog_instuctions_lists);
      ids.put("layout/dialog_kyc_doc_preview_0", com.obdetra.android.R.layout.dialog_kyc_doc_preview);
      ids.put("layout/dialog_new_self_emp_consent_0", com.obdetra.android.R.layout.dialog_new_self_emp_consent);
      ids.put("layout/dialog_penny_drop_upi_consent_0", com.obdetra.android.R.layout.dialog_penny_drop_upi_consent);
      ids.put("layout/dialog_place_auto_complete_search_0", com.obdetra.android.R.layout.dialog_place_auto_complete_search);
      ids.put("layout/dialog_repayment_charges_0", com.obdetra.android.R.layout.dialog_repayment_charges);
      ids.put("layout/dialog_save_language_pref_0", com.obdetra.android.R.layout.dialog_save_language_pref);
      ids.put("layout/dialog_year_selection_0", com.obdetra.android.R.layout.dialog_year_selection);
      ids.put("layout/employment_input_layout_0", com.obdetra.android.R.layout.employment_input_layout);
      // An entry's key and id always name the same layout, here empty_layout. If the key is
      // pointed at a different R.layout field, the tag resolves to the wrong layout without any
      // error.
      ids.put("layout/empty_layout_0", com.obdetra.android.R.layout.empty_layout);
      ids.put("layout/engagement_toolbar_0", com.obdetra.android.R.layout.engagement_toolbar);
      ids.put("layout/fragment_about_coin_list_0", com.obdetra.android.R.layout.fragment_about_coin_list);
      ids.put("layout/fragment_about_coins_0", com.obdetra.android.R.layout.fragment_about_coins);
      ids.put("layout/fragment_about_us_0", com.obdetra.android.R.layout.fragment_about_us);
      ids.put("layout/fragment_about_us_details_0", com.obdetra.android.R.layout.fragment_about_us_details);
      // The activity_ and fragment_ layouts with the same suffix are distinct resources with
      // distinct keys. Each needs its own entry; one does not cover the other.
      ids.put("layout/fragment_auto_debit_0", com.obdetra.android.R.layout.fragment_auto_debit);
      ids.put("layout/fragment_auto_debit_additional_doc_0", com.obdetra.android.R.layout.fragment_auto_debit_additional_doc);
      ids.put("layout/fragment_auto_debit_processing_0", com.obdetra.android.R.layout.fragment_auto_debit_processing);
      ids.put("layout/fragment_bank_statement_journey_0", com.obdetra.android.R.layout.fragment_bank_statement_journey);
      ids.put("layout/fragment_cancel_loan_0", com.obdetra.android.R.layout.fragment_cancel_loan);
      ids.put("layout/fragment_cc_activate_card_0", com.obdetra.android.R.layout.fragment_cc_activate_card);
      ids.put("layout/fragment_cc_card_control_0", com.obdetra.android.R.layout.fragment_cc_card_control);
      ids.put("layout/fragment_cc_controls_0", com.obdetra.android.R.layout.fragment_cc_controls);
      ids.put("layout/fragment_cc_convert_emi_0", com.obdetra.android.R.layout.fragment_cc_convert_emi);
      ids.put("layout/fragment_cc_current_statement_0", com.obdetra.android.R.layout.fragment_cc_current_statement);
      ids.put("layout/fragment_cc_lcm_marketing_screen_0", com.obdetra.android.R.layout.fragment_cc_lcm_marketing_screen);
      ids.put("layout/fragment_cc_limit_0", com.obdetra.android.R.layout.fragment_cc_limit);
      ids.put("layout/fragment_cc_loan_confirmation_0", com.obdetra.android.R.layout.fragment_cc_loan_confirmation);
      ids.put("layout/fragment_cc_marketing_0", com.obdetra.android.R.layout.fragment_cc_marketing);
      ids.put("layout/fragment_cc_onboarding_0", com.obdetra.android.R.layout.fragment_cc_onboarding);
      ids.put("layout/fragment_cc_past_statement_0", com.obdetra.android.R.layout.fragment_cc_past_statement);
      ids.put("layout/fragment_cc_past_statement_list_0", com.obdetra.android.R.layout.fragment_cc_past_statement_list);
      ids.put("layout/fragment_cc_repayment_0", com.obdetra.android.R.layout.fragment_cc_repayment);
      ids.put("layout/fragment_cc_repayment_transfer_via_other_app_0", com.obdetra.android.R.layout.fragment_cc_repayment_transfer_via_other_app);
      ids.put("layout/fragment_cc_reward_0", com.obdetra.android.R.layout.fragment_cc_reward);
      ids.put("layout/fragment_cc_start_kyc_0", com.obdetra.android.R.layout.fragment_cc_start_kyc);
      ids.put("layout/fragment_cc_statement_0", com.obdetra.android.R.layout.fragment_cc_statement);
      ids.put("layout/fragment_cc_statement_details_0", com.obdetra.android.R.layout.fragment_cc_statement_details);
      ids.put("layout/fragment_cc_trans_domestic_0", com.obdetra.android.R.layout.fragment_cc_trans_domestic);
      ids.put("layout/fragment_cc_trans_international_0", com.obdetra.android.R.layout.fragment_cc_trans_international);
      ids.put("layout/fragment_cc_transaction_success_0", com.obdetra.android.R.layout.fragment_cc_transaction_success);
      ids.put("layout/fragment_change_pin_0", com.obdetra.android.R.layout.fragment_change_pin);
      ids.put("layout/fragment_checkout_complete_0", com.obdetra.android.R.layout.fragment_checkout_complete);
      ids.put("layout/fragment_checkout_confirmation_0", com.obdetra.android.R.layout.fragment_checkout_confirmation);
      ids.put("layout/fragment_checkout_details_0", com.obdetra.android.R.layout.fragment_checkout_details);
      ids.put("layout/fragment_checkout_list_0", com.obdetra.android.R.layout.fragment_checkout_list);
      ids.put("layout/fragment_checkout_repayment_0", com.obdetra.android.R.layout.fragment_checkout_repayment);
      ids.put("layout/fragment_checkout_tenures_0", com.obdetra.android.R.layout.fragment_checkout_tenures);
      ids.put("layout/fragment_checkout_transaction_status_0", com.obdetra.android.R.layout.fragment_checkout_transaction_status);
      ids.put("layout/fragment_co_order_list_0", com.obdetra.android.R.layout.fragment_co_order_list);
      ids.put("layout/fragment_co_payment_status_0", com.obdetra.android.R.layout.fragment_co_payment_status);
      ids.put("layout/fragment_co_transfer_amount_0", com.obdetra.android.R.layout.fragment_co_transfer_amount);
      ids.put("layout/fragment_coin_voucher_list_0", com.obdetra.android.R.layout.fragment_coin_voucher_list);
      ids.put("layout/fragment_coins_detail_0", com.obdetra.android.R.layout.fragment_coins_detail);
      ids.put("layout/fragment_edit_profile_0", com.obdetra.android.R.layout.fragment_edit_profile);
      ids.put("layout/fragment_edit_referral_code_0", com.obdetra.android.R.layout.fragment_edit_referral_code);
      ids.put("layout/fragment_fibo_0", com.obdetra.android.R.layout.fragment_fibo);
      ids.put("layout/fragment_fingerprint_0", com.obdetra.android.R.layout.fragment_fingerprint);
      ids.put("layout/fragment_home_0", com.obdetra.android.R.layout.fragment_home);
      ids.put("layout/fragment_instant_cash_availed_0", com.obdetra.android.R.layout.fragment_instant_cash_availed);
      ids.put("layout/fragment_instant_cash_confirmation_0", com.obdetra.android.R.layout.fragment_instant_cash_confirmation);
      ids.put("layout/fragment_instant_cash_locked_0", com.obdetra.android.R.layout.fragment_instant_cash_locked);
      ids.put("layout/fragment_instant_cash_process_0", com.obdetra.android.R.layout.fragment_instant_cash_process);
      ids.put("layout/fragment_instant_cash_transfer_amount_0", com.obdetra.android.R.layout.fragment_instant_cash_transfer_amount);
      ids.put("layout/fragment_instant_cash_unlocked_0", com.obdetra.android.R.layout.fragment_instant_cash_unlocked);
      ids.put("layout/fragment_insurance_info_0", com.obdetra.android.R.layout.fragment_insurance_info);
      ids.put("layout/fragment_journey_acknowledgement_0", com.obdetra.android.R.layout.fragment_journey_acknowledgement);
      ids.put("layout/fragment_journey_welcome_0", com.obdetra.android.R.layout.fragment_journey_welcome);
      ids.put("layout/fragment_kyc_journey_0", com.obdetra.android.R.layout.fragment_kyc_journey);
      ids.put("layout/fragment_language_0", com.obdetra.android.R.layout.fragment_language);
      ids.put("layout/fragment_level_upgrade_0", com.obdetra.android.R.layout.fragment_level_upgrade);
      ids.put("layout/fragment_limit_enhance_0", com.obdetra.android.R.layout.fragment_limit_enhance);
      // Spelled exactly as the layout resource is named. The string is matched literally, so it
      // must stay identical to the field name after "R.layout.".
      ids.put("layout/fragment_limit_enhance_concent_0", com.obdetra.android.R.layout.fragment_limit_enhance_concent);
      ids.put("layout/fragment_limit_enhance_pending_0", com.obdetra.android.R.layout.fragment_limit_enhance_pending);
      ids.put("layout/fragment_loan_statement_0", com.obdetra.android.R.layout.fragment_loan_statement);
      ids.put("layout/fragment_loan_statement_details_0", com.obdetra.android.R.layout.fragment_loan_statement_details);
      ids.put("layout/fragment_loan_statement_more_details_0", com.obdetra.android.R.layout.fragment_loan_statement_more_details);
      ids.put("layout/fragment_milestone_0", com.obdetra.android.R.layout.fragment_milestone);
      ids.put("layout/fragment_mobile_verification_0", com.obdetra.android.R.layout.fragment_mobile_verification);
      ids.put("layout/fragment_more_0", com.obdetra.android.R.layout.fragment_more);
      ids.put("layout/fragment_my_fibe_0", com.obdetra.android.R.layout.fragment_my_fibe);
      ids.put("layout/fragment_my_profile_0", com.obdetra.android.R.layout.fragment_my_profile);
      ids.put("layout/fragment_nach_camera_0", com.obdetra.android.R.layout.fragment_nach_camera);
      ids.put("layout/fragment_nach_preview_0", com.obdetra.android.R.layout.fragment_nach_preview);
      ids.put("layout/fragment_offer_0", com.obdetra.android.R.layout.fragment_offer);
      ids.put("layout/fragment_offer_appointment_letter_0", com.obdetra.android.R.layout.fragment_offer_appointment_letter);
      ids.put("layout/fragment_q_a_journey_0", com.obdetra.android.R.layout.fragment_q_a_journey);
      ids.put("layout/fragment_refer_earn_0", com.obdetra.android.R.layout.fragment_refer_earn);
      ids.put("layout/fragment_refer_earn_how_it_0", com.obdetra.android.R.layout.fragment_refer_earn_how_it);
      ids.put("layout/fragment_refer_earn_know_more_0", com.obdetra.android.R.layout.fragment_refer_earn_know_more);
      ids.put("layout/fragment_refer_earn_office_0", com.obdetra.android.R.layout.fragment_refer_earn_office);
      ids.put("layout/fragment_referral_history_0", com.obdetra.android.R.layout.fragment_referral_history);
      ids.put("layout/fragment_repayment_loan_details_0", com.obdetra.android.R.layout.fragment_repayment_loan_details);
      ids.put("layout/fragment_repayment_loan_list_0", com.obdetra.android.R.layout.fragment_repayment_loan_list);
      ids.put("layout/fragment_repayment_mode_selection_0", com.obdetra.android.R.layout.fragment_repayment_mode_selection);
      ids.put("layout/fragment_repayment_schedule_0", com.obdetra.android.R.layout.fragment_repayment_schedule);
      ids.put("layout/fragment_repayment_status_0", com.obdetra.android.R.layout.fragment_repayment_status);
      ids.put("layout/fragment_repayment_transfer_via_other_app_0", com.obdetra.android.R.layout.fragment_repayment_transfer_via_other_app);
      ids.put("layout/fragment_repayment_upi_transfer_waiting_0", com.obdetra.android.R.layout.fragment_repayment_upi_transfer_waiting);
      ids.put("layout/fragment_salary_missing_0", com.obdetra.android.R.layout.fragment_salary_missing);
      ids.put("layout/fragment_school_fee_0", com.obdetra.android.R.layout.fragment_school_fee);
      ids.put("layout/fragment_settings_0", com.obdetra.android.R.layout.fragment_settings);
      ids.put("layout/fragment_setup_pin_0", com.obdetra.android.R.layout.fragment_setup_pin);
      ids.put("layout/fragment_social_login_0", com.obdetra.android.R.layout.fragment_social_login);
      ids.put("layout/fragment_suspend_reasons_0", com.obdetra.android.R.layout.fragment_suspend_reasons);
      ids.put("layout/fragment_toggle_home_addr_resid_0", com.obdetra.android.R.layout.fragment_toggle_home_addr_resid);
      ids.put("layout/fragment_toggle_name_dob_emp_pan_0", com.obdetra.android.R.layout.fragment_toggle_name_dob_emp_pan);
      ids.put("layout/fragment_toggle_profession_question_0", com.obdetra.android.R.layout.fragment_toggle_profession_question);
      ids.put("layout/fragment_toggle_rel_work_addr_salary_0", com.obdetra.android.R.layout.fragment_toggle_rel_work_addr_salary);
      ids.put("layout/fragment_toggle_self_emp_question_0", com.obdetra.android.R.layout.fragment_toggle_self_emp_question);
      ids.put("layout/fragment_tool_tip_dialog_0", com.obdetra.android.R.layout.fragment_tool_tip_dialog);
      ids.put("layout/fragment_top_up_loan_0", com.obdetra.android.R.layout.fragment_top_up_loan);
      // The key text must equal the layout name as it stands. A lookup built from any other
      // spelling of this name finds nothing.
      ids.put("layout/fragment_transperent_loader_dialog_0", com.obdetra.android.R.layout.fragment_transperent_loader_dialog);
      ids.put("layout/fragment_waiting_dialog_0", com.obdetra.android.R.layout.fragment_waiting_dialog);
      ids.put("layout/fragment_web_view_0", com.obdetra.android.R.layout.fragment_web_view);
      ids.put("layout/gender_input_layout_0", com.obdetra.android.R.layout.gender_input_layout);
      ids.put("layout/have_itr_layout_0", com.obdetra.android.R.layout.have_itr_layout);
      ids.put("layout/home_address_input_layout_0", com.obdetra.android.R.layout.home_address_input_layout);
      ids.put("layout/interest_input_layout_0", com.obdetra.android.R.layout.interest_input_layout);
      ids.put("layout/item_about_coins_left_0", com.obdetra.android.R.layout.item_about_coins_left);
      ids.put("layout/item_about_coins_right_0", com.obdetra.android.R.layout.item_about_coins_right);
      ids.put("layout/item_about_us_0", com.obdetra.android.R.layout.item_about_us);
      ids.put("layout/item_answer_win_0", com.obdetra.android.R.layout.item_answer_win);
      ids.put("layout/item_benefit_list_0", com.obdetra.android.R.layout.item_benefit_list);
      ids.put("layout/item_bot_chat_0", com.obdetra.android.R.layout.item_bot_chat);
      ids.put("layout/item_cash_stories_0", com.obdetra.android.R.layout.item_cash_stories);
      ids.put("layout/item_cc_address_selection_0", com.obdetra.android.R.layout.item_cc_address_selection);
      ids.put("layout/item_cc_current_statement_0", com.obdetra.android.R.layout.item_cc_current_statement);
      ids.put("layout/item_cc_features_0", com.obdetra.android.R.layout.item_cc_features);
      ids.put("layout/item_cc_key_details_0", com.obdetra.android.R.layout.item_cc_key_details);
      ids.put("layout/item_cc_lcm_marketing_screen_0", com.obdetra.android.R.layout.item_cc_lcm_marketing_screen);
      ids.put("layout/item_cc_marketing_screen_0", com.obdetra.android.R.layout.item_cc_marketing_screen);
      ids.put("layout/item_cc_name_selection_0", com.obdetra.android.R.layout.item_cc_name_selection);
      ids.put("layout/item_cc_offers_0", com.obdetra.android.R.layout.item_cc_offers);
      ids.put("layout/item_cc_past_statement_0", com.obdetra.android.R.layout.item_cc_past_statement);
      ids.put("layout/item_checkout_confirmation_0", com.obdetra.android.R.layout.item_checkout_confirmation);
      ids.put("layout/item_checkout_installment_choose_0", com.obdetra.android.R.layout.item_checkout_installment_choose);
      ids.put("layout/item_checkout_tenure_choose_0", com.obdetra.android.R.layout.item_checkout_tenure_choose);
      ids.put("layout/item_checkouts_0", com.obdetra.android.R.layout.item_checkouts);
      ids.put("layout/item_chip_type_0", com.obdetra.android.R.layout.item_chip_type);
      ids.put("layout/item_co_tenure_choose_0", com.obdetra.android.R.layout.item_co_tenure_choose);
      ids.put("layout/item_coming_soon_0", com.obdetra.android.R.layout.item_coming_soon);
      ids.put("layout/item_complete_application_0", com.obdetra.android.R.layout.item_complete_application);
      ids.put("layout/item_coupon_0", com.obdetra.android.R.layout.item_coupon);
      ids.put("layout/item_coupon_rv_0", com.obdetra.android.R.layout.item_coupon_rv);
      ids.put("layout/item_dash_checkout_0", com.obdetra.android.R.layout.item_dash_checkout);
      ids.put("layout/item_dash_coupons_0", com.obdetra.android.R.layout.item_dash_coupons);
      ids.put("layout/item_dash_credit_card_0", com.obdetra.android.R.layout.item_dash_credit_card);
      ids.put("layout/item_dash_credit_card_main_0", com.obdetra.android.R.layout.item_dash_credit_card_main);
      ids.put("layout/item_dash_credit_score_0", com.obdetra.android.R.layout.item_dash_credit_score);
      ids.put("layout/item_dash_engagement_offers_0", com.obdetra.android.R.layout.item_dash_engagement_offers);
      ids.put("layout/item_dash_error_0", com.obdetra.android.R.layout.item_dash_error);
      ids.put("layout/item_dash_instant_cash_0", com.obdetra.android.R.layout.item_dash_instant_cash);
      ids.put("layout/item_dash_learn_0", com.obdetra.android.R.layout.item_dash_learn);
      ids.put("layout/item_dash_learn_child_0", com.obdetra.android.R.layout.item_dash_learn_child);
      ids.put("layout/item_dash_main_0", com.obdetra.android.R.layout.item_dash_main);
      ids.put("layout/item_dash_not_eligible_0", com.obdetra.android.R.layout.item_dash_not_eligible);
      ids.put("layout/item_dash_offers_0", com.obdetra.android.R.layout.item_dash_offers);
      ids.put("layout/item_dash_offers_child_0", com.obdetra.android.R.layout.item_dash_offers_child);
      ids.put("layout/item_dash_our_product_0", com.obdetra.android.R.layout.item_dash_our_product);
      ids.put("layout/item_dash_our_product_child_0", com.obdetra.android.R.layout.item_dash_our_product_child);
      ids.put("layout/item_dash_refer_to_earn_0", com.obdetra.android.R.layout.item_dash_refer_to_earn);
      ids.put("layout/item_dash_repayment_0", com.obdetra.android.R.layout.item_dash_repayment);
      ids.put("layout/item_dash_salary_card_0", com.obdetra.android.R.layout.item_dash_salary_card);
      ids.put("layout/item_dash_top_up_loan_0", com.obdetra.android.R.layout.item_dash_top_up_loan);
      ids.put("layout/item_dash_vkyc_0", com.obdetra.android.R.layout.item_dash_vkyc);
      ids.put("layout/item_dynamic_tile_media_0", com.obdetra.android.R.layout.item_dynamic_tile_media);
      ids.put("layout/item_dynamic_tile_web_0", com.obdetra.android.R.layout.item_dynamic_tile_web);
      ids.put("layout/item_earn_fibe_coin_left_0", com.obdetra.android.R.layout.item_earn_fibe_coin_left);
      ids.put("layout/item_earn_fibe_coin_right_0", com.obdetra.android.R.layout.item_earn_fibe_coin_right);
      ids.put("layout/item_educational_details_0", com.obdetra.android.R.layout.item_educational_details);
      ids.put("layout/item_engagement_loan_detail_0", com.obdetra.android.R.layout.item_engagement_loan_detail);
      ids.put("layout/item_engagement_profile_0", com.obdetra.android.R.layout.item_engagement_profile);
      ids.put("layout/item_faq_topic_0", com.obdetra.android.R.layout.item_faq_topic);
      ids.put("layout/item_fees_type_0", com.obdetra.android.R.layout.item_fees_type);
      ids.put("layout/item_fibe_coin_0", com.obdetra.android.R.layout.item_fibe_coin);
      ids.put("layout/item_form_pre_populate_0", com.obdetra.android.R.layout.item_form_pre_populate);
      ids.put("layout/item_game_thumbnail_0", com.obdetra.android.R.layout.item_game_thumbnail);
      ids.put("layout/item_games_slider_0", com.obdetra.android.R.layout.item_games_slider);
      ids.put("layout/item_gift_card_0", com.obdetra.android.R.layout.item_gift_card);
      ids.put("layout/item_how_it_work_0", com.obdetra.android.R.layout.item_how_it_work);
      ids.put("layout/item_image_text_vertical_0", com.obdetra.android.R.layout.item_image_text_vertical);
      ids.put("layout/item_instant_cash_auto_debit_0", com.obdetra.android.R.layout.item_instant_cash_auto_debit);
      ids.put("layout/item_instant_cash_faq_0", com.obdetra.android.R.layout.item_instant_cash_faq);
      ids.put("layout/item_instant_cash_payment_status_0", com.obdetra.android.R.layout.item_instant_cash_payment_status);
      ids.put("layout/item_instant_cash_promo_code_0", com.obdetra.android.R.layout.item_instant_cash_promo_code);
      ids.put("layout/item_instant_cash_tenure_choose_0", com.obdetra.android.R.layout.item_instant_cash_tenure_choose);
      ids.put("layout/item_instruction_pager_0", com.obdetra.android.R.layout.item_instruction_pager);
      ids.put("layout/item_instructions_list_0", com.obdetra.android.R.layout.item_instructions_list);
      ids.put("layout/item_language_0", com.obdetra.android.R.layout.item_language);
      ids.put("layout/item_level_goal_0", com.obdetra.android.R.layout.item_level_goal);
      ids.put("layout/item_limit_approved_0", com.obdetra.android.R.layout.item_limit_approved);
      ids.put("layout/item_limit_enhance_know_more_0", com.obdetra.android.R.layout.item_limit_enhance_know_more);
      ids.put("layout/item_limit_enhance_salary_increased_0", com.obdetra.android.R.layout.item_limit_enhance_salary_increased);
      ids.put("layout/item_loan_repayment_details_0", com.obdetra.android.R.layout.item_loan_repayment_details);
      ids.put("layout/item_loan_state_loan_0", com.obdetra.android.R.layout.item_loan_state_loan);
      ids.put("layout/item_loan_state_loan_details_0", com.obdetra.android.R.layout.item_loan_state_loan_details);
      ids.put("layout/item_loan_state_loan_more_details_0", com.obdetra.android.R.layout.item_loan_state_loan_more_details);
      ids.put("layout/item_milestone_0", com.obdetra.android.R.layout.item_milestone);
      ids.put("layout/item_milestone_major_0", com.obdetra.android.R.layout.item_milestone_major);
      ids.put("layout/item_milestone_repayment_0", com.obdetra.android.R.layout.item_milestone_repayment);
      ids.put("layout/item_more_menu_0", com.obdetra.android.R.layout.item_more_menu);
      ids.put("layout/item_more_menu_nested_0", com.obdetra.android.R.layout.item_more_menu_nested);
      ids.put("layout/item_no_voucher_0", com.obdetra.android.R.layout.item_no_voucher);
      ids.put("layout/item_nps_rating_0", com.obdetra.android.R.layout.item_nps_rating);
      ids.put("layout/item_nps_selection_0", com.obdetra.android.R.layout.item_nps_selection);
      ids.put("layout/item_offline_statement_0", com.obdetra.android.R.layout.item_offline_statement);
      // Keys are matched literally; this string must stay byte-for-byte equal to the resource name
      // used in the field reference on the same line.
      ids.put("layout/item_onbording_0", com.obdetra.android.R.layout.item_onbording);
      ids.put("layout/item_option_selection_view_0", com.obdetra.android.R.layout.item_option_selection_view);
      ids.put("layout/item_payment_mode_0", com.obdetra.android.R.layout.item_payment_mode);
      ids.put("layout/item_permission_row_0", com.obdetra.android.R.layout.item_permission_row);
      ids.put("layout/item_preferred_mode_0", com.obdetra.android.R.layout.item_preferred_mode);
      ids.put("layout/item_referral_history_0", com.obdetra.android.R.layout.item_referral_history);
      ids.put("layout/item_repayment_customer_level_loan_0", com.obdetra.android.R.layout.item_repayment_customer_level_loan);
      ids.put("layout/item_repayment_due_date_0", com.obdetra.android.R.layout.item_repayment_due_date);
      ids.put("layout/item_repayment_loan_schedule_0", com.obdetra.android.R.layout.item_repayment_loan_schedule);
      ids.put("layout/item_repayment_modes_0", com.obdetra.android.R.layout.item_repayment_modes);
      ids.put("layout/item_repayment_product_level_loan_0", com.obdetra.android.R.layout.item_repayment_product_level_loan);
      ids.put("layout/item_roller_coaster_0", com.obdetra.android.R.layout.item_roller_coaster);
      ids.put("layout/item_salary_missing_reasons_0", com.obdetra.android.R.layout.item_salary_missing_reasons);
      ids.put("layout/item_select_upi_app_0", com.obdetra.android.R.layout.item_select_upi_app);
      ids.put("layout/item_single_selection_0", com.obdetra.android.R.layout.item_single_selection);
      ids.put("layout/item_single_text_0", com.obdetra.android.R.layout.item_single_text);
      ids.put("layout/item_spin_the_wheel_0", com.obdetra.android.R.layout.item_spin_the_wheel);
      ids.put("layout/item_sub_milestone_0", com.obdetra.android.R.layout.item_sub_milestone);
      ids.put("layout/item_suspend_reason_row_0", com.obdetra.android.R.layout.item_suspend_reason_row);
      ids.put("layout/item_text_with_link_type_0", com.obdetra.android.R.layout.item_text_with_link_type);
      ids.put("layout/item_tile_dynamic_0", com.obdetra.android.R.layout.item_tile_dynamic);
      ids.put("layout/item_upgrade_gold_0", com.obdetra.android.R.layout.item_upgrade_gold);
      ids.put("layout/item_upload_nach_option_0", com.obdetra.android.R.layout.item_upload_nach_option);
      ids.put("layout/item_user_chat_0", com.obdetra.android.R.layout.item_user_chat);
      ids.put("layout/item_voucher_details_0", com.obdetra.android.R.layout.item_voucher_details);
      ids.put("layout/item_vouchers_0", com.obdetra.android.R.layout.item_vouchers);
      ids.put("layout/item_vouchers_rv_0", com.obdetra.android.R.layout.item_vouchers_rv);
      ids.put("layout/kyc_address_proof_doc_0", com.obdetra.android.R.layout.kyc_address_proof_doc);
      ids.put("layout/kyc_bank_details_0", com.obdetra.android.R.layout.kyc_bank_details);
      ids.put("layout/kyc_click_selfie_0", com.obdetra.android.R.layout.kyc_click_selfie);
      ids.put("layout/kyc_doc_upload_0", com.obdetra.android.R.layout.kyc_doc_upload);
      ids.put("layout/kyc_offline_aadhar_0", com.obdetra.android.R.layout.kyc_offline_aadhar);
      ids.put("layout/kyc_offline_aadhar_otp_0", com.obdetra.android.R.layout.kyc_offline_aadhar_otp);
      ids.put("layout/kyc_pan_upload_0", com.obdetra.android.R.layout.kyc_pan_upload);
      ids.put("layout/kyc_penny_drop_doc_input_type_0", com.obdetra.android.R.layout.kyc_penny_drop_doc_input_type);
      ids.put("layout/kyc_penny_drop_upi_input_type_0", com.obdetra.android.R.layout.kyc_penny_drop_upi_input_type);
      ids.put("layout/kyc_penny_fail_doc_upload_0", com.obdetra.android.R.layout.kyc_penny_fail_doc_upload);
      ids.put("layout/kyc_permanent_address_0", com.obdetra.android.R.layout.kyc_permanent_address);
      ids.put("layout/kyc_poa_doc_type_0", com.obdetra.android.R.layout.kyc_poa_doc_type);
      ids.put("layout/kyc_verify_mobile_num_0", com.obdetra.android.R.layout.kyc_verify_mobile_num);
      ids.put("layout/kyc_verify_new_number_otp_0", com.obdetra.android.R.layout.kyc_verify_new_number_otp);
      // Every key carries the "_0" suffix, including layouts whose names already end in a
      // digit-free word like this one. Dropping the suffix from one entry makes only that tag fail
      // to resolve.
      ids.put("layout/layout_default_error_for_web_views_0", com.obdetra.android.R.layout.layout_default_error_for_web_views);
      ids.put("layout/layout_enter_login_otp_0", com.obdetra.android.R.layout.layout_enter_login_otp);
      ids.put("layout/layout_enter_mobile_0", com.obdetra.android.R.layout.layout_enter_mobile);
      ids.put("layout/layout_full_screen_pop_up_0", com.obdetra.android.R.layout.layout_full_screen_pop_up);
      ids.put("layout/layout_not_itr_statement_0", com.obdetra.android.R.layout.layout_not_itr_statement);
      ids.put("layout/layout_profile_card_address_0", com.obdetra.android.R.layout.layout_profile_card_address);
      ids.put("layout/layout_profile_card_bank_0", com.obdetra.android.R.layout.layout_profile_card_bank);
      ids.put("layout/layout_profile_card_company_0", com.obdetra.android.R.layout.layout_profile_card_company);
      ids.put("layout/layout_profile_card_contact_0", com.obdetra.android.R.layout.layout_profile_card_contact);
      ids.put("layout/layout_repayment_debit_card_details_0", com.obdetra.android.R.layout.layout_repayment_debit_card_details);
      ids.put("layout/layout_repayment_pay_via_upi_0", com.obdetra.android.R.layout.layout_repayment_pay_via_upi);
      ids.put("layout/layout_repayment_saved_card_0", com.obdetra.android.R.layout.layout_repayment_saved_card);
      ids.put("layout/layout_repayment_select_bank_0", com.obdetra.android.R.layout.layout_repayment_select_bank);
      ids.put("layout/layout_repayment_upi_apps_0", com.obdetra.android.R.layout.layout_repayment_upi_apps);
      ids.put("layout/layout_toolbar_logo_0", com.obdetra.android.R.layout.layout_toolbar_logo);
      ids.put("layout/layout_verify_work_email_item_0", com.obdetra.android.R.layout.layout_verify_work_email_item);
      ids.put("layout/layout_webview_0", com.obdetra.android.R.layout.layout_webview);
      ids.put("layout/layout_work_email_item_0", com.obdetra.android.R.layout.layout_work_email_item);
      ids.put("layout/locked_view_0", com.obdetra.android.R.layout.locked_view);
      ids.put("layout/name_input_layout_0", com.obdetra.android.R.layout.name_input_layout);
      ids.put("layout/offline_upload_statement_0", com.obdetra.android.R.layout.offline_upload_statement);
      ids.put("layout/pan_input_layout_0", com.obdetra.android.R.layout.pan_input_layout);
      ids.put("layout/pre_pan_form_input_layout_0", com.obdetra.android.R.layout.pre_pan_form_input_layout);
      ids.put("layout/preferred_nach_upi_apps_method_0", com.obdetra.android.R.layout.preferred_nach_upi_apps_method);
      ids.put("layout/preferred_offline_method_0", com.obdetra.android.R.layout.preferred_offline_method);
      ids.put("layout/preferred_online_method_0", com.obdetra.android.R.layout.preferred_online_method);
      ids.put("layout/registration_number_input_layout_0", com.obdetra.android.R.layout.registration_number_input_layout);
      ids.put("layout/relation_input_layout_0", com.obdetra.android.R.layout.relation_input_layout);
      ids.put("layout/residence_type_input_layout_0", com.obdetra.android.R.layout.residence_type_input_layout);
      ids.put("layout/salary_input_layout_0", com.obdetra.android.R.layout.salary_input_layout);
      ids.put("layout/search_council_input_layout_0", com.obdetra.android.R.layout.search_council_input_layout);
      ids.put("layout/search_work_address_input_layout_0", com.obdetra.android.R.layout.search_work_address_input_layout);
      ids.put("layout/select_bank_details_preferred_mode_0", com.obdetra.android.R.layout.select_bank_details_preferred_mode);
      ids.put("layout/select_bank_layout_0", com.obdetra.android.R.layout.select_bank_layout);
      ids.put("layout/select_pan_preferred_mode_0", com.obdetra.android.R.layout.select_pan_preferred_mode);
      ids.put("layout/select_penny_drop_preferred_mode_0", com.obdetra.android.R.layout.select_penny_drop_preferred_mode);
      ids.put("layout/select_preferred_mode_0", com.obdetra.android.R.layout.select_preferred_mode);
      ids.put("layout/upload_e_pan_0", com.obdetra.android.R.layout.upload_e_pan);
      ids.put("layout/verify_upi_id_layout_0", com.obdetra.android.R.layout.verify_upi_id_layout);
      // This is the 378th put, which matches both capacities declared above. Adding an entry takes
      // the count past 378. The HashMap still holds it without rehashing up to 384 entries, while
      // the SparseIntArray capacity would also need raising to avoid growth.
      ids.put("layout/year_input_layout_0", com.obdetra.android.R.layout.year_input_layout);
    }
  }
}

package com.obdetra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutUsBinding2;
import app.databinding.ActivityLimitEnhanceBinding;
import app.databinding.ContactInfoBinding;
import app.databinding.FaqBinding;
import app.databinding.ForegroundBinding;
import app.databinding.ForegroundBindingImpl;
import app.databinding.ForegroundFrameBinding;
import app.databinding.ForegroundFrameBinding2;
import app.databinding.ForegroundLayoutBindingImpl;
import app.databinding.IntroBinding;
import app.databinding.LoginToolbarBinding;
import app.databinding.MainNavigationBindingImpl;
import app.databinding.SettingsContainerBinding;
import app.databinding.ShimmerBinding4;
import app.databinding.ShimmerForegroundBinding;
import app.databinding.WebViewActivityBinding2;
import app.databinding.YouTubePlayerBinding;
import app.databinding.DateOfBirthBinding;
import app.databinding.ReferralBinding2;
import app.databinding.ThemeSelectionBinding;
import app.databinding.PromoCodeBinding;
import app.databinding.PaymentOptionsBinding;
import app.databinding.OtpLayoutBinding;
import app.databinding.LoanSummaryBinding;
import app.databinding.ReasonsBinding;
import app.databinding.OtpPaymentOptionsBinding;
import app.databinding.OtpBinding;
import app.databinding.ContactCardsBinding;
import app.databinding.OtpBankDetailsBinding;
import app.databinding.OtpContainBinding;
import app.databinding.OtpBinding3;
import app.databinding.OtpDetailsBinding;
import app.databinding.DatePickerDialogBinding;
import app.databinding.LoanDetailsBinding4;
import app.databinding.MakePaymentBinding;
import app.databinding.DownloadDocumentsBinding;
import app.databinding.StepsBinding;
import app.databinding.EditPanSheetBinding;
import app.databinding.OtpQuestionBinding;
import app.databinding.FeedbackBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ProductPagerBinding2;
import app.databinding.LevelGoalsBinding;
import app.databinding.LoanFilterBinding;
import app.databinding.FeedbackBinding2;
import app.databinding.FeedbackBinding3;
import app.databinding.RatingBinding;
import app.databinding.SelectionSubmitBinding;
import app.databinding.NpsThankYouBinding;
import app.databinding.OtpVerificationBinding2;
import app.databinding.OutstandingLimitSheetBinding;

/**
 * Maps a layout index plus an inflated root view to its binding class. Each index pairs with
 * exactly one tag string and one binding class, so the three must be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Builds the binding for layouts 1 to 50 after checking the root view's tag.
    private final ViewDataBinding createLayoutBinding(DataBindingComponent context, View view, int layoutId,
            Object tag) {
        // Here layoutId is a small index from 1 to 50, not a resource id. Any value without a
        // case, including 0 and negatives, skips the switch and reaches the null return at the
        // end.
        switch(layoutId) {
            // Every case either returns or throws, so no case can fall through into the next one
            // and no break statements are needed. A new case must also end in a return or a throw
            // to keep this true.
            case 1: {
                // The constant string is the receiver of equals, so a null tag compares false
                // instead of throwing a NullPointerException. An untagged root view therefore
                // reaches the throw below, and the message reads "Received: null".
                if ("layout/activity_about_us_0".equals(tag)) {
                    // Each call builds a new binding object around the given view. Nothing is
                    // cached in this method, so two calls with the same view produce two separate
                    // bindings.
                    return new AboutUsBinding2(context, view);
                }
                // The message repeats the layout name without the "layout/" prefix and the "_0"
                // suffix. If the tag string above is renamed, this text should follow, or the
                // error will name a different layout than the one checked.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_auto_debit_0".equals(tag)) {
                    return new ForegroundLayoutBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_auto_debit is invalid. Received: " + tag);
            }
            case 3: {
                // Class names do not follow the layout names here. For example, index 3 with the
                // activity_checkout tag builds ForegroundFrameBinding. When editing, locate an
                // entry by its index and tag, not by its class name.
                if ("layout/activity_checkout_0".equals(tag)) {
                    return new ForegroundFrameBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_contact_us_0".equals(tag)) {
                    return new ContactInfoBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_dashboard_0".equals(tag)) {
                    return new MainNavigationBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_faq_0".equals(tag)) {
                    return new FaqBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_limit_enhance_0".equals(tag)) {
                    return new ForegroundFrameBinding2(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_limit_enhance is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_loan_statement_0".equals(tag)) {
                    return new ShimmerBinding4(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_loan_statement is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginToolbarBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_notification_0".equals(tag)) {
                    // Indices 10 and 12 use two different classes, ForegroundBindingImpl and
                    // ForegroundBinding. Swapping them would hand the caller a binding for the
                    // other layout's views.
                    return new ForegroundBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new IntroBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_profile_0".equals(tag)) {
                    return new ForegroundBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_refer_earn_0".equals(tag)) {
                    return new ShimmerForegroundBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_refer_earn is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new SettingsContainerBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new WebViewActivityBinding2(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/activity_youtube_0".equals(tag)) {
                    return new YouTubePlayerBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/birthdate_input_layout_0".equals(tag)) {
                    return new DateOfBirthBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for birthdate_input_layout is invalid. Received: " + tag);
            }
            case 18: {
                // Only this exact string is accepted for index 18, compared character for
                // character. A layout renamed or respelled on disk needs this literal and the
                // message below updated to the same spelling.
                if ("layout/bottomsheert_refer_friend_0".equals(tag)) {
                    return new ReferralBinding2(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheert_refer_friend is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/bottomsheet_appearance_0".equals(tag)) {
                    return new ThemeSelectionBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_appearance is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/bottomsheet_apply_promocode_0".equals(tag)) {
                    return new PromoCodeBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_apply_promocode is invalid. Received: " + tag);
            }
            case 21: {
                // Index 21 pairs the bottomsheet_bureau_addresses tag with PaymentOptionsBinding.
                // The index and tag decide which class is built, whatever the class name suggests.
                if ("layout/bottomsheet_bureau_addresses_0".equals(tag)) {
                    return new PaymentOptionsBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_bureau_addresses is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/bottomsheet_cancel_loan_confirmation_0".equals(tag)) {
                    // Index 22 builds OtpLayoutBinding for the
                    // bottomsheet_cancel_loan_confirmation tag. Several of the following indices
                    // also pair bottom-sheet tags with Otp-named classes, so match entries by tag.
                    return new OtpLayoutBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cancel_loan_confirmation is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/bottomsheet_cancel_loan_payment_details_0".equals(tag)) {
                    return new LoanSummaryBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cancel_loan_payment_details is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/bottomsheet_cancel_loan_reason_0".equals(tag)) {
                    return new ReasonsBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cancel_loan_reason is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/bottomsheet_cc_choose_payable_0".equals(tag)) {
                    return new OtpPaymentOptionsBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cc_choose_payable is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/bottomsheet_cc_eligible_cashback_0".equals(tag)) {
                    return new OtpBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cc_eligible_cashback is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/bottomsheet_cc_need_help_0".equals(tag)) {
                    return new ContactCardsBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cc_need_help is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/bottomsheet_cc_unable_change_address_0".equals(tag)) {
                    return new OtpBankDetailsBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cc_unable_change_address is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/bottomsheet_common_0".equals(tag)) {
                    return new OtpContainBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_common is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/bottomsheet_complete_application_0".equals(tag)) {
                    return new OtpBinding3(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_complete_application is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/bottomsheet_computational_detail_0".equals(tag)) {
                    return new OtpDetailsBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_computational_detail is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/bottomsheet_date_picker_0".equals(tag)) {
                    return new DatePickerDialogBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_date_picker is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/bottomsheet_disbursement_amount_0".equals(tag)) {
                    return new LoanDetailsBinding4(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_disbursement_amount is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/bottomsheet_down_payment_0".equals(tag)) {
                    return new MakePaymentBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_down_payment is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/bottomsheet_download_documents_0".equals(tag)) {
                    return new DownloadDocumentsBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_download_documents is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/bottomsheet_download_e_pan_0".equals(tag)) {
                    return new StepsBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_download_e_pan is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/bottomsheet_edit_pan_0".equals(tag)) {
                    return new EditPanSheetBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_edit_pan is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/bottomsheet_educational_instant_cash_0".equals(tag)) {
                    return new OtpQuestionBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_educational_instant_cash is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/bottomsheet_exit_survey_reason_0".equals(tag)) {
                    return new FeedbackBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_exit_survey_reason is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/bottomsheet_generics_0".equals(tag)) {
                    return new ConfirmDialogBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_generics is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/bottomsheet_instruction_0".equals(tag)) {
                    return new ProductPagerBinding2(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_instruction is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/bottomsheet_level_goals_0".equals(tag)) {
                    return new LevelGoalsBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_level_goals is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/bottomsheet_loan_state_filter_0".equals(tag)) {
                    return new LoanFilterBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_loan_state_filter is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/bottomsheet_nps_feedback_0".equals(tag)) {
                    return new FeedbackBinding2(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_nps_feedback is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/bottomsheet_nps_rating_0".equals(tag)) {
                    return new FeedbackBinding3(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_nps_rating is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/bottomsheet_nps_rating_other_0".equals(tag)) {
                    return new RatingBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_nps_rating_other is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/bottomsheet_nps_suggestions_0".equals(tag)) {
                    return new SelectionSubmitBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_nps_suggestions is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/bottomsheet_nps_thankyou_0".equals(tag)) {
                    return new NpsThankYouBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_nps_thankyou is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/bottomsheet_otp_verification_0".equals(tag)) {
                    return new OtpVerificationBinding2(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_otp_verification is invalid. Received: " + tag);
            }
            case 50: {
                // Index 50 is the highest case, so any index above it returns null. Adding a
                // layout means adding a case with a new index, its tag literal and its binding
                // class, all kept in step with each other.
                if ("layout/bottomsheet_outstanding_limit_0".equals(tag)) {
                    return new OutstandingLimitSheetBinding(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_outstanding_limit is invalid. Received: " + tag);
            }
        }
        // Null means the index is not handled here, which is different from the exceptions above.
        // Those mean the index is known but the view's tag does not match. Callers must treat null
        // as "no binding" rather than dereference it.
        return null;
    }

}

package com.obdetra.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AboutUsBinding5;
import app.databinding.AddressItemBindingImpl;
import app.databinding.BenefitItemBindingImpl;
import app.databinding.BillingDatesBinding;
import app.databinding.BlogDetailItemBinding;
import app.databinding.CardTitleBinding;
import app.databinding.CheckoutBindingImpl;
import app.databinding.ChipButtonBinding;
import app.databinding.CreditCardBindingImpl;
import app.databinding.CreditScoreBinding;
import app.databinding.DashboardBinding;
import app.databinding.FiboCardBinding;
import app.databinding.FiboItemBinding;
import app.databinding.FragmentOffersBindingImpl;
import app.databinding.GenderQuestionBinding;
import app.databinding.GoalDescriptionBinding;
import app.databinding.HomeAddressBinding;
import app.databinding.InstantCashBinding2;
import app.databinding.InterestQuestionBinding;
import app.databinding.ItemActiveOrderBindingImpl;
import app.databinding.ItemFeatureBindingImpl;
import app.databinding.LearnSectionBinding;
import app.databinding.LoanAcknowledgementBinding;
import app.databinding.LoanDetailsBinding6;
import app.databinding.LoaderBindingImpl;
import app.databinding.LoaderStoryBindingImpl;
import app.databinding.NotEligibleBinding;
import app.databinding.NotEligibleBindingImpl;
import app.databinding.OffersBinding;
import app.databinding.OffersBindingImpl;
import app.databinding.OnboardingBinding;
import app.databinding.OnboardingBinding3;
import app.databinding.OrderTenureBinding;
import app.databinding.OurProductsBinding;
import app.databinding.ProfileStageBinding;
import app.databinding.QuestionGenderBinding;
import app.databinding.QuizQuestionBinding;
import app.databinding.RadioOptionBinding;
import app.databinding.SalaryCardBinding2;
import app.databinding.SaveDetailsBinding;
import app.databinding.ShapeableImageBindingImpl;
import app.databinding.SpinWinTileBinding;
import app.databinding.TenureItemBinding2;
import app.databinding.TenureTileBindingImpl;
import app.databinding.TitleArrowItemBinding;
import app.databinding.TransactionDetailsBinding;
import app.databinding.VoiceBotMessageBinding;
import app.databinding.VoucherCoinsBinding;
import app.databinding.VoucherOfferBinding;
import app.databinding.WebViewLayoutBinding;

/**
 * Maps layout ids in the 201..250 band to their binding classes. The binding class names often
 * differ from the layout names in the tags, so an entry can't be checked by its name alone; the
 * tag string and the case number are what tie a layout to its class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout ids 201..250: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createBinding3(DataBindingComponent component, View view,
                                               int localizedLayoutId, Object tag) {
    // Each case either returns a new binding or throws, so no case falls through to the next. A
    // new case must keep that shape, or a bad tag would silently drop into the next layout's
    // check.
    switch(localizedLayoutId) {
      case 201: {
        // The literal is the receiver of equals, so a null tag is a mismatch rather than a
        // NullPointerException. The root view of this layout must carry exactly this tag. Only the
        // "_0" form is accepted, so a different suffix for the same layout name also fails.
        if ("layout/fragment_tool_tip_dialog_0".equals(tag)) {
          return new SaveDetailsBinding(component, view);
        }
        // A view whose tag doesn't match the layout for this id is rejected here rather than bound
        // with the wrong class. The message shows the received tag, which is "null" when the view
        // had no tag at all.
        throw new IllegalArgumentException("The tag for fragment_tool_tip_dialog is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/fragment_top_up_loan_0".equals(tag)) {
          return new LoanDetailsBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_up_loan is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/fragment_transperent_loader_dialog_0".equals(tag)) {
          // LoaderBindingImpl (203) and LoaderStoryBindingImpl (204) are separate classes for two
          // different dialog layouts. Keep each on its own id.
          return new LoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transperent_loader_dialog is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/fragment_waiting_dialog_0".equals(tag)) {
          return new LoaderStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting_dialog is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          // Ids 201 through 205 cover the fragment_* layouts. From 206 onward the band switches to
          // the input and item layouts, and the cases stay in ascending id order.
          return new WebViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/gender_input_layout_0".equals(tag)) {
          // QuestionGenderBinding is bound to gender_input_layout (206), while
          // GenderQuestionBinding is bound to have_itr_layout (207). The two names are easy to
          // swap; they must stay on these ids.
          return new QuestionGenderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gender_input_layout is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/have_itr_layout_0".equals(tag)) {
          return new GenderQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for have_itr_layout is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/home_address_input_layout_0".equals(tag)) {
          return new HomeAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_address_input_layout is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/interest_input_layout_0".equals(tag)) {
          return new InterestQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for interest_input_layout is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_about_coins_left_0".equals(tag)) {
          return new FiboItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_coins_left is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_about_coins_right_0".equals(tag)) {
          return new FiboCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_coins_right is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_about_us_0".equals(tag)) {
          return new AboutUsBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_us is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_answer_win_0".equals(tag)) {
          return new QuizQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer_win is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_benefit_list_0".equals(tag)) {
          return new BenefitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_list is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_bot_chat_0".equals(tag)) {
          return new VoiceBotMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bot_chat is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_cash_stories_0".equals(tag)) {
          return new ItemFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_stories is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_cc_address_selection_0".equals(tag)) {
          return new AddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_address_selection is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_cc_current_statement_0".equals(tag)) {
          return new TransactionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_current_statement is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_cc_features_0".equals(tag)) {
          return new GoalDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_features is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_cc_key_details_0".equals(tag)) {
          return new TitleArrowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_key_details is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_cc_lcm_marketing_screen_0".equals(tag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_lcm_marketing_screen is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_cc_marketing_screen_0".equals(tag)) {
          return new OnboardingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_marketing_screen is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_cc_name_selection_0".equals(tag)) {
          return new RadioOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_name_selection is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_cc_offers_0".equals(tag)) {
          return new CardTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_offers is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_cc_past_statement_0".equals(tag)) {
          return new BillingDatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_past_statement is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_checkout_confirmation_0".equals(tag)) {
          return new LoanAcknowledgementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_confirmation is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_checkout_installment_choose_0".equals(tag)) {
          return new TenureTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_installment_choose is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_checkout_tenure_choose_0".equals(tag)) {
          return new OrderTenureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_tenure_choose is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_checkouts_0".equals(tag)) {
          return new ItemActiveOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkouts is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_chip_type_0".equals(tag)) {
          return new ChipButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chip_type is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_co_tenure_choose_0".equals(tag)) {
          return new TenureItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_co_tenure_choose is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_coming_soon_0".equals(tag)) {
          return new SpinWinTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coming_soon is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_complete_application_0".equals(tag)) {
          return new ProfileStageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complete_application is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new VoucherOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_coupon_rv_0".equals(tag)) {
          return new VoucherCoinsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_rv is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_dash_checkout_0".equals(tag)) {
          return new CheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_checkout is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_dash_coupons_0".equals(tag)) {
          // OffersBinding (237) and OffersBindingImpl (248) are different classes tied to
          // item_dash_coupons and item_dash_offers respectively. Changing one case's class without
          // the other would bind a view to the wrong layout's fields.
          return new OffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_coupons is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_dash_credit_card_0".equals(tag)) {
          return new SalaryCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_credit_card is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_dash_credit_card_main_0".equals(tag)) {
          return new CreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_credit_card_main is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_dash_credit_score_0".equals(tag)) {
          return new CreditScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_credit_score is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/item_dash_engagement_offers_0".equals(tag)) {
          return new FragmentOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_engagement_offers is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_dash_error_0".equals(tag)) {
          // NotEligibleBindingImpl is for item_dash_error (242), and NotEligibleBinding is for
          // item_dash_not_eligible (247). The similar names do not make them interchangeable.
          return new NotEligibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_error is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_dash_instant_cash_0".equals(tag)) {
          // Several classes carry a numeric suffix, such as InstantCashBinding2,
          // SalaryCardBinding2, TenureItemBinding2, LoanDetailsBinding6, AboutUsBinding5 and
          // OnboardingBinding3. The suffix is part of the class name and must be kept exactly as
          // imported.
          return new InstantCashBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_instant_cash is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_dash_learn_0".equals(tag)) {
          return new LearnSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_learn is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_dash_learn_child_0".equals(tag)) {
          return new BlogDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_learn_child is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_dash_main_0".equals(tag)) {
          return new DashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_main is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_dash_not_eligible_0".equals(tag)) {
          return new NotEligibleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_not_eligible is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_dash_offers_0".equals(tag)) {
          return new OffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_offers is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_dash_offers_child_0".equals(tag)) {
          return new ShapeableImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_offers_child is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/item_dash_our_product_0".equals(tag)) {
          // Id 250 is the last one this method handles. A layout added to the band needs its own
          // case with the same tag check and throw, and the range in the method comment must be
          // widened to match.
          return new OurProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_our_product is invalid. Received: " + tag);
      }
    }
    // Any id outside 201..250 reaches here and yields null, not an exception. Callers must treat
    // null as "not handled in this band" and must not dereference it.
    return null;
  }

}

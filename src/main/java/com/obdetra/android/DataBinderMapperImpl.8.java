package com.obdetra.android;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.DistributionBinding;
import app.databinding.TenureItemBinding;
import app.databinding.RepaymentTileBindingImpl;
import app.databinding.MilestoneTrackBindingImpl;
import app.databinding.ItemFibeCoinsBindingImpl;
import app.databinding.HeaderOptionsBinding;
import app.databinding.SalaryCardBinding;
import app.databinding.MilestoneBinding;
import app.databinding.InstructionItemBinding;
import app.databinding.ItemRepaymentDetailsBinding;
import app.databinding.ItemMenuBinding;
import app.databinding.ReferralTextBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.MenuItemBinding2;
import app.databinding.VkycItemBinding;
import app.databinding.GameThumbBinding;
import app.databinding.GoalProgressBinding;
import app.databinding.GameOfferBinding;
import app.databinding.MediaItemBinding;
import app.databinding.GamesFragmentBinding;
import app.databinding.CashLimitItemBinding;
import app.databinding.WebViewShimmerBinding;
import app.databinding.CouponCardBinding;
import app.databinding.LimitEnhanceKnowMoreBinding;
import app.databinding.RatingItemBinding;
import app.databinding.NotEligibleCardBinding;
import app.databinding.HowWorkBinding;
import app.databinding.ThankYouBinding;
import app.databinding.NpsOptionBinding;
import app.databinding.NotEligibleBinding2;
import app.databinding.ImageTextLayoutBinding;
import app.databinding.LoanRepaymentBinding;
import app.databinding.UploadLogoBinding;
import app.databinding.ItemEducationalDetailsBinding2;
import app.databinding.ItemInstantCashAutoDebitBinding;
import app.databinding.ItemLoanStateLoanBinding;
import app.databinding.ItemOnbordingBinding;
import app.databinding.LoanDetailBinding;
import app.databinding.FaqItemBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.BureauAddressBinding;
import app.databinding.ProfileLevelBinding;
import app.databinding.PaymentStatusBinding2;
import app.databinding.LoanMoreDetailsBinding2;
import app.databinding.OurProductsBinding2;
import app.databinding.PaymentModeItemBinding2;
import app.databinding.FaqTopicBindingImpl;
import app.databinding.PromoCodeBindingImpl;
import app.databinding.ItemReferEarnBinding;
import app.databinding.MilestoneBinding2;

/**
 * This lookup maps a layout id and its tag to the matching generated binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The ids run in one contiguous block from 251 to 300, one per layout, in the same order as the
   * cases below. A switch needs distinct constant labels, so giving two layouts the same value
   * fails to compile. Changing a value changes which layout that id resolves to.
   */
  private static final int LAYOUT_ITEMDASHOURPRODUCTCHILD = 251;

  private static final int LAYOUT_ITEMDASHREFERTOEARN = 252;

  private static final int LAYOUT_ITEMDASHREPAYMENT = 253;

  private static final int LAYOUT_ITEMDASHSALARYCARD = 254;

  private static final int LAYOUT_ITEMDASHTOPUPLOAN = 255;

  private static final int LAYOUT_ITEMDASHVKYC = 256;

  private static final int LAYOUT_ITEMDYNAMICTILEMEDIA = 257;

  private static final int LAYOUT_ITEMDYNAMICTILEWEB = 258;

  private static final int LAYOUT_ITEMEARNFIBECOINLEFT = 259;

  private static final int LAYOUT_ITEMEARNFIBECOINRIGHT = 260;

  private static final int LAYOUT_ITEMEDUCATIONALDETAILS = 261;

  private static final int LAYOUT_ITEMENGAGEMENTLOANDETAIL = 262;

  private static final int LAYOUT_ITEMENGAGEMENTPROFILE = 263;

  private static final int LAYOUT_ITEMFAQTOPIC = 264;

  private static final int LAYOUT_ITEMFEESTYPE = 265;

  private static final int LAYOUT_ITEMFIBECOIN = 266;

  private static final int LAYOUT_ITEMFORMPREPOPULATE = 267;

  private static final int LAYOUT_ITEMGAMETHUMBNAIL = 268;

  private static final int LAYOUT_ITEMGAMESSLIDER = 269;

  private static final int LAYOUT_ITEMGIFTCARD = 270;

  private static final int LAYOUT_ITEMHOWITWORK = 271;

  private static final int LAYOUT_ITEMIMAGETEXTVERTICAL = 272;

  private static final int LAYOUT_ITEMINSTANTCASHAUTODEBIT = 273;

  private static final int LAYOUT_ITEMINSTANTCASHFAQ = 274;

  private static final int LAYOUT_ITEMINSTANTCASHPAYMENTSTATUS = 275;

  private static final int LAYOUT_ITEMINSTANTCASHPROMOCODE = 276;

  private static final int LAYOUT_ITEMINSTANTCASHTENURECHOOSE = 277;

  private static final int LAYOUT_ITEMINSTRUCTIONPAGER = 278;

  private static final int LAYOUT_ITEMINSTRUCTIONSLIST = 279;

  private static final int LAYOUT_ITEMLANGUAGE = 280;

  private static final int LAYOUT_ITEMLEVELGOAL = 281;

  private static final int LAYOUT_ITEMLIMITAPPROVED = 282;

  private static final int LAYOUT_ITEMLIMITENHANCEKNOWMORE = 283;

  private static final int LAYOUT_ITEMLIMITENHANCESALARYINCREASED = 284;

  private static final int LAYOUT_ITEMLOANREPAYMENTDETAILS = 285;

  private static final int LAYOUT_ITEMLOANSTATELOAN = 286;

  private static final int LAYOUT_ITEMLOANSTATELOANDETAILS = 287;

  private static final int LAYOUT_ITEMLOANSTATELOANMOREDETAILS = 288;

  private static final int LAYOUT_ITEMMILESTONE = 289;

  private static final int LAYOUT_ITEMMILESTONEMAJOR = 290;

  private static final int LAYOUT_ITEMMILESTONEREPAYMENT = 291;

  private static final int LAYOUT_ITEMMOREMENU = 292;

  private static final int LAYOUT_ITEMMORENESTEDMENU = 293;

  private static final int LAYOUT_ITEMNOVOUCHER = 294;

  private static final int LAYOUT_ITEMNPSRATING = 295;

  private static final int LAYOUT_ITEMNPSSELECTION = 296;

  private static final int LAYOUT_ITEMOFFLINESTATEMENT = 297;

  private static final int LAYOUT_ITEMONBORDING = 298;

  private static final int LAYOUT_ITEMOPTIONSELECTIONVIEW = 299;

  private static final int LAYOUT_ITEMPAYMENTMODE = 300;

  /**
   * Resolves a binding for one inflated layout. A known layoutId with the exact matching tag
   * returns a new binding over the view. A known id with any other tag throws. An id not listed
   * below falls through and returns null. Each case either returns or throws, so no case can fall
   * into the next.
   */
  private final ViewDataBinding findLayoutBinding(DataBindingComponent appContext, View view, int layoutId, Object tag) {
    switch(layoutId) {
      case  LAYOUT_ITEMDASHOURPRODUCTCHILD: {
        // The literal is on the left, so a null tag or a non-String tag just fails the match and
        // reaches the throw instead of causing a NullPointerException. Only the "_0" form of each
        // tag is accepted, so a view tagged with any other suffix is rejected.
        if ("layout/item_dash_our_product_child_0".equals(tag)) {
          return new OurProductsBinding2(appContext, view);
        }
        // String concatenation prints a null tag as "null", so the message still shows what was
        // received when the view had no tag.
        throw new IllegalArgumentException("The tag for item_dash_our_product_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHREFERTOEARN: {
        if ("layout/item_dash_refer_to_earn_0".equals(tag)) {
          return new ItemReferEarnBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_refer_to_earn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHREPAYMENT: {
        if ("layout/item_dash_repayment_0".equals(tag)) {
          return new RepaymentTileBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_repayment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHSALARYCARD: {
        if ("layout/item_dash_salary_card_0".equals(tag)) {
          return new SalaryCardBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_salary_card is invalid. Received: " + tag);
      }
      // The binding class is chosen per case and does not have to share the layout's name. Here
      // item_dash_top_up_loan maps to ItemRepaymentDetailsBinding, so renaming a binding class has
      // to be matched in the case that uses it, not found by name.
      case  LAYOUT_ITEMDASHTOPUPLOAN: {
        if ("layout/item_dash_top_up_loan_0".equals(tag)) {
          return new ItemRepaymentDetailsBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_top_up_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHVKYC: {
        if ("layout/item_dash_vkyc_0".equals(tag)) {
          return new VkycItemBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_vkyc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICTILEMEDIA: {
        if ("layout/item_dynamic_tile_media_0".equals(tag)) {
          return new MediaItemBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_tile_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICTILEWEB: {
        if ("layout/item_dynamic_tile_web_0".equals(tag)) {
          return new WebViewShimmerBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_tile_web is invalid. Received: " + tag);
      }
      // The left and right variants use two separate binding classes, NotEligibleCardBinding here
      // and NotEligibleBinding2 in the next case. Swapping them would bind each view with the
      // other layout's class.
      case  LAYOUT_ITEMEARNFIBECOINLEFT: {
        if ("layout/item_earn_fibe_coin_left_0".equals(tag)) {
          return new NotEligibleCardBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_earn_fibe_coin_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEARNFIBECOINRIGHT: {
        if ("layout/item_earn_fibe_coin_right_0".equals(tag)) {
          return new NotEligibleBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_earn_fibe_coin_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDUCATIONALDETAILS: {
        if ("layout/item_educational_details_0".equals(tag)) {
          return new ItemEducationalDetailsBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_educational_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENGAGEMENTLOANDETAIL: {
        if ("layout/item_engagement_loan_detail_0".equals(tag)) {
          return new LoanDetailBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_engagement_loan_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENGAGEMENTPROFILE: {
        if ("layout/item_engagement_profile_0".equals(tag)) {
          return new ProfileLevelBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_engagement_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAQTOPIC: {
        if ("layout/item_faq_topic_0".equals(tag)) {
          return new FaqTopicBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_faq_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEESTYPE: {
        if ("layout/item_fees_type_0".equals(tag)) {
          // The tag for item_fees_type pairs with DistributionBinding. The pairing is fixed by
          // this case alone, so moving a class to another case silently rebinds a different
          // layout.
          return new DistributionBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_fees_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIBECOIN: {
        if ("layout/item_fibe_coin_0".equals(tag)) {
          return new ItemFibeCoinsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_fibe_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMPREPOPULATE: {
        if ("layout/item_form_pre_populate_0".equals(tag)) {
          return new ReferralTextBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_form_pre_populate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETHUMBNAIL: {
        if ("layout/item_game_thumbnail_0".equals(tag)) {
          return new GameThumbBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_game_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMESSLIDER: {
        if ("layout/item_games_slider_0".equals(tag)) {
          return new GamesFragmentBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_games_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTCARD: {
        if ("layout/item_gift_card_0".equals(tag)) {
          return new CouponCardBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOWITWORK: {
        if ("layout/item_how_it_work_0".equals(tag)) {
          return new HowWorkBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_how_it_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGETEXTVERTICAL: {
        if ("layout/item_image_text_vertical_0".equals(tag)) {
          return new ImageTextLayoutBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_image_text_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTANTCASHAUTODEBIT: {
        if ("layout/item_instant_cash_auto_debit_0".equals(tag)) {
          return new ItemInstantCashAutoDebitBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_cash_auto_debit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTANTCASHFAQ: {
        if ("layout/item_instant_cash_faq_0".equals(tag)) {
          return new FaqItemBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_cash_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTANTCASHPAYMENTSTATUS: {
        if ("layout/item_instant_cash_payment_status_0".equals(tag)) {
          return new PaymentStatusBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_cash_payment_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTANTCASHPROMOCODE: {
        if ("layout/item_instant_cash_promo_code_0".equals(tag)) {
          return new PromoCodeBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_cash_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTANTCASHTENURECHOOSE: {
        if ("layout/item_instant_cash_tenure_choose_0".equals(tag)) {
          return new TenureItemBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_cash_tenure_choose is invalid. Received: " + tag);
      }
      // item_instruction_pager binds with HeaderOptionsBinding, while item_instructions_list in
      // the next case uses InstructionItemBinding. The two instruction layouts are not
      // interchangeable.
      case  LAYOUT_ITEMINSTRUCTIONPAGER: {
        if ("layout/item_instruction_pager_0".equals(tag)) {
          return new HeaderOptionsBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instruction_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTRUCTIONSLIST: {
        if ("layout/item_instructions_list_0".equals(tag)) {
          return new InstructionItemBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instructions_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new LanguageItemBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEVELGOAL: {
        if ("layout/item_level_goal_0".equals(tag)) {
          return new GoalProgressBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_level_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIMITAPPROVED: {
        if ("layout/item_limit_approved_0".equals(tag)) {
          return new CashLimitItemBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_limit_approved is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIMITENHANCEKNOWMORE: {
        if ("layout/item_limit_enhance_know_more_0".equals(tag)) {
          return new LimitEnhanceKnowMoreBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_limit_enhance_know_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIMITENHANCESALARYINCREASED: {
        if ("layout/item_limit_enhance_salary_increased_0".equals(tag)) {
          return new ThankYouBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_limit_enhance_salary_increased is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOANREPAYMENTDETAILS: {
        if ("layout/item_loan_repayment_details_0".equals(tag)) {
          return new LoanRepaymentBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_loan_repayment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOANSTATELOAN: {
        if ("layout/item_loan_state_loan_0".equals(tag)) {
          return new ItemLoanStateLoanBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_loan_state_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOANSTATELOANDETAILS: {
        if ("layout/item_loan_state_loan_details_0".equals(tag)) {
          return new TransactionItemBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_loan_state_loan_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOANSTATELOANMOREDETAILS: {
        if ("layout/item_loan_state_loan_more_details_0".equals(tag)) {
          return new LoanMoreDetailsBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_loan_state_loan_more_details is invalid. Received: " + tag);
      }
      // The three milestone layouts map to three different bindings: MilestoneBinding2,
      // MilestoneTrackBindingImpl and MilestoneBinding. The similar names make it easy to pair the
      // wrong class with item_milestone_repayment.
      case  LAYOUT_ITEMMILESTONE: {
        if ("layout/item_milestone_0".equals(tag)) {
          return new MilestoneBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_milestone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMILESTONEMAJOR: {
        if ("layout/item_milestone_major_0".equals(tag)) {
          return new MilestoneTrackBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_milestone_major is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMILESTONEREPAYMENT: {
        if ("layout/item_milestone_repayment_0".equals(tag)) {
          return new MilestoneBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_milestone_repayment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREMENU: {
        if ("layout/item_more_menu_0".equals(tag)) {
          return new ItemMenuBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_more_menu is invalid. Received: " + tag);
      }
      // The constant name orders its words differently from the tag. The match uses the tag string
      // "item_more_menu_nested", not the constant name.
      case  LAYOUT_ITEMMORENESTEDMENU: {
        if ("layout/item_more_menu_nested_0".equals(tag)) {
          return new MenuItemBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_more_menu_nested is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOVOUCHER: {
        if ("layout/item_no_voucher_0".equals(tag)) {
          return new GameOfferBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_no_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPSRATING: {
        if ("layout/item_nps_rating_0".equals(tag)) {
          return new RatingItemBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_nps_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPSSELECTION: {
        if ("layout/item_nps_selection_0".equals(tag)) {
          return new NpsOptionBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_nps_selection is invalid. Received: " + tag);
      }
      // item_offline_statement binds with UploadLogoBinding. A mismatched tag here throws instead
      // of returning null, so a wrong tag on this layout fails loudly at bind time.
      case  LAYOUT_ITEMOFFLINESTATEMENT: {
        if ("layout/item_offline_statement_0".equals(tag)) {
          return new UploadLogoBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_offline_statement is invalid. Received: " + tag);
      }
      // The spelling "onbording" appears in both the tag and the class name. The comparison is
      // literal, so the string has to stay exactly as the layout tags the view.
      case  LAYOUT_ITEMONBORDING: {
        if ("layout/item_onbording_0".equals(tag)) {
          return new ItemOnbordingBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_onbording is invalid. Received: " + tag);
      }
      // item_option_selection_view binds with BureauAddressBinding. Like every case, it creates a
      // new instance on each call and shares no state between views.
      case  LAYOUT_ITEMOPTIONSELECTIONVIEW: {
        if ("layout/item_option_selection_view_0".equals(tag)) {
          return new BureauAddressBinding(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_option_selection_view is invalid. Received: " + tag);
      }
      // LAYOUT_ITEMPAYMENTMODE (300) is the top of the id range shown here. Any new layout needs
      // both a new constant and a case, otherwise its id reaches the final return and yields null.
      case  LAYOUT_ITEMPAYMENTMODE: {
        if ("layout/item_payment_mode_0".equals(tag)) {
          return new PaymentModeItemBinding2(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_mode is invalid. Received: " + tag);
      }
    }
    // Callers must handle null here: it means the id is outside 251 to 300, or is in that range
    // but has no case. Nothing in this method throws for an unknown id.
    return null;
  }

}

/*
 * Resolves data-binding objects for this app's layouts in two hops. A layout resource id is first
 * turned into a dense number from 1 to 383 by an int table filled when the class loads. That
 * number then picks one of eight helper methods, each a switch over a block of fifty numbers. Each
 * case compares the root view's tag with the one string expected for its layout: on a match it
 * builds a new binding, otherwise it throws IllegalArgumentException. A second table, filled
 * lazily in a nested holder, maps those tag strings back to resource ids for getLayoutId; both
 * tables are only read after class initialization.
 */
package com.obdetra.android;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AboutUsBindingImpl;
import app.databinding.ActivityLimitEnhanceBinding;
import app.databinding.ActivityContactUsBindingImpl;
import app.databinding.ActivityFaqBindingImpl;
import app.databinding.ActivityProfileBindingImpl;
import app.databinding.NotificationActivityBindingImpl;
import app.databinding.CheckoutActivityBindingImpl;
import app.databinding.ActivityLimitEnhanceBindingImpl;
import app.databinding.SingleFrameBindingImpl;
import app.databinding.OnboardingActivityBindingImpl;
import app.databinding.LoginActivityBindingImpl;
import app.databinding.ActivityDashboardBindingImpl;
import app.databinding.SettingsBinding2Impl;
import app.databinding.LoanStatementBinding3Impl;
import app.databinding.ReferEarnActivityBindingImpl;
import app.databinding.WebViewActivityBindingImpl;
import app.databinding.YoutubeActivityBindingImpl;
import app.databinding.BirthdateInputLayoutBindingImpl;
import app.databinding.BottomsheetReferFriendBindingImpl;
import app.databinding.BottomsheetAppearanceBindingImpl;
import app.databinding.PromoCodeSheetBindingImpl;
import app.databinding.BottomsheetBureauAddressesBindingImpl;
import app.databinding.CancelLoanConfirmationBindingImpl;
import app.databinding.CancelLoanPaymentDetailsBindingImpl;
import app.databinding.CancelLoanReasonSheetBindingImpl;
import app.databinding.RadioFormBindingImpl;
import app.databinding.ItemLoanSummaryBindingImpl;
import app.databinding.BottomSheetNeedHelpBindingImpl;
import app.databinding.CcUnableChangeAddressBottomSheetBindingImpl;
import app.databinding.InfoCardBindingImpl;
import app.databinding.BottomsheetCompleteApplicationBindingImpl;
import app.databinding.BottomsheetComputationalDetailBindingImpl;
import app.databinding.DatePickerBindingImpl;
import app.databinding.SummaryBindingImpl;
import app.databinding.ListBottomSheetBindingImpl;
import app.databinding.DownloadDocumentsBindingImpl;
import app.databinding.DownloadEPanBindingImpl;
import app.databinding.EditPanSheetBindingImpl;
import app.databinding.BottomsheetEducationalInstantCashBindingImpl;
import app.databinding.BottomsheetGalneZaReasonBindingImpl;
import app.databinding.BottomSheetGenericsBindingImpl;
import app.databinding.InstructionBottomSheetBindingImpl;
import app.databinding.LevelGoalsSheetBindingImpl;
import app.databinding.BottomsheetLoanStateFilterBindingImpl;
import app.databinding.BottomsheetNpsFeedbackBindingImpl;
import app.databinding.BottomsheetNpsRatingBindingImpl;
import app.databinding.SliderBindingImpl;
import app.databinding.BottomsheetNpsSuggestionsBindingImpl;
import app.databinding.NpsThankYouBindingImpl;
import app.databinding.OtpVerificationBindingImpl;
import app.databinding.OutstandingLimitSheetBindingImpl;
import app.databinding.PersonalDetailsBindingImpl;
import app.databinding.CcResidentialAddressInputLayoutBindingImpl;
import app.databinding.CcResidentialAddressSelectionLayoutBindingImpl;
import app.databinding.InputListBindingImpl;
import app.databinding.PennyDropUpiConsentBindingImpl;
import app.databinding.BirthdateInputBindingImpl;
import app.databinding.BusinessYearInputLayoutBindingImpl;
import app.databinding.EmploymentInputLayoutBindingImpl;
import app.databinding.EmptyLayoutBindingImpl;
import app.databinding.CcSearchInputBindingImpl;
import app.databinding.DialogInstructionBindingImpl;
import app.databinding.CashbackDetailsBindingImpl;
import app.databinding.RepaymentOptionsBottomSheetBindingImpl;
import app.databinding.CcConfirmNameBindingImpl;
import app.databinding.DialogInstuctionsListsBindingImpl;
import app.databinding.BottomsheetVoucherDetailsBindingImpl;
import app.databinding.BottomsheetSelfEmpMasterBindingImpl;
import app.databinding.BottomsheetSecondaryConfirmationBindingImpl;
import app.databinding.ChipSelectionBindingImpl;
import app.databinding.BottomsheetTransferringAmountBindingImpl;
import app.databinding.BottomsheetSaveQuitBindingImpl;
import app.databinding.BottomsheetPhotoPdfSelectOptionBindingImpl;
import app.databinding.EpfoOtpBindingImpl;
import app.databinding.BusinessPanInputBindingImpl;
import app.databinding.DialogKycDocPreviewBindingImpl;
import app.databinding.RecyclerFormBindingImpl;
import app.databinding.CcTncWebViewBindingImpl;
import app.databinding.CcIndustryTypeInputLayoutBindingImpl;
import app.databinding.SuspendBankSheetBindingImpl;
import app.databinding.DialogApplyReferCodeBindingImpl;
import app.databinding.BusinessRegiTypeInputLayoutBindingImpl;
import app.databinding.BusinessNatureTypeInputBindingImpl;
import app.databinding.DialogRepaymentChargesBindingImpl;
import app.databinding.BusinessOwnershipInputLayoutBindingImpl;
import app.databinding.SalaryInputSheetBindingImpl;
import app.databinding.CcVerifyOtpBindingImpl;
import app.databinding.CcYearlySalaryInputLayoutBindingImpl;
import app.databinding.BusinessGstInputLayoutBindingImpl;
import app.databinding.BusinessRevenueInputLayoutBindingImpl;
import app.databinding.VoiceBotSheetBindingImpl;
import app.databinding.FortuneWheelDialogBindingImpl;
import app.databinding.BottomSheetReferStatusBindingImpl;
import app.databinding.DialogNewSelfEmpConsentBindingImpl;
import app.databinding.CommonToolbarBindingImpl;
import app.databinding.UpgradeLimitBindingImpl;
import app.databinding.BottomsheetRaiseDisputeBindingImpl;
import app.databinding.DialogButtonBottomLoaderBindingImpl;
import app.databinding.OfficeAddressInputBindingImpl;
import app.databinding.CcTotalWorkExpLayoutBindingImpl;
import app.databinding.YearSelectionDialogBindingImpl;
import app.databinding.CcStartKycBindingImpl;
import app.databinding.CheckoutTransactionStatusBindingImpl;
import app.databinding.EngagementToolbarBindingImpl;
import app.databinding.ConvertEmiBindingImpl;
import app.databinding.CcStatementBindingImpl;
import app.databinding.ListLayoutBindingImpl;
import app.databinding.AboutCoinListBindingImpl;
import app.databinding.CcCurrentStatementBindingImpl;
import app.databinding.CreditCardStatementDetailsBindingImpl;
import app.databinding.LoanStatusBindingImpl;
import app.databinding.FragmentObneNiaBindingImpl;
import app.databinding.LcmMarketingScreenBindingImpl;
import app.databinding.TransDomesticBindingImpl;
import app.databinding.ScrollContentBindingImpl;
import app.databinding.FragmentAboutUsBindingImpl;
import app.databinding.CcLimitBindingImpl;
import app.databinding.CcTransInternationalBindingImpl;
import app.databinding.FragmentCoinVoucherListBindingImpl;
import app.databinding.FragmentAboutUsDetailsBindingImpl;
import app.databinding.CcLoanConfirmationBindingImpl;
import app.databinding.CcTransactionSuccessBindingImpl;
import app.databinding.CoinsDetailBindingImpl;
import app.databinding.AutoDebitAdditionalDocBindingImpl;
import app.databinding.CcMarketingBindingImpl;
import app.databinding.ChangePinBindingImpl;
import app.databinding.EditProfileBindingImpl;
import app.databinding.AutoDebitFragmentBindingImpl;
import app.databinding.FragmentCcOnboardingBindingImpl;
import app.databinding.FragmentCheckoutCompleteBindingImpl;
import app.databinding.FragmentEditReferralCodeBindingImpl;
import app.databinding.LoadingStatusBindingImpl;
import app.databinding.CcPastStatementBindingImpl;
import app.databinding.CheckoutConfirmationBindingImpl;
import app.databinding.FiboBindingImpl;
import app.databinding.FragmentBankStatementJourneyBindingImpl;
import app.databinding.CcPastStatementListBindingImpl;
import app.databinding.CheckoutDetailsBindingImpl;
import app.databinding.FingerprintBindingImpl;
import app.databinding.FragmentCancelLoanBindingImpl;
import app.databinding.ScrollFormBindingImpl;
import app.databinding.CheckoutListBindingImpl;
import app.databinding.CcActivateCardFragmentBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.FragmentCcRepaymentTransferViaOtherAppBindingImpl;
import app.databinding.FragmentCheckoutRepaymentBindingImpl;
import app.databinding.FragmentCcCardControlBindingImpl;
import app.databinding.FragmentInstantCashAvailedBindingImpl;
import app.databinding.CcRewardFragmentBindingImpl;
import app.databinding.CheckoutTenuresFragmentBindingImpl;
import app.databinding.CcControlsBindingImpl;
import app.databinding.InstantCashConfirmationBindingImpl;
import app.databinding.InstantCashLockedBindingImpl;
import app.databinding.InstantCashProcessBindingImpl;
import app.databinding.InstantCashTransferAmountBindingImpl;
import app.databinding.FragmentInstantCashUnlockedBindingImpl;
import app.databinding.InsuranceInfoBindingImpl;
import app.databinding.JourneyAcknowledgementBindingImpl;
import app.databinding.JourneyWelcomeBindingImpl;
import app.databinding.FragmentKycJourneyBindingImpl;
import app.databinding.RecyclerScreenBindingImpl;
import app.databinding.LevelUpgradeBindingImpl;
import app.databinding.LimitEnhanceFragmentBindingImpl;
import app.databinding.FragmentLimitEnhanceConcentBindingImpl;
import app.databinding.LimitEnhancePendingBindingImpl;
import app.databinding.LoanStatementBindingImpl;
import app.databinding.LoanStatementDetailsBindingImpl;
import app.databinding.LoanStatementMoreDetailsBindingImpl;
import app.databinding.FragmentMilestoneBindingImpl;
import app.databinding.MobileVerificationBindingImpl;
import app.databinding.MoreFragmentBindingImpl;
import app.databinding.FragmentMyListBindingImpl;
import app.databinding.MyProfileBindingImpl;
import app.databinding.NachCameraBindingImpl;
import app.databinding.NachPreviewBindingImpl;
import app.databinding.OfferBindingImpl;
import app.databinding.FragmentOfferAppointmentLetterBindingImpl;
import app.databinding.QAJourneyBindingImpl;
import app.databinding.FragmentReferEarnBindingImpl;
import app.databinding.ReferEarnHowItBindingImpl;
import app.databinding.FragmentReferEarnKnowMoreBindingImpl;
import app.databinding.ReferEarnOfficeBindingImpl;
import app.databinding.ReferralHistoryBindingImpl;
import app.databinding.RepaymentLoanDetailsBindingImpl;
import app.databinding.RepaymentLoanListBindingImpl;
import app.databinding.RepaymentModeSelectionBindingImpl;
import app.databinding.RepaymentScheduleBindingImpl;
import app.databinding.RepaymentStatusBindingImpl;
import app.databinding.FragmentRepaymentTransferViaOtherAppBindingImpl;
import app.databinding.CardLayoutBindingImpl;
import app.databinding.SalaryMissingBindingImpl;
import app.databinding.FragmentSchoolFeeBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.FragmentSetupPinBindingImpl;
import app.databinding.SocialLoginBindingImpl;
import app.databinding.SuspendReasonsBindingImpl;
import app.databinding.ToggleHomeAddressBindingImpl;
import app.databinding.ToggleNameDobEmpPanBindingImpl;
import app.databinding.ToggleProfessionQuestionBindingImpl;
import app.databinding.WorkAddressSalaryBindingImpl;
import app.databinding.ToggleSelfEmpQuestionBindingImpl;
import app.databinding.AboutUsItemBindingImpl;
import app.databinding.AddressSelectionItemBindingImpl;
import app.databinding.BenefitItemBindingImpl;
import app.databinding.ItemCcPastStatementBindingImpl;
import app.databinding.DashLearnChildBindingImpl;
import app.databinding.CcOffersItemBindingImpl;
import app.databinding.DashCheckoutItemBindingImpl;
import app.databinding.ChipTypeBindingImpl;
import app.databinding.DashCreditCardMainBindingImpl;
import app.databinding.ItemDashCreditScoreBindingImpl;
import app.databinding.DashMainItemBindingImpl;
import app.databinding.ObneNiaRightBindingImpl;
import app.databinding.ObneNiaLeftBindingImpl;
import app.databinding.HomeBannerBindingImpl;
import app.databinding.HaveItrLayoutBindingImpl;
import app.databinding.ItemCcFeaturesBindingImpl;
import app.databinding.HomeAddressInputBinding2Impl;
import app.databinding.DashInstantCashItemBindingImpl;
import app.databinding.ChipFilterBindingImpl;
import app.databinding.CheckoutItemBindingImpl;
import app.databinding.CashStoriesItemBindingImpl;
import app.databinding.LearnItemBindingImpl;
import app.databinding.CheckoutConfirmationBinding3Impl;
import app.databinding.TopUpLoanBindingImpl;
import app.databinding.TransparentLoaderDialogBindingImpl;
import app.databinding.WaitingDialogBindingImpl;
import app.databinding.DashNotEligibleBindingImpl;
import app.databinding.DashErrorItemBindingImpl;
import app.databinding.ItemDashCouponsBindingImpl;
import app.databinding.DashOffersItemBindingImpl;
import app.databinding.CcLcmMarketingBindingImpl;
import app.databinding.OnboardingBinding2Impl;
import app.databinding.ItemCheckoutTenureChooseBindingImpl;
import app.databinding.DashOurProductItemBindingImpl;
import app.databinding.CompleteApplicationItemBindingImpl;
import app.databinding.FragmentBottomSheetBindingImpl;
import app.databinding.LoanSummaryBinding2Impl;
import app.databinding.CcNameSelectionBindingImpl;
import app.databinding.DashCreditCardBindingImpl;
import app.databinding.FragmentToolTipDialogBindingImpl;
import app.databinding.OffersItemBindingImpl;
import app.databinding.ComingSoonItemBindingImpl;
import app.databinding.TenureInfoBindingImpl;
import app.databinding.InstallmentChooseBindingImpl;
import app.databinding.CcKeyDetailsBindingImpl;
import app.databinding.CurrentStatementItemBindingImpl;
import app.databinding.ItemBotChatBindingImpl;
import app.databinding.CouponItemBinding2Impl;
import app.databinding.CouponItemBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.ItemFeesTypeBindingImpl;
import app.databinding.TenureChooseBindingImpl;
import app.databinding.RepaymentTileBindingImpl;
import app.databinding.MilestoneMajorItemBindingImpl;
import app.databinding.FibeCoinItemBindingImpl;
import app.databinding.InstructionPagerItemBindingImpl;
import app.databinding.ItemDashSalaryCardBindingImpl;
import app.databinding.MilestoneLayoutBindingImpl;
import app.databinding.InstructionsListItemBindingImpl;
import app.databinding.ItemDashTopUpLoanBindingImpl;
import app.databinding.ItemMoreMenuBindingImpl;
import app.databinding.BankNameFormBindingImpl;
import app.databinding.ItemLanguageBindingImpl;
import app.databinding.MenuItemBindingImpl;
import app.databinding.VkycItemBindingImpl;
import app.databinding.GameThumbnailBindingImpl;
import app.databinding.LevelGoalBindingImpl;
import app.databinding.RowCardBindingImpl;
import app.databinding.DynamicTileMediaBindingImpl;
import app.databinding.GamesSliderBindingImpl;
import app.databinding.LimitProductBindingImpl;
import app.databinding.DynamicTileWebBindingImpl;
import app.databinding.GiftCardItemBindingImpl;
import app.databinding.LimitEnhanceKnowMoreBindingImpl;
import app.databinding.NpsRatingItemBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.HowItWorkBindingImpl;
import app.databinding.ItemLimitEnhanceSalaryIncreasedBindingImpl;
import app.databinding.ItemNpsSelectionBindingImpl;
import app.databinding.CoinsHeaderBindingImpl;
import app.databinding.ImageTextLayoutBindingImpl;
import app.databinding.LoadingStatusBinding2Impl;
import app.databinding.DualImageBindingImpl;
import app.databinding.ItemEducationalDetailsBindingImpl;
import app.databinding.ItemAutoDebitBindingImpl;
import app.databinding.ItemLoanStateBindingImpl;
import app.databinding.AnimationOverlayBindingImpl;
import app.databinding.CardDetailsBindingImpl;
import app.databinding.InstantCashFaqBindingImpl;
import app.databinding.ItemLoanDetailsBindingImpl;
import app.databinding.CreditFormBindingImpl;
import app.databinding.EngagementProfileBindingImpl;
import app.databinding.InstantCashPaymentStatusBindingImpl;
import app.databinding.LoanMoreDetailsBindingImpl;
import app.databinding.DashOurProductChildBindingImpl;
import app.databinding.PaymentModeItemBindingImpl;
import app.databinding.FaqTopicItemBindingImpl;
import app.databinding.InstantCashPromoCodeItemBindingImpl;
import app.databinding.ItemDashReferToEarnBindingImpl;
import app.databinding.ItemMilestoneBindingImpl;
import app.databinding.SpinWheelBinding2Impl;
import app.databinding.PayViaUpiBindingImpl;
import app.databinding.KycClickSelfieBindingImpl;
import app.databinding.LottieButtonBindingImpl;
import app.databinding.ScreenContentBindingImpl;
import app.databinding.PennyDropPreferredModeBindingImpl;
import app.databinding.PreferredModeItemBindingImpl;
import app.databinding.IconTextItemBindingImpl;
import app.databinding.RepaymentSavedCardBindingImpl;
import app.databinding.KycDocUploadBindingImpl;
import app.databinding.PreferredUpiAppsBindingImpl;
import app.databinding.PreferredModeBindingImpl;
import app.databinding.ReferralHistoryItemBindingImpl;
import app.databinding.ImageTextItemBindingImpl;
import app.databinding.RepaymentSelectBankBindingImpl;
import app.databinding.KycOfflineAadharBindingImpl;
import app.databinding.PreferredOfflineMethodBindingImpl;
import app.databinding.ItemRepaymentCustomerLevelLoanBindingImpl;
import app.databinding.ItemTextWithLinkTypeBindingImpl;
import app.databinding.LayoutRepaymentUpiAppsBindingImpl;
import app.databinding.KycOfflineAadharOtpBindingImpl;
import app.databinding.FormInputBindingImpl;
import app.databinding.PreferredOnlineMethodBindingImpl;
import app.databinding.RepaymentDueDateBindingImpl;
import app.databinding.TileDynamicBindingImpl;
import app.databinding.KycPanUploadBindingImpl;
import app.databinding.TextInputFormBindingImpl;
import app.databinding.RegistrationNumberInputBindingImpl;
import app.databinding.LoanScheduleBindingImpl;
import app.databinding.ToolbarLayoutBindingImpl;
import app.databinding.ItemUpgradeGoldBindingImpl;
import app.databinding.KycPennyDropDocInputTypeBindingImpl;
import app.databinding.LayoutFullScreenPopUpBindingImpl;
import app.databinding.RelationInputLayoutBindingImpl;
import app.databinding.RadioOptionItemBindingImpl;
import app.databinding.VerifyWorkEmailItemBindingImpl;
import app.databinding.NachOptionBindingImpl;
import app.databinding.PennyDropUpiBindingImpl;
import app.databinding.ResidenceTypeInputBindingImpl;
import app.databinding.ItemRepaymentProductLevelLoanBindingImpl;
import app.databinding.LayoutNotItrStatementBindingImpl;
import app.databinding.LayoutWebviewBindingImpl;
import app.databinding.ChatMessageBindingImpl;
import app.databinding.KycPennyFailDocUploadBindingImpl;
import app.databinding.SalaryInputLayoutBindingImpl;
import app.databinding.RollerCoasterItemBindingImpl;
import app.databinding.EditProfileBinding2Impl;
import app.databinding.WorkEmailItemBindingImpl;
import app.databinding.VoucherDetailsBindingImpl;
import app.databinding.PermanentAddressBindingImpl;
import app.databinding.SearchCouncilInputBindingImpl;
import app.databinding.UploadEPanBindingImpl;
import app.databinding.ItemSalaryMissingReasonsBindingImpl;
import app.databinding.EditProfileBinding3Impl;
import app.databinding.CouponBindingBaseImpl;
import app.databinding.DocumentBindingBaseImpl;
import app.databinding.LockedViewBindingImpl;
import app.databinding.SearchWorkAddressInputBindingImpl;
import app.databinding.VerifyUpiIdBindingImpl;
import app.databinding.SelectableItemBindingImpl;
import app.databinding.ProfileEditBindingImpl;
import app.databinding.VoucherItemBindingImpl;
import app.databinding.KycMobileNumBindingImpl;
import app.databinding.NameInputBindingImpl;
import app.databinding.SelectBankDetailsBindingImpl;
import app.databinding.YearInputBindingImpl;
import app.databinding.LogoLabelBindingImpl;
import app.databinding.EditProfileBinding4Impl;
import app.databinding.KycAddressProofDocBindingImpl;
import app.databinding.KycVerifyNewNumberOtpBindingImpl;
import app.databinding.OfflineUploadStatementBindingImpl;
import app.databinding.SelectBankLayoutBindingImpl;
import app.databinding.SingleTextItemBindingImpl;
import app.databinding.RepaymentDebitCardDetailsBindingImpl;
import app.databinding.ImageTextPairBindingImpl;
import app.databinding.KycBankDetailsBindingImpl;
import app.databinding.PanInputLayoutBindingImpl;
import app.databinding.SelectPanPreferredModeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds two lookup tables sized for the same 383 layouts: an int-keyed SparseIntArray and a
 * tag-to-id HashMap kept in the nested LayoutIdHolder. Both capacities are 383, which matches the
 * number of ids.put calls below. When a data-bound layout is added or removed, update both numbers
 * together so neither table has to grow.
 *
 * The table is written only in the static initializer below. The JVM finishes class initialization
 * before any thread can read the field, and SparseIntArray has no locking of its own, so the table
 * must stay read-only once the class has loaded.
 *
 * Maps a layout index plus an inflated root view to its binding class. Each index pairs with
 * exactly one tag string and one binding class, so the three must be changed together.
 *
 * Turns a numeric layout id and the root view's tag into a binding object for the layouts in this
 * range. Each matching call constructs a new binding and nothing is kept between calls, so two
 * calls for the same view yield two distinct objects. The component argument is passed to the
 * binding constructor unchanged.
 *
 * Maps internal layout ids to their generated binding classes for the androidx data binding
 * runtime. In createLayoutBinding2, each id is tied to exactly one tag literal, one binding
 * constructor and one error message. Renumbering an id or renaming a layout means updating all
 * three in that case together, or a valid view will start throwing.
 *
 * Maps internal layout ids to their generated binding classes. This slice covers ids 151 to 200
 * only. Each id pairs with exactly one layout tag and one binding class, so adding or moving a
 * layout means keeping the id, the tag string and the constructor in step.
 *
 * Maps layout ids in the 201..250 band to their binding classes. The binding class names often
 * differ from the layout names in the tags, so an entry can't be checked by its name alone; the
 * tag string and the case number are what tie a layout to its class.
 *
 * This lookup maps a layout id and its tag to the matching generated binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to the internal id 1–383 used by the dispatch in getDataBinder. 383
   * is only the initial capacity, and the array grows if more keys are put. Values must stay
   * positive, because 0 is what get returns for an absent key.
   *
   * Capacity 383 only presizes storage; extra entries still fit by growing.
   *
   * The 383 here is a starting capacity, not a limit. SparseIntArray grows when more keys are
   * added, so a wrong number costs only an extra array copy. The field is static final, so the
   * whole process shares this one instance.
   */
  // Maps each layout resource id to its numeric binding id.
  private static final SparseIntArray layoutIds = new SparseIntArray(383);

  static {
    // Values run from 1 to 383 with no gaps and no repeats, one per layout, in alphabetical order
    // of layout name. No value is 0, and SparseIntArray.get(key) returns 0 for a key it does not
    // hold, so a result of 0 can only mean the layout is not listed. Keep 0 unused when adding
    // entries. A layout inserted at its alphabetical place pushes every later value up by one; for
    // example, a new entry before year_input_layout would take 378 and move that layout to 379.
    // Appending at the end leaves existing values unchanged. SparseIntArray.put replaces the value
    // for a key it already holds, so listing the same layout twice silently keeps only the later
    // number. Each put finds its slot by binary search over the sorted keys and shifts any larger
    // ones. The order of these calls therefore changes only the cost of loading, not the final
    // mapping.
    layoutIds.put(R.layout.activity_about_us, 1);
    // The key is the value of the generated R.layout constant, read once while this block runs,
    // and the value is the dense number. Traced through getDataBinder, activity_auto_debit gives
    // 2, and (2 - 1) / 50 is 0, so createLayoutBinding handles it and its case 2 builds a
    // SingleFrameBindingImpl. Renumbering only this line would send the view to whichever case now
    // owns the new number. That case checks a different tag literal and throws
    // IllegalArgumentException for this layout's views.
    layoutIds.put(R.layout.activity_auto_debit, 2);
    layoutIds.put(R.layout.activity_checkout, 3);
    layoutIds.put(R.layout.activity_contact_us, 4);
    layoutIds.put(R.layout.activity_dashboard, 5);
    layoutIds.put(R.layout.activity_faq, 6);
    layoutIds.put(R.layout.activity_limit_enhance, 7);
    layoutIds.put(R.layout.activity_loan_statement, 8);
    layoutIds.put(R.layout.activity_login, 9);
    layoutIds.put(R.layout.activity_notification, 10);
    layoutIds.put(R.layout.activity_onboarding, 11);
    layoutIds.put(R.layout.activity_profile, 12);
    layoutIds.put(R.layout.activity_refer_earn, 13);
    layoutIds.put(R.layout.activity_settings, 14);
    layoutIds.put(R.layout.activity_web_view, 15);
    layoutIds.put(R.layout.activity_youtube, 16);
    layoutIds.put(R.layout.birthdate_input_layout, 17);
    // The resource name is spelled bottomsheert here, and case 18's tag literal and the holder key
    // repeat that spelling. All three strings are compared character for character. Renaming the
    // layout resource therefore means updating this constant, the literal
    // "layout/bottomsheert_refer_friend_0" in case 18 and the holder key in one change; otherwise
    // case 18 throws for every inflated view of this layout, and getLayoutId returns 0 for its
    // tag.
    layoutIds.put(R.layout.bottomsheert_refer_friend, 18);
    layoutIds.put(R.layout.bottomsheet_appearance, 19);
    layoutIds.put(R.layout.bottomsheet_apply_promocode, 20);
    layoutIds.put(R.layout.bottomsheet_bureau_addresses, 21);
    layoutIds.put(R.layout.bottomsheet_cancel_loan_confirmation, 22);
    layoutIds.put(R.layout.bottomsheet_cancel_loan_payment_details, 23);
    layoutIds.put(R.layout.bottomsheet_cancel_loan_reason, 24);
    layoutIds.put(R.layout.bottomsheet_cc_choose_payable, 25);
    layoutIds.put(R.layout.bottomsheet_cc_eligible_cashback, 26);
    layoutIds.put(R.layout.bottomsheet_cc_need_help, 27);
    layoutIds.put(R.layout.bottomsheet_cc_unable_change_address, 28);
    layoutIds.put(R.layout.bottomsheet_common, 29);
    layoutIds.put(R.layout.bottomsheet_complete_application, 30);
    layoutIds.put(R.layout.bottomsheet_computational_detail, 31);
    layoutIds.put(R.layout.bottomsheet_date_picker, 32);
    layoutIds.put(R.layout.bottomsheet_disbursement_amount, 33);
    layoutIds.put(R.layout.bottomsheet_down_payment, 34);
    layoutIds.put(R.layout.bottomsheet_download_documents, 35);
    layoutIds.put(R.layout.bottomsheet_download_e_pan, 36);
    layoutIds.put(R.layout.bottomsheet_edit_pan, 37);
    layoutIds.put(R.layout.bottomsheet_educational_instant_cash, 38);
    layoutIds.put(R.layout.bottomsheet_exit_survey_reason, 39);
    layoutIds.put(R.layout.bottomsheet_generics, 40);
    layoutIds.put(R.layout.bottomsheet_instruction, 41);
    layoutIds.put(R.layout.bottomsheet_level_goals, 42);
    layoutIds.put(R.layout.bottomsheet_loan_state_filter, 43);
    layoutIds.put(R.layout.bottomsheet_nps_feedback, 44);
    layoutIds.put(R.layout.bottomsheet_nps_rating, 45);
    layoutIds.put(R.layout.bottomsheet_nps_rating_other, 46);
    layoutIds.put(R.layout.bottomsheet_nps_suggestions, 47);
    layoutIds.put(R.layout.bottomsheet_nps_thankyou, 48);
    layoutIds.put(R.layout.bottomsheet_otp_verification, 49);
    // 50 is the last number routed to createLayoutBinding, because (50 - 1) / 50 is 0. The next
    // line's 51 gives (51 - 1) / 50 = 1 and moves to createBinding. Each block edge in this list
    // therefore lines up with the end of one helper's switch and the start of the next. A case
    // written into the wrong helper for its number is never reached, because the division alone
    // picks the helper.
    layoutIds.put(R.layout.bottomsheet_outstanding_limit, 50);
    // First entry of the second block. A layout inserted alphabetically above this line would push
    // bottomsheet_photo_pdf_select_option from 51 to 52. The inserted layout would then own 51, so
    // the case for 51 in createBinding, and every later case number down to 383, would have to be
    // rewritten in the same change. Appending at the end of the table leaves all existing numbers
    // and cases as they are.
    layoutIds.put(R.layout.bottomsheet_photo_pdf_select_option, 51);
    layoutIds.put(R.layout.bottomsheet_raise_dispute, 52);
    layoutIds.put(R.layout.bottomsheet_refer_status, 53);
    layoutIds.put(R.layout.bottomsheet_repayment_options, 54);
    layoutIds.put(R.layout.bottomsheet_salary_input, 55);
    layoutIds.put(R.layout.bottomsheet_save_quit, 56);
    layoutIds.put(R.layout.bottomsheet_secondary_confirmation, 57);
    layoutIds.put(R.layout.bottomsheet_self_emp_master, 58);
    // The name carries confimation as written, and case 59 and the holder key repeat it exactly.
    // Case 59 turns this layout into a SuspendBankSheetBindingImpl. Searching the switches for the
    // class name finds the case; searching for the layout name finds the tag literal and the error
    // text. A view of this layout with a tag spelled differently, for example with confirmation,
    // fails the equals test and throws.
    layoutIds.put(R.layout.bottomsheet_suspend_bank_confimation, 59);
    layoutIds.put(R.layout.bottomsheet_transferring_amount, 60);
    layoutIds.put(R.layout.bottomsheet_unlock_instant_cash, 61);
    layoutIds.put(R.layout.bottomsheet_upgrade_limit, 62);
    layoutIds.put(R.layout.bottomsheet_voice_bot, 63);
    layoutIds.put(R.layout.bottomsheet_voucher_details, 64);
    layoutIds.put(R.layout.business_gst_input_layout, 65);
    layoutIds.put(R.layout.business_nature_type_input_layout, 66);
    layoutIds.put(R.layout.business_ownership_input_layout, 67);
    layoutIds.put(R.layout.business_pan_input_layout, 68);
    layoutIds.put(R.layout.business_regi_type_input_layout, 69);
    layoutIds.put(R.layout.business_revenue_input_layout, 70);
    layoutIds.put(R.layout.business_year_input_layout, 71);
    layoutIds.put(R.layout.cc_bottomsheet_birthdate_input, 72);
    layoutIds.put(R.layout.cc_confirm_name, 73);
    layoutIds.put(R.layout.cc_industry_type_input_layout, 74);
    layoutIds.put(R.layout.cc_office_address_input_layout, 75);
    layoutIds.put(R.layout.cc_personal_details, 76);
    layoutIds.put(R.layout.cc_residential_address_input_layout, 77);
    layoutIds.put(R.layout.cc_residential_address_selection_layout, 78);
    layoutIds.put(R.layout.cc_search_input_layout, 79);
    layoutIds.put(R.layout.cc_total_work_exp_layout, 80);
    layoutIds.put(R.layout.cc_verify_otp, 81);
    layoutIds.put(R.layout.cc_yearly_salary_input_layout, 82);
    layoutIds.put(R.layout.common_toolbar, 83);
    layoutIds.put(R.layout.dialog_apply_refer_code, 84);
    layoutIds.put(R.layout.dialog_bank_search, 85);
    layoutIds.put(R.layout.dialog_button_bottom_loader, 86);
    layoutIds.put(R.layout.dialog_cc_tnc_webview, 87);
    layoutIds.put(R.layout.dialog_fragment_epfo_otp, 88);
    layoutIds.put(R.layout.dialog_fragment_fortune_wheel, 89);
    // dialog_instuction and dialog_instuctions_lists, at 90 and 91, differ only by an s and a
    // _lists suffix. Their case literals are matched exactly, so a tag for one never satisfies the
    // other's case. If the two numbers here were swapped without touching the switch, a view
    // tagged "layout/dialog_instuction_0" would reach case 91, fail its literal and throw, rather
    // than being bound with the other layout's class.
    layoutIds.put(R.layout.dialog_instuction, 90);
    layoutIds.put(R.layout.dialog_instuctions_lists, 91);
    layoutIds.put(R.layout.dialog_kyc_doc_preview, 92);
    layoutIds.put(R.layout.dialog_new_self_emp_consent, 93);
    layoutIds.put(R.layout.dialog_penny_drop_upi_consent, 94);
    layoutIds.put(R.layout.dialog_place_auto_complete_search, 95);
    layoutIds.put(R.layout.dialog_repayment_charges, 96);
    layoutIds.put(R.layout.dialog_save_language_pref, 97);
    layoutIds.put(R.layout.dialog_year_selection, 98);
    layoutIds.put(R.layout.employment_input_layout, 99);
    // 100 sits at the top of block 1, because (100 - 1) / 50 = 1, so createBinding handles
    // empty_layout. One step further, 101 gives 100 / 50 = 2 and belongs to createLayoutBinding2.
    // Moving empty_layout past this edge, even by one, means moving its case from one helper to
    // the other as well.
    layoutIds.put(R.layout.empty_layout, 100);
    // Start of block 2, served by createLayoutBinding2 for the numbers 101 to 150. Here
    // engagement_toolbar gets 101, and case 101 in that helper accepts only the tag
    // "layout/engagement_toolbar_0" before building an EngagementToolbarBindingImpl.
    layoutIds.put(R.layout.engagement_toolbar, 101);
    layoutIds.put(R.layout.fragment_about_coin_list, 102);
    layoutIds.put(R.layout.fragment_about_coins, 103);
    layoutIds.put(R.layout.fragment_about_us, 104);
    layoutIds.put(R.layout.fragment_about_us_details, 105);
    layoutIds.put(R.layout.fragment_auto_debit, 106);
    layoutIds.put(R.layout.fragment_auto_debit_additional_doc, 107);
    layoutIds.put(R.layout.fragment_auto_debit_processing, 108);
    layoutIds.put(R.layout.fragment_bank_statement_journey, 109);
    layoutIds.put(R.layout.fragment_cancel_loan, 110);
    layoutIds.put(R.layout.fragment_cc_activate_card, 111);
    layoutIds.put(R.layout.fragment_cc_card_control, 112);
    layoutIds.put(R.layout.fragment_cc_controls, 113);
    layoutIds.put(R.layout.fragment_cc_convert_emi, 114);
    layoutIds.put(R.layout.fragment_cc_current_statement, 115);
    layoutIds.put(R.layout.fragment_cc_lcm_marketing_screen, 116);
    layoutIds.put(R.layout.fragment_cc_limit, 117);
    layoutIds.put(R.layout.fragment_cc_loan_confirmation, 118);
    layoutIds.put(R.layout.fragment_cc_marketing, 119);
    layoutIds.put(R.layout.fragment_cc_onboarding, 120);
    layoutIds.put(R.layout.fragment_cc_past_statement, 121);
    layoutIds.put(R.layout.fragment_cc_past_statement_list, 122);
    layoutIds.put(R.layout.fragment_cc_repayment, 123);
    layoutIds.put(R.layout.fragment_cc_repayment_transfer_via_other_app, 124);
    layoutIds.put(R.layout.fragment_cc_reward, 125);
    layoutIds.put(R.layout.fragment_cc_start_kyc, 126);
    layoutIds.put(R.layout.fragment_cc_statement, 127);
    layoutIds.put(R.layout.fragment_cc_statement_details, 128);
    layoutIds.put(R.layout.fragment_cc_trans_domestic, 129);
    layoutIds.put(R.layout.fragment_cc_trans_international, 130);
    layoutIds.put(R.layout.fragment_cc_transaction_success, 131);
    layoutIds.put(R.layout.fragment_change_pin, 132);
    layoutIds.put(R.layout.fragment_checkout_complete, 133);
    layoutIds.put(R.layout.fragment_checkout_confirmation, 134);
    layoutIds.put(R.layout.fragment_checkout_details, 135);
    layoutIds.put(R.layout.fragment_checkout_list, 136);
    layoutIds.put(R.layout.fragment_checkout_repayment, 137);
    layoutIds.put(R.layout.fragment_checkout_tenures, 138);
    layoutIds.put(R.layout.fragment_checkout_transaction_status, 139);
    layoutIds.put(R.layout.fragment_co_order_list, 140);
    layoutIds.put(R.layout.fragment_co_payment_status, 141);
    layoutIds.put(R.layout.fragment_co_transfer_amount, 142);
    layoutIds.put(R.layout.fragment_coin_voucher_list, 143);
    layoutIds.put(R.layout.fragment_coins_detail, 144);
    layoutIds.put(R.layout.fragment_edit_profile, 145);
    layoutIds.put(R.layout.fragment_edit_referral_code, 146);
    layoutIds.put(R.layout.fragment_fibo, 147);
    layoutIds.put(R.layout.fragment_fingerprint, 148);
    layoutIds.put(R.layout.fragment_home, 149);
    // 150 is the last number createLayoutBinding2 holds a case for, since (150 - 1) / 50 = 2. Its
    // case builds a FragmentInstantCashAvailedBindingImpl for the tag
    // "layout/fragment_instant_cash_availed_0" and throws for any other tag.
    layoutIds.put(R.layout.fragment_instant_cash_availed, 150);
    // 151 gives 150 / 50 = 3, so fragment_instant_cash_confirmation is handled by createBinding2
    // rather than createLayoutBinding2. The five instant-cash fragments at 150 to 155 are split
    // across that edge: 150 in one helper, 151 to 155 in the next.
    layoutIds.put(R.layout.fragment_instant_cash_confirmation, 151);
    layoutIds.put(R.layout.fragment_instant_cash_locked, 152);
    layoutIds.put(R.layout.fragment_instant_cash_process, 153);
    layoutIds.put(R.layout.fragment_instant_cash_transfer_amount, 154);
    layoutIds.put(R.layout.fragment_instant_cash_unlocked, 155);
    layoutIds.put(R.layout.fragment_insurance_info, 156);
    layoutIds.put(R.layout.fragment_journey_acknowledgement, 157);
    layoutIds.put(R.layout.fragment_journey_welcome, 158);
    layoutIds.put(R.layout.fragment_kyc_journey, 159);
    layoutIds.put(R.layout.fragment_language, 160);
    layoutIds.put(R.layout.fragment_level_upgrade, 161);
    layoutIds.put(R.layout.fragment_limit_enhance, 162);
    // The name carries concent as written, and the resource constant, case 163's tag literal
    // "layout/fragment_limit_enhance_concent_0" and the holder key all use that spelling. All
    // three have to be edited together, or case 163 throws for every view of this layout and
    // getLayoutId returns 0 for its tag.
    layoutIds.put(R.layout.fragment_limit_enhance_concent, 163);
    layoutIds.put(R.layout.fragment_limit_enhance_pending, 164);
    layoutIds.put(R.layout.fragment_loan_statement, 165);
    layoutIds.put(R.layout.fragment_loan_statement_details, 166);
    layoutIds.put(R.layout.fragment_loan_statement_more_details, 167);
    layoutIds.put(R.layout.fragment_milestone, 168);
    layoutIds.put(R.layout.fragment_mobile_verification, 169);
    layoutIds.put(R.layout.fragment_more, 170);
    layoutIds.put(R.layout.fragment_my_fibe, 171);
    layoutIds.put(R.layout.fragment_my_profile, 172);
    layoutIds.put(R.layout.fragment_nach_camera, 173);
    layoutIds.put(R.layout.fragment_nach_preview, 174);
    layoutIds.put(R.layout.fragment_offer, 175);
    layoutIds.put(R.layout.fragment_offer_appointment_letter, 176);
    layoutIds.put(R.layout.fragment_q_a_journey, 177);
    layoutIds.put(R.layout.fragment_refer_earn, 178);
    layoutIds.put(R.layout.fragment_refer_earn_how_it, 179);
    layoutIds.put(R.layout.fragment_refer_earn_know_more, 180);
    layoutIds.put(R.layout.fragment_refer_earn_office, 181);
    layoutIds.put(R.layout.fragment_referral_history, 182);
    layoutIds.put(R.layout.fragment_repayment_loan_details, 183);
    layoutIds.put(R.layout.fragment_repayment_loan_list, 184);
    layoutIds.put(R.layout.fragment_repayment_mode_selection, 185);
    layoutIds.put(R.layout.fragment_repayment_schedule, 186);
    layoutIds.put(R.layout.fragment_repayment_status, 187);
    layoutIds.put(R.layout.fragment_repayment_transfer_via_other_app, 188);
    layoutIds.put(R.layout.fragment_repayment_upi_transfer_waiting, 189);
    layoutIds.put(R.layout.fragment_salary_missing, 190);
    layoutIds.put(R.layout.fragment_school_fee, 191);
    layoutIds.put(R.layout.fragment_settings, 192);
    layoutIds.put(R.layout.fragment_setup_pin, 193);
    layoutIds.put(R.layout.fragment_social_login, 194);
    layoutIds.put(R.layout.fragment_suspend_reasons, 195);
    layoutIds.put(R.layout.fragment_toggle_home_addr_resid, 196);
    layoutIds.put(R.layout.fragment_toggle_name_dob_emp_pan, 197);
    layoutIds.put(R.layout.fragment_toggle_profession_question, 198);
    layoutIds.put(R.layout.fragment_toggle_rel_work_addr_salary, 199);
    // 200 closes block 3, because 199 / 50 = 3, so createBinding2 owns
    // fragment_toggle_self_emp_question. Its case builds a ToggleSelfEmpQuestionBindingImpl.
    layoutIds.put(R.layout.fragment_toggle_self_emp_question, 200);
    // 201 opens block 4: 200 / 50 = 4 sends fragment_tool_tip_dialog to createBinding3, whose case
    // 201 builds a FragmentToolTipDialogBindingImpl.
    layoutIds.put(R.layout.fragment_tool_tip_dialog, 201);
    layoutIds.put(R.layout.fragment_top_up_loan, 202);
    // The name carries transperent as written, and case 203's literal
    // "layout/fragment_transperent_loader_dialog_0" and the holder key repeat it. A tag produced
    // with any other spelling fails the exact equals in case 203 and throws.
    layoutIds.put(R.layout.fragment_transperent_loader_dialog, 203);
    layoutIds.put(R.layout.fragment_waiting_dialog, 204);
    layoutIds.put(R.layout.fragment_web_view, 205);
    layoutIds.put(R.layout.gender_input_layout, 206);
    layoutIds.put(R.layout.have_itr_layout, 207);
    layoutIds.put(R.layout.home_address_input_layout, 208);
    layoutIds.put(R.layout.interest_input_layout, 209);
    layoutIds.put(R.layout.item_about_coins_left, 210);
    layoutIds.put(R.layout.item_about_coins_right, 211);
    layoutIds.put(R.layout.item_about_us, 212);
    layoutIds.put(R.layout.item_answer_win, 213);
    layoutIds.put(R.layout.item_benefit_list, 214);
    layoutIds.put(R.layout.item_bot_chat, 215);
    layoutIds.put(R.layout.item_cash_stories, 216);
    layoutIds.put(R.layout.item_cc_address_selection, 217);
    layoutIds.put(R.layout.item_cc_current_statement, 218);
    layoutIds.put(R.layout.item_cc_features, 219);
    layoutIds.put(R.layout.item_cc_key_details, 220);
    layoutIds.put(R.layout.item_cc_lcm_marketing_screen, 221);
    layoutIds.put(R.layout.item_cc_marketing_screen, 222);
    layoutIds.put(R.layout.item_cc_name_selection, 223);
    layoutIds.put(R.layout.item_cc_offers, 224);
    layoutIds.put(R.layout.item_cc_past_statement, 225);
    layoutIds.put(R.layout.item_checkout_confirmation, 226);
    layoutIds.put(R.layout.item_checkout_installment_choose, 227);
    layoutIds.put(R.layout.item_checkout_tenure_choose, 228);
    layoutIds.put(R.layout.item_checkouts, 229);
    layoutIds.put(R.layout.item_chip_type, 230);
    layoutIds.put(R.layout.item_co_tenure_choose, 231);
    layoutIds.put(R.layout.item_coming_soon, 232);
    layoutIds.put(R.layout.item_complete_application, 233);
    layoutIds.put(R.layout.item_coupon, 234);
    layoutIds.put(R.layout.item_coupon_rv, 235);
    layoutIds.put(R.layout.item_dash_checkout, 236);
    layoutIds.put(R.layout.item_dash_coupons, 237);
    layoutIds.put(R.layout.item_dash_credit_card, 238);
    layoutIds.put(R.layout.item_dash_credit_card_main, 239);
    layoutIds.put(R.layout.item_dash_credit_score, 240);
    layoutIds.put(R.layout.item_dash_engagement_offers, 241);
    layoutIds.put(R.layout.item_dash_error, 242);
    layoutIds.put(R.layout.item_dash_instant_cash, 243);
    layoutIds.put(R.layout.item_dash_learn, 244);
    layoutIds.put(R.layout.item_dash_learn_child, 245);
    layoutIds.put(R.layout.item_dash_main, 246);
    layoutIds.put(R.layout.item_dash_not_eligible, 247);
    layoutIds.put(R.layout.item_dash_offers, 248);
    layoutIds.put(R.layout.item_dash_offers_child, 249);
    // 250 is the last value for createBinding3, since 249 / 50 = 4. Its case builds a
    // DashOurProductItemBindingImpl, and the child item on the next line moves to
    // findLayoutBinding.
    layoutIds.put(R.layout.item_dash_our_product, 250);
    // From 251 to 300 the numbers here are written a second time as the LAYOUT_ constants used by
    // findLayoutBinding, and 251 must equal LAYOUT_ITEMDASHOURPRODUCTCHILD. Changing only this
    // line to 252 would route item_dash_our_product_child to the refer-to-earn case, which throws.
    // Changing it to a number above 383 would route it to a helper with no matching case, which
    // returns null.
    layoutIds.put(R.layout.item_dash_our_product_child, 251);
    layoutIds.put(R.layout.item_dash_refer_to_earn, 252);
    layoutIds.put(R.layout.item_dash_repayment, 253);
    layoutIds.put(R.layout.item_dash_salary_card, 254);
    layoutIds.put(R.layout.item_dash_top_up_loan, 255);
    layoutIds.put(R.layout.item_dash_vkyc, 256);
    layoutIds.put(R.layout.item_dynamic_tile_media, 257);
    layoutIds.put(R.layout.item_dynamic_tile_web, 258);
    layoutIds.put(R.layout.item_earn_fibe_coin_left, 259);
    layoutIds.put(R.layout.item_earn_fibe_coin_right, 260);
    layoutIds.put(R.layout.item_educational_details, 261);
    layoutIds.put(R.layout.item_engagement_loan_detail, 262);
    layoutIds.put(R.layout.item_engagement_profile, 263);
    layoutIds.put(R.layout.item_faq_topic, 264);
    layoutIds.put(R.layout.item_fees_type, 265);
    layoutIds.put(R.layout.item_fibe_coin, 266);
    layoutIds.put(R.layout.item_form_pre_populate, 267);
    layoutIds.put(R.layout.item_game_thumbnail, 268);
    layoutIds.put(R.layout.item_games_slider, 269);
    layoutIds.put(R.layout.item_gift_card, 270);
    layoutIds.put(R.layout.item_how_it_work, 271);
    layoutIds.put(R.layout.item_image_text_vertical, 272);
    layoutIds.put(R.layout.item_instant_cash_auto_debit, 273);
    layoutIds.put(R.layout.item_instant_cash_faq, 274);
    layoutIds.put(R.layout.item_instant_cash_payment_status, 275);
    layoutIds.put(R.layout.item_instant_cash_promo_code, 276);
    layoutIds.put(R.layout.item_instant_cash_tenure_choose, 277);
    layoutIds.put(R.layout.item_instruction_pager, 278);
    layoutIds.put(R.layout.item_instructions_list, 279);
    layoutIds.put(R.layout.item_language, 280);
    layoutIds.put(R.layout.item_level_goal, 281);
    layoutIds.put(R.layout.item_limit_approved, 282);
    layoutIds.put(R.layout.item_limit_enhance_know_more, 283);
    layoutIds.put(R.layout.item_limit_enhance_salary_increased, 284);
    layoutIds.put(R.layout.item_loan_repayment_details, 285);
    layoutIds.put(R.layout.item_loan_state_loan, 286);
    layoutIds.put(R.layout.item_loan_state_loan_details, 287);
    layoutIds.put(R.layout.item_loan_state_loan_more_details, 288);
    layoutIds.put(R.layout.item_milestone, 289);
    layoutIds.put(R.layout.item_milestone_major, 290);
    layoutIds.put(R.layout.item_milestone_repayment, 291);
    layoutIds.put(R.layout.item_more_menu, 292);
    layoutIds.put(R.layout.item_more_menu_nested, 293);
    layoutIds.put(R.layout.item_no_voucher, 294);
    layoutIds.put(R.layout.item_nps_rating, 295);
    layoutIds.put(R.layout.item_nps_selection, 296);
    layoutIds.put(R.layout.item_offline_statement, 297);
    layoutIds.put(R.layout.item_onbording, 298);
    layoutIds.put(R.layout.item_option_selection_view, 299);
    // 300 equals LAYOUT_ITEMPAYMENTMODE and is the last value findLayoutBinding serves, because
    // (300 - 1) / 50 = 5. Its case builds a PaymentModeItemBindingImpl for the tag
    // "layout/item_payment_mode_0".
    layoutIds.put(R.layout.item_payment_mode, 300);
    // 301 gives 300 / 50 = 6 and goes to createItemOrKycBinding. That helper's case labels are
    // plain literals again rather than named constants, so this number and the literal 301 there
    // are the two places to keep equal.
    layoutIds.put(R.layout.item_permission_row, 301);
    layoutIds.put(R.layout.item_preferred_mode, 302);
    layoutIds.put(R.layout.item_referral_history, 303);
    layoutIds.put(R.layout.item_repayment_customer_level_loan, 304);
    layoutIds.put(R.layout.item_repayment_due_date, 305);
    layoutIds.put(R.layout.item_repayment_loan_schedule, 306);
    // item_repayment_modes here (307) and item_repayment_mode (383) are separate resources that
    // differ by one letter. 307 builds a RadioOptionItemBindingImpl in createItemOrKycBinding,
    // while 383 builds an ItemRepaymentModeBindingImpl in createLayoutBinding3. A tag that carries
    // the other of the two names throws in either case, because the literals differ by that
    // letter.
    layoutIds.put(R.layout.item_repayment_modes, 307);
    layoutIds.put(R.layout.item_repayment_product_level_loan, 308);
    layoutIds.put(R.layout.item_roller_coaster, 309);
    layoutIds.put(R.layout.item_salary_missing_reasons, 310);
    layoutIds.put(R.layout.item_select_upi_app, 311);
    layoutIds.put(R.layout.item_single_selection, 312);
    layoutIds.put(R.layout.item_single_text, 313);
    layoutIds.put(R.layout.item_spin_the_wheel, 314);
    layoutIds.put(R.layout.item_sub_milestone, 315);
    layoutIds.put(R.layout.item_suspend_reason_row, 316);
    layoutIds.put(R.layout.item_text_with_link_type, 317);
    layoutIds.put(R.layout.item_tile_dynamic, 318);
    layoutIds.put(R.layout.item_upgrade_gold, 319);
    layoutIds.put(R.layout.item_upload_nach_option, 320);
    layoutIds.put(R.layout.item_user_chat, 321);
    layoutIds.put(R.layout.item_voucher_details, 322);
    layoutIds.put(R.layout.item_vouchers, 323);
    layoutIds.put(R.layout.item_vouchers_rv, 324);
    layoutIds.put(R.layout.kyc_address_proof_doc, 325);
    layoutIds.put(R.layout.kyc_bank_details, 326);
    layoutIds.put(R.layout.kyc_click_selfie, 327);
    layoutIds.put(R.layout.kyc_doc_upload, 328);
    layoutIds.put(R.layout.kyc_offline_aadhar, 329);
    layoutIds.put(R.layout.kyc_offline_aadhar_otp, 330);
    layoutIds.put(R.layout.kyc_pan_upload, 331);
    layoutIds.put(R.layout.kyc_penny_drop_doc_input_type, 332);
    layoutIds.put(R.layout.kyc_penny_drop_upi_input_type, 333);
    layoutIds.put(R.layout.kyc_penny_fail_doc_upload, 334);
    layoutIds.put(R.layout.kyc_permanent_address, 335);
    layoutIds.put(R.layout.kyc_poa_doc_type, 336);
    layoutIds.put(R.layout.kyc_verify_mobile_num, 337);
    layoutIds.put(R.layout.kyc_verify_new_number_otp, 338);
    layoutIds.put(R.layout.layout_default_error_for_web_views, 339);
    layoutIds.put(R.layout.layout_enter_login_otp, 340);
    layoutIds.put(R.layout.layout_enter_mobile, 341);
    layoutIds.put(R.layout.layout_full_screen_pop_up, 342);
    layoutIds.put(R.layout.layout_not_itr_statement, 343);
    layoutIds.put(R.layout.layout_profile_card_address, 344);
    layoutIds.put(R.layout.layout_profile_card_bank, 345);
    layoutIds.put(R.layout.layout_profile_card_company, 346);
    layoutIds.put(R.layout.layout_profile_card_contact, 347);
    layoutIds.put(R.layout.layout_repayment_debit_card_details, 348);
    layoutIds.put(R.layout.layout_repayment_pay_via_upi, 349);
    // 350 is the last number of block 6, since 349 / 50 = 6, so layout_repayment_saved_card is
    // handled by createItemOrKycBinding and builds a RepaymentSavedCardBindingImpl.
    layoutIds.put(R.layout.layout_repayment_saved_card, 350);
    // 351 gives 350 / 50 = 7 and reaches createLayoutBinding3, the last helper. The dispatch in
    // getDataBinder has no case 8, so a value of 401 or more here would make getDataBinder return
    // null for this layout instead of building or throwing.
    layoutIds.put(R.layout.layout_repayment_select_bank, 351);
    layoutIds.put(R.layout.layout_repayment_upi_apps, 352);
    layoutIds.put(R.layout.layout_toolbar_logo, 353);
    layoutIds.put(R.layout.layout_verify_work_email_item, 354);
    layoutIds.put(R.layout.layout_webview, 355);
    layoutIds.put(R.layout.layout_work_email_item, 356);
    layoutIds.put(R.layout.locked_view, 357);
    layoutIds.put(R.layout.name_input_layout, 358);
    layoutIds.put(R.layout.offline_upload_statement, 359);
    layoutIds.put(R.layout.pan_input_layout, 360);
    layoutIds.put(R.layout.pre_pan_form_input_layout, 361);
    layoutIds.put(R.layout.preferred_nach_upi_apps_method, 362);
    layoutIds.put(R.layout.preferred_offline_method, 363);
    layoutIds.put(R.layout.preferred_online_method, 364);
    layoutIds.put(R.layout.registration_number_input_layout, 365);
    layoutIds.put(R.layout.relation_input_layout, 366);
    layoutIds.put(R.layout.residence_type_input_layout, 367);
    layoutIds.put(R.layout.salary_input_layout, 368);
    layoutIds.put(R.layout.search_council_input_layout, 369);
    layoutIds.put(R.layout.search_work_address_input_layout, 370);
    layoutIds.put(R.layout.select_bank_details_preferred_mode, 371);
    layoutIds.put(R.layout.select_bank_layout, 372);
    layoutIds.put(R.layout.select_pan_preferred_mode, 373);
    layoutIds.put(R.layout.select_penny_drop_preferred_mode, 374);
    layoutIds.put(R.layout.select_preferred_mode, 375);
    layoutIds.put(R.layout.upload_e_pan, 376);
    layoutIds.put(R.layout.verify_upi_id_layout, 377);
    // Last layout of the alphabetical run. Its case 378 in createLayoutBinding3 builds a
    // YearInputBindingImpl, and (378 - 1) / 50 = 7 confirms it lands in that helper.
    layoutIds.put(R.layout.year_input_layout, 378);
    // 379 to 383 are appended after it, out of alphabetical order. 383 is both the last value and
    // the capacity passed to the SparseIntArray constructor above, so the whole table fits without
    // the backing arrays being reallocated. Adding a layout without raising that capacity still
    // works, but the arrays grow on the first put past 383.
    layoutIds.put(R.layout.activity_es_onboarding_screen, 379);
    // activity_esoffline_kyc, 380, is bound by a class from a databinding package nested under
    // this file's own package rather than the imported one, so case 380 names
    // ActivityKycBindingImpl with its full package. The same holds for 379, 381, 382 and 383.
    layoutIds.put(R.layout.activity_esoffline_kyc, 380);
    layoutIds.put(R.layout.activity_essalary_card, 381);
    layoutIds.put(R.layout.activity_third_party_journey, 382);
    // 383 is the largest value in the table. (383 - 1) / 50 = 7, so it lands in
    // createLayoutBinding3 together with 351 to 382, and getDataBinder's default branch is not
    // reached by any value stored here.
    layoutIds.put(R.layout.item_repayment_mode, 383);
  }

    // Builds the binding for layouts 1 to 50 after checking the root view's tag.
    private final ViewDataBinding createLayoutBinding(DataBindingComponent context, View view, int layoutId,
            Object tag) {
        switch(layoutId) {
            // Each case in these helpers has one shape: compare the tag with a literal, return a
            // freshly constructed binding on a match, otherwise throw. Each literal is "layout/"
            // plus the layout name plus "_0", the same string the holder map uses as its key. So
            // for case 1, getLayoutId("layout/activity_about_us_0") and this check agree on one
            // layout, and a view inflated from activity_about_us gets an AboutUsBindingImpl.
            case 1: {
                if ("layout/activity_about_us_0".equals(tag)) {
                    return new AboutUsBindingImpl(context, view);
                }
                // The message drops the "layout/" prefix and the "_0" suffix, and appends the tag
                // through string concatenation, which uses its toString. A view tagged
                // "layout/activity_faq_0" but routed here produces "The tag for activity_about_us
                // is invalid. Received: layout/activity_faq_0". The message names both the layout
                // that was expected and the tag that arrived.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            // activity_auto_debit builds a SingleFrameBindingImpl. The class name says nothing
            // about the layout, so the tag literal on the next line is the only link between them,
            // and a search by layout name finds this case through that literal.
            case 2: {
                if ("layout/activity_auto_debit_0".equals(tag)) {
                    return new SingleFrameBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_auto_debit is invalid. Received: " + tag);
            }
            case 3: {
                // Class names do not follow the layout names here. For example, index 3 with the
                // activity_checkout tag builds CheckoutActivityBindingImpl. When editing, locate an
                // entry by its index and tag, not by its class name.
                if ("layout/activity_checkout_0".equals(tag)) {
                    return new CheckoutActivityBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_contact_us_0".equals(tag)) {
                    return new ActivityContactUsBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_dashboard_0".equals(tag)) {
                    return new ActivityDashboardBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_faq_0".equals(tag)) {
                    return new ActivityFaqBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_limit_enhance_0".equals(tag)) {
                    return new ActivityLimitEnhanceBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_limit_enhance is invalid. Received: " + tag);
            }
            // activity_loan_statement gets LoanStatementBinding3Impl, while
            // fragment_loan_statement at 165 gets LoanStatementBindingImpl. The two classes share
            // a stem but serve different layouts. Exchanging them between these two cases would
            // hand each view a binding generated for the other layout.
            case 8: {
                if ("layout/activity_loan_statement_0".equals(tag)) {
                    return new LoanStatementBinding3Impl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_loan_statement is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginActivityBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_notification_0".equals(tag)) {
                    // Indices 10 and 12 use two different classes, NotificationActivityBindingImpl and
                    // ActivityProfileBindingImpl. Swapping them would hand the caller a binding for the
                    // other layout's views.
                    return new NotificationActivityBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new OnboardingActivityBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_profile_0".equals(tag)) {
                    return new ActivityProfileBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_refer_earn_0".equals(tag)) {
                    return new ReferEarnActivityBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_refer_earn is invalid. Received: " + tag);
            }
            // Same split as for the loan statement: activity_settings uses SettingsBinding2Impl
            // here, and fragment_settings at 192 uses SettingsBindingImpl. Trace: 14 gives (14 -
            // 1) / 50 = 0 and lands here, while 192 gives 191 / 50 = 3 and lands in
            // createBinding2.
            case 14: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new SettingsBinding2Impl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new WebViewActivityBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/activity_youtube_0".equals(tag)) {
                    return new YoutubeActivityBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
            }
            // birthdate_input_layout (17) builds BirthdateInputLayoutBindingImpl, while
            // cc_bottomsheet_birthdate_input (72) builds BirthdateInputBindingImpl in
            // createBinding. The near-identical class names serve different layouts, handled by
            // different helpers: 16 / 50 = 0 for this one and 71 / 50 = 1 for the other.
            case 17: {
                if ("layout/birthdate_input_layout_0".equals(tag)) {
                    return new BirthdateInputLayoutBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for birthdate_input_layout is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/bottomsheert_refer_friend_0".equals(tag)) {
                    return new BottomsheetReferFriendBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheert_refer_friend is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/bottomsheet_appearance_0".equals(tag)) {
                    return new BottomsheetAppearanceBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_appearance is invalid. Received: " + tag);
            }
            // bottomsheet_apply_promocode builds PromoCodeSheetBindingImpl, a name built from
            // different words than the layout's. item_instant_cash_promo_code at 276 has its own
            // class, InstantCashPromoCodeItemBindingImpl, so the two promo-code layouts do not
            // share a binding.
            case 20: {
                if ("layout/bottomsheet_apply_promocode_0".equals(tag)) {
                    return new PromoCodeSheetBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_apply_promocode is invalid. Received: " + tag);
            }
            case 21: {
                // Index 21 pairs the bottomsheet_bureau_addresses tag with BottomsheetBureauAddressesBindingImpl.
                // The index and tag decide which class is built, whatever the class name suggests.
                if ("layout/bottomsheet_bureau_addresses_0".equals(tag)) {
                    return new BottomsheetBureauAddressesBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_bureau_addresses is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/bottomsheet_cancel_loan_confirmation_0".equals(tag)) {
                    // Index 22 builds CancelLoanConfirmationBindingImpl for the
                    // bottomsheet_cancel_loan_confirmation tag.
                    return new CancelLoanConfirmationBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cancel_loan_confirmation is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/bottomsheet_cancel_loan_payment_details_0".equals(tag)) {
                    return new CancelLoanPaymentDetailsBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cancel_loan_payment_details is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/bottomsheet_cancel_loan_reason_0".equals(tag)) {
                    return new CancelLoanReasonSheetBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cancel_loan_reason is invalid. Received: " + tag);
            }
            // bottomsheet_cc_choose_payable builds RadioFormBindingImpl. Only this case ties the
            // two together. A tag for a different bottom sheet routed here produces "The tag for
            // bottomsheet_cc_choose_payable is invalid. Received: " followed by that tag.
            case 25: {
                if ("layout/bottomsheet_cc_choose_payable_0".equals(tag)) {
                    return new RadioFormBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cc_choose_payable is invalid. Received: " + tag);
            }
            // bottomsheet_cc_eligible_cashback builds ItemLoanSummaryBindingImpl. Find this layout
            // by its tag literal, not by a class name derived from it. The layout's number 26
            // gives (26 - 1) / 50 = 0, which is why its case sits in this first helper.
            case 26: {
                if ("layout/bottomsheet_cc_eligible_cashback_0".equals(tag)) {
                    return new ItemLoanSummaryBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cc_eligible_cashback is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/bottomsheet_cc_need_help_0".equals(tag)) {
                    return new BottomSheetNeedHelpBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cc_need_help is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/bottomsheet_cc_unable_change_address_0".equals(tag)) {
                    return new CcUnableChangeAddressBottomSheetBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_cc_unable_change_address is invalid. Received: " + tag);
            }
            // bottomsheet_common builds InfoCardBindingImpl. With the tag
            // "layout/bottomsheet_common_0" this case returns that binding; any other tag string,
            // including the same name with a different numeric suffix, throws.
            case 29: {
                if ("layout/bottomsheet_common_0".equals(tag)) {
                    return new InfoCardBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_common is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/bottomsheet_complete_application_0".equals(tag)) {
                    return new BottomsheetCompleteApplicationBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_complete_application is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/bottomsheet_computational_detail_0".equals(tag)) {
                    return new BottomsheetComputationalDetailBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_computational_detail is invalid. Received: " + tag);
            }
            // bottomsheet_date_picker builds DatePickerBindingImpl, while dialog_year_selection at
            // 98 builds YearSelectionDialogBindingImpl and year_input_layout at 378 builds
            // YearInputBindingImpl. The three date and year layouts each have their own class.
            case 32: {
                if ("layout/bottomsheet_date_picker_0".equals(tag)) {
                    return new DatePickerBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_date_picker is invalid. Received: " + tag);
            }
            // bottomsheet_disbursement_amount builds SummaryBindingImpl, and the next case maps
            // bottomsheet_down_payment to ListBottomSheetBindingImpl. Neither class name is
            // derived from its layout name, so both pairings can only be read from these cases.
            case 33: {
                if ("layout/bottomsheet_disbursement_amount_0".equals(tag)) {
                    return new SummaryBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_disbursement_amount is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/bottomsheet_down_payment_0".equals(tag)) {
                    return new ListBottomSheetBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_down_payment is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/bottomsheet_download_documents_0".equals(tag)) {
                    return new DownloadDocumentsBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_download_documents is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/bottomsheet_download_e_pan_0".equals(tag)) {
                    return new DownloadEPanBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_download_e_pan is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/bottomsheet_edit_pan_0".equals(tag)) {
                    return new EditPanSheetBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_edit_pan is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/bottomsheet_educational_instant_cash_0".equals(tag)) {
                    return new BottomsheetEducationalInstantCashBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_educational_instant_cash is invalid. Received: " + tag);
            }
            // bottomsheet_exit_survey_reason builds BottomsheetGalneZaReasonBindingImpl. Keep the
            // class name exactly as written; it is tied to the layout only through this case and
            // the import above.
            case 39: {
                if ("layout/bottomsheet_exit_survey_reason_0".equals(tag)) {
                    return new BottomsheetGalneZaReasonBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_exit_survey_reason is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/bottomsheet_generics_0".equals(tag)) {
                    return new BottomSheetGenericsBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_generics is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/bottomsheet_instruction_0".equals(tag)) {
                    return new InstructionBottomSheetBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_instruction is invalid. Received: " + tag);
            }
            // bottomsheet_level_goals (42) builds LevelGoalsSheetBindingImpl, while
            // item_level_goal (281) builds LevelGoalBindingImpl in findLayoutBinding. The sheet
            // and the list item are different layouts with different classes.
            case 42: {
                if ("layout/bottomsheet_level_goals_0".equals(tag)) {
                    return new LevelGoalsSheetBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_level_goals is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/bottomsheet_loan_state_filter_0".equals(tag)) {
                    return new BottomsheetLoanStateFilterBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_loan_state_filter is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/bottomsheet_nps_feedback_0".equals(tag)) {
                    return new BottomsheetNpsFeedbackBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_nps_feedback is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/bottomsheet_nps_rating_0".equals(tag)) {
                    return new BottomsheetNpsRatingBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_nps_rating is invalid. Received: " + tag);
            }
            // bottomsheet_nps_rating (45) and bottomsheet_nps_rating_other (46) use different
            // classes, BottomsheetNpsRatingBindingImpl and SliderBindingImpl. Because the tag test
            // is an exact equals, the _other tag never matches case 45, even though it begins with
            // case 45's layout name.
            case 46: {
                if ("layout/bottomsheet_nps_rating_other_0".equals(tag)) {
                    return new SliderBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_nps_rating_other is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/bottomsheet_nps_suggestions_0".equals(tag)) {
                    return new BottomsheetNpsSuggestionsBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_nps_suggestions is invalid. Received: " + tag);
            }
            // bottomsheet_nps_thankyou builds NpsThankYouBindingImpl, the last of the four NPS
            // sheets at 44 to 48 (with 46 between them). The item layouts item_nps_rating (295)
            // and item_nps_selection (296) have separate classes in findLayoutBinding.
            case 48: {
                if ("layout/bottomsheet_nps_thankyou_0".equals(tag)) {
                    return new NpsThankYouBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_nps_thankyou is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/bottomsheet_otp_verification_0".equals(tag)) {
                    return new OtpVerificationBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_otp_verification is invalid. Received: " + tag);
            }
            // Highest number in this helper; the next layout, 51, is handled by createBinding. A
            // case added here for a number above 50 would never be reached from getDataBinder,
            // which sends 51 and higher to other helpers.
            case 50: {
                if ("layout/bottomsheet_outstanding_limit_0".equals(tag)) {
                    return new OutstandingLimitSheetBindingImpl(context, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_outstanding_limit is invalid. Received: " + tag);
            }
        }
        // Each of 1 to 50 has a case above that returns or throws, so this line runs only when the
        // helper is given a number outside that range. getDataBinder's (n - 1) / 50 dispatch
        // passes it only 1 to 50.
        return null;
    }

  // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Called from getDataBinder only for 51 to 100, since those are the numbers for which (n - 1)
    // / 50 = 1. The cases use the same equals-then-throw rule as the first helper, with the
    // parameter named component instead of context.
    switch(internalId) {
      case  51: {
        if ("layout/bottomsheet_photo_pdf_select_option_0".equals(tag)) {
          // Only this case decides which class is built, and its name need not match the layout
          // name. Here bottomsheet_photo_pdf_select_option gets BottomsheetPhotoPdfSelectOptionBindingImpl. Changing
          // the class here changes what every view of this layout receives.
          return new BottomsheetPhotoPdfSelectOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_photo_pdf_select_option is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/bottomsheet_raise_dispute_0".equals(tag)) {
          return new BottomsheetRaiseDisputeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_raise_dispute is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/bottomsheet_refer_status_0".equals(tag)) {
          return new BottomSheetReferStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_refer_status is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/bottomsheet_repayment_options_0".equals(tag)) {
          return new RepaymentOptionsBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_repayment_options is invalid. Received: " + tag);
      }
      // bottomsheet_salary_input (55) builds SalaryInputSheetBindingImpl, while
      // salary_input_layout (368) builds SalaryInputLayoutBindingImpl in createLayoutBinding3. The
      // two salary layouts are dispatched through different helpers: 54 / 50 = 1 here, 367 / 50 =
      // 7 there.
      case  55: {
        if ("layout/bottomsheet_salary_input_0".equals(tag)) {
          return new SalaryInputSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_salary_input is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/bottomsheet_save_quit_0".equals(tag)) {
          return new BottomsheetSaveQuitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_save_quit is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/bottomsheet_secondary_confirmation_0".equals(tag)) {
          return new BottomsheetSecondaryConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_secondary_confirmation is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/bottomsheet_self_emp_master_0".equals(tag)) {
          return new BottomsheetSelfEmpMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_self_emp_master is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/bottomsheet_suspend_bank_confimation_0".equals(tag)) {
          return new SuspendBankSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_suspend_bank_confimation is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/bottomsheet_transferring_amount_0".equals(tag)) {
          return new BottomsheetTransferringAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_transferring_amount is invalid. Received: " + tag);
      }
      // bottomsheet_unlock_instant_cash builds CashbackDetailsBindingImpl, a class name unrelated
      // to the layout's. The tag literal identifies the pairing, and the error text below names
      // the layout, not the class.
      case  61: {
        if ("layout/bottomsheet_unlock_instant_cash_0".equals(tag)) {
          return new CashbackDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_unlock_instant_cash is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/bottomsheet_upgrade_limit_0".equals(tag)) {
          return new UpgradeLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_upgrade_limit is invalid. Received: " + tag);
      }
      // bottomsheet_voice_bot builds VoiceBotSheetBindingImpl. The chat rows item_bot_chat (215)
      // and item_user_chat (321) use ItemBotChatBindingImpl and ChatMessageBindingImpl, two
      // classes separate from this one and from each other.
      case  63: {
        if ("layout/bottomsheet_voice_bot_0".equals(tag)) {
          return new VoiceBotSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_voice_bot is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/bottomsheet_voucher_details_0".equals(tag)) {
          return new BottomsheetVoucherDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_voucher_details is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/business_gst_input_layout_0".equals(tag)) {
          return new BusinessGstInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_gst_input_layout is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/business_nature_type_input_layout_0".equals(tag)) {
          return new BusinessNatureTypeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_nature_type_input_layout is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/business_ownership_input_layout_0".equals(tag)) {
          return new BusinessOwnershipInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_ownership_input_layout is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/business_pan_input_layout_0".equals(tag)) {
          return new BusinessPanInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_pan_input_layout is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/business_regi_type_input_layout_0".equals(tag)) {
          return new BusinessRegiTypeInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_regi_type_input_layout is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/business_revenue_input_layout_0".equals(tag)) {
          return new BusinessRevenueInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_revenue_input_layout is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/business_year_input_layout_0".equals(tag)) {
          return new BusinessYearInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_year_input_layout is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/cc_bottomsheet_birthdate_input_0".equals(tag)) {
          return new BirthdateInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_bottomsheet_birthdate_input is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/cc_confirm_name_0".equals(tag)) {
          return new CcConfirmNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_confirm_name is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/cc_industry_type_input_layout_0".equals(tag)) {
          return new CcIndustryTypeInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_industry_type_input_layout is invalid. Received: " + tag);
      }
      // cc_office_address_input_layout builds OfficeAddressInputBindingImpl without a Cc prefix,
      // while its neighbours at 77 and 78 keep one (CcResidentialAddressInputLayoutBindingImpl,
      // CcResidentialAddressSelectionLayoutBindingImpl). The prefix in a class name does not
      // predict which case uses it.
      case  75: {
        if ("layout/cc_office_address_input_layout_0".equals(tag)) {
          return new OfficeAddressInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_office_address_input_layout is invalid. Received: " + tag);
      }
      // cc_personal_details builds PersonalDetailsBindingImpl. Trace: R.layout.cc_personal_details
      // maps to 76, (76 - 1) / 50 = 1 selects this helper, and the tag must be exactly
      // "layout/cc_personal_details_0".
      case  76: {
        if ("layout/cc_personal_details_0".equals(tag)) {
          return new PersonalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_personal_details is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/cc_residential_address_input_layout_0".equals(tag)) {
          return new CcResidentialAddressInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_residential_address_input_layout is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/cc_residential_address_selection_layout_0".equals(tag)) {
          return new CcResidentialAddressSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_residential_address_selection_layout is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/cc_search_input_layout_0".equals(tag)) {
          return new CcSearchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_search_input_layout is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/cc_total_work_exp_layout_0".equals(tag)) {
          return new CcTotalWorkExpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_total_work_exp_layout is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/cc_verify_otp_0".equals(tag)) {
          return new CcVerifyOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_verify_otp is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/cc_yearly_salary_input_layout_0".equals(tag)) {
          return new CcYearlySalaryInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cc_yearly_salary_input_layout is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/common_toolbar_0".equals(tag)) {
          return new CommonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/dialog_apply_refer_code_0".equals(tag)) {
          return new DialogApplyReferCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_refer_code is invalid. Received: " + tag);
      }
      // Worked path: a view inflated from dialog_bank_search has resource id
      // R.layout.dialog_bank_search, and layoutIds maps it to 85. (85 - 1) / 50 = 1 routes it to
      // this helper, and this case returns an InputListBindingImpl when the tag is
      // "layout/dialog_bank_search_0". Any other tag produces "The tag for dialog_bank_search is
      // invalid."
      case  85: {
        if ("layout/dialog_bank_search_0".equals(tag)) {
          return new InputListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bank_search is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/dialog_button_bottom_loader_0".equals(tag)) {
          return new DialogButtonBottomLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_button_bottom_loader is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/dialog_cc_tnc_webview_0".equals(tag)) {
          return new CcTncWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cc_tnc_webview is invalid. Received: " + tag);
      }
      // dialog_fragment_epfo_otp builds EpfoOtpBindingImpl. The OTP layouts elsewhere,
      // bottomsheet_otp_verification (49), cc_verify_otp (81), kyc_offline_aadhar_otp (330) and
      // kyc_verify_new_number_otp (338), each build their own class, so a fix to one OTP binding
      // does not carry over to the others.
      case  88: {
        if ("layout/dialog_fragment_epfo_otp_0".equals(tag)) {
          return new EpfoOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_epfo_otp is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/dialog_fragment_fortune_wheel_0".equals(tag)) {
          return new FortuneWheelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_fortune_wheel is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/dialog_instuction_0".equals(tag)) {
          return new DialogInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_instuction is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/dialog_instuctions_lists_0".equals(tag)) {
          return new DialogInstuctionsListsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_instuctions_lists is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/dialog_kyc_doc_preview_0".equals(tag)) {
          return new DialogKycDocPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kyc_doc_preview is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/dialog_new_self_emp_consent_0".equals(tag)) {
          return new DialogNewSelfEmpConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_self_emp_consent is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/dialog_penny_drop_upi_consent_0".equals(tag)) {
          return new PennyDropUpiConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_penny_drop_upi_consent is invalid. Received: " + tag);
      }
      // dialog_place_auto_complete_search builds RecyclerFormBindingImpl. The class name says
      // nothing about search or places, so only the literal
      // "layout/dialog_place_auto_complete_search_0" marks which layout this case serves.
      case  95: {
        if ("layout/dialog_place_auto_complete_search_0".equals(tag)) {
          return new RecyclerFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_place_auto_complete_search is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/dialog_repayment_charges_0".equals(tag)) {
          return new DialogRepaymentChargesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_repayment_charges is invalid. Received: " + tag);
      }
      // dialog_save_language_pref builds ChipSelectionBindingImpl, while fragment_language (160)
      // builds RecyclerScreenBindingImpl and item_language (280) builds ItemLanguageBindingImpl.
      // The three language-related layouts have three unrelated class names.
      case  97: {
        if ("layout/dialog_save_language_pref_0".equals(tag)) {
          return new ChipSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_language_pref is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/dialog_year_selection_0".equals(tag)) {
          return new YearSelectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_year_selection is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/employment_input_layout_0".equals(tag)) {
          return new EmploymentInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for employment_input_layout is invalid. Received: " + tag);
      }
      // empty_layout at 100 closes this helper's range. A view of this layout with a null tag
      // never reaches here, because getDataBinder throws RuntimeException before any helper is
      // called.
      case  100: {
        if ("layout/empty_layout_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 100; each number from 51 to 100 has a case above
    // that returns or throws.
    return null;
  }

  // Creates the binding for internal layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent appContext, View view, int internalId,
      Object tag) {
    // Handles 101 to 150, each giving (n - 1) / 50 = 2. The parameter appContext carries the
    // DataBindingComponent; despite its name it is the same object the other helpers call context,
    // component or c.
    switch (internalId) {
      case  101: {
        // The literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException and ends in the exception below. The match is exact and
        // case-sensitive. For example, "layout/engagement_toolbar_0" builds EngagementToolbarBindingImpl,
        // while "layout/engagement_toolbar_1" or "Layout/engagement_toolbar_0" throws.
        if ("layout/engagement_toolbar_0".equals(tag)) {
          return new EngagementToolbarBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for engagement_toolbar is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_about_coin_list_0".equals(tag)) {
          return new AboutCoinListBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_coin_list is invalid. Received: " + tag);
      }
      // The binding class is chosen by the id alone, and its name need not echo the layout name.
      // Here fragment_about_coins builds FragmentObneNiaBindingImpl. Read the pairing from this switch
      // rather than inferring it from names.
      case  103: {
        if ("layout/fragment_about_coins_0".equals(tag)) {
          return new FragmentObneNiaBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_coins is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_about_us_details_0".equals(tag)) {
          return new FragmentAboutUsDetailsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us_details is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_auto_debit_0".equals(tag)) {
          return new AutoDebitFragmentBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_debit is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_auto_debit_additional_doc_0".equals(tag)) {
          return new AutoDebitAdditionalDocBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_debit_additional_doc is invalid. Received: " + tag);
      }
      // fragment_auto_debit_processing builds LoadingStatusBindingImpl, while
      // item_loan_repayment_details (285) builds LoadingStatusBinding2Impl in findLayoutBinding.
      // The suffix 2 is the only difference between the names of two classes for unrelated
      // layouts.
      case  108: {
        if ("layout/fragment_auto_debit_processing_0".equals(tag)) {
          return new LoadingStatusBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_debit_processing is invalid. Received: " + tag);
      }
      // Same pattern: id 113 with tag "layout/fragment_cc_controls_0" yields a CcControlsBindingImpl for
      // that view. Id 113 with the tag of any other case, such as "layout/fragment_home_0", still
      // throws, because each case checks only its own literal.
      case  109: {
        if ("layout/fragment_bank_statement_journey_0".equals(tag)) {
          return new FragmentBankStatementJourneyBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_statement_journey is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_cancel_loan_0".equals(tag)) {
          return new FragmentCancelLoanBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_loan is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_cc_activate_card_0".equals(tag)) {
          return new CcActivateCardFragmentBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_activate_card is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_cc_card_control_0".equals(tag)) {
          return new FragmentCcCardControlBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_card_control is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_cc_controls_0".equals(tag)) {
          return new CcControlsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_controls is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_cc_convert_emi_0".equals(tag)) {
          return new ConvertEmiBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_convert_emi is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_cc_current_statement_0".equals(tag)) {
          return new CcCurrentStatementBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_current_statement is invalid. Received: " + tag);
      }
      // fragment_cc_lcm_marketing_screen (116) builds LcmMarketingScreenBindingImpl, while
      // item_cc_lcm_marketing_screen (221) builds CcLcmMarketingBindingImpl. The fragment and its
      // item layout share most of a name, but each has its own class and its own helper: 115 / 50
      // = 2 here, 220 / 50 = 4 there.
      case  116: {
        if ("layout/fragment_cc_lcm_marketing_screen_0".equals(tag)) {
          return new LcmMarketingScreenBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_lcm_marketing_screen is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_cc_limit_0".equals(tag)) {
          return new CcLimitBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_limit is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_cc_loan_confirmation_0".equals(tag)) {
          return new CcLoanConfirmationBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_loan_confirmation is invalid. Received: " + tag);
      }
      // fragment_cc_marketing (119) builds CcMarketingBindingImpl, while item_cc_marketing_screen
      // (222) builds OnboardingBinding2Impl. A search for the word marketing in class names finds
      // only the first of the two.
      case  119: {
        if ("layout/fragment_cc_marketing_0".equals(tag)) {
          return new CcMarketingBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_marketing is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_cc_onboarding_0".equals(tag)) {
          return new FragmentCcOnboardingBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_onboarding is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_cc_past_statement_0".equals(tag)) {
          return new CcPastStatementBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_past_statement is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_cc_past_statement_list_0".equals(tag)) {
          return new CcPastStatementListBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_past_statement_list is invalid. Received: " + tag);
      }
      // fragment_cc_repayment builds ScrollFormBindingImpl. Trace: 123 gives (123 - 1) / 50 = 2,
      // which selects this helper, and the tag must be exactly "layout/fragment_cc_repayment_0".
      // The longer fragment_cc_repayment_transfer_via_other_app tag does not match here, because
      // equals compares whole strings.
      case  123: {
        if ("layout/fragment_cc_repayment_0".equals(tag)) {
          return new ScrollFormBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_repayment is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_cc_repayment_transfer_via_other_app_0".equals(tag)) {
          return new FragmentCcRepaymentTransferViaOtherAppBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_repayment_transfer_via_other_app is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_cc_reward_0".equals(tag)) {
          return new CcRewardFragmentBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_reward is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_cc_start_kyc_0".equals(tag)) {
          return new CcStartKycBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_start_kyc is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_cc_statement_0".equals(tag)) {
          return new CcStatementBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_statement is invalid. Received: " + tag);
      }
      // fragment_cc_statement_details builds CreditCardStatementDetailsBindingImpl, spelling out
      // the prefix that its neighbours 127 (CcStatementBindingImpl) and 121
      // (CcPastStatementBindingImpl) abbreviate.
      case  128: {
        if ("layout/fragment_cc_statement_details_0".equals(tag)) {
          return new CreditCardStatementDetailsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_statement_details is invalid. Received: " + tag);
      }
      // fragment_cc_trans_domestic builds TransDomesticBindingImpl, while the next case,
      // fragment_cc_trans_international, builds CcTransInternationalBindingImpl. The two sibling
      // layouts differ in whether the class carries the Cc prefix.
      case  129: {
        if ("layout/fragment_cc_trans_domestic_0".equals(tag)) {
          return new TransDomesticBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_trans_domestic is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_cc_trans_international_0".equals(tag)) {
          return new CcTransInternationalBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_trans_international is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_cc_transaction_success_0".equals(tag)) {
          return new CcTransactionSuccessBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cc_transaction_success is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_change_pin_0".equals(tag)) {
          return new ChangePinBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_pin is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_checkout_complete_0".equals(tag)) {
          return new FragmentCheckoutCompleteBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_complete is invalid. Received: " + tag);
      }
      // fragment_checkout_confirmation builds CheckoutConfirmationBindingImpl, and
      // item_checkout_confirmation at 226 builds CheckoutConfirmationBinding3Impl. The fragment
      // and the list item use distinct classes, reached through different helpers: 133 / 50 = 2
      // here, 225 / 50 = 4 for the item.
      case  134: {
        if ("layout/fragment_checkout_confirmation_0".equals(tag)) {
          return new CheckoutConfirmationBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_confirmation is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_checkout_details_0".equals(tag)) {
          return new CheckoutDetailsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_details is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_checkout_list_0".equals(tag)) {
          return new CheckoutListBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_list is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_checkout_repayment_0".equals(tag)) {
          return new FragmentCheckoutRepaymentBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_repayment is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_checkout_tenures_0".equals(tag)) {
          return new CheckoutTenuresFragmentBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_tenures is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_checkout_transaction_status_0".equals(tag)) {
          return new CheckoutTransactionStatusBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_transaction_status is invalid. Received: " + tag);
      }
      // The three co_ layouts, 140 to 142, build ListLayoutBindingImpl, LoanStatusBindingImpl and
      // ScrollContentBindingImpl, none named after its layout. Each case still accepts only its
      // own literal, so fragment_co_order_list views never get a LoanStatusBindingImpl.
      case  140: {
        if ("layout/fragment_co_order_list_0".equals(tag)) {
          return new ListLayoutBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_co_order_list is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_co_payment_status_0".equals(tag)) {
          return new LoanStatusBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_co_payment_status is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_co_transfer_amount_0".equals(tag)) {
          return new ScrollContentBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_co_transfer_amount is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_coin_voucher_list_0".equals(tag)) {
          return new FragmentCoinVoucherListBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_voucher_list is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_coins_detail_0".equals(tag)) {
          return new CoinsDetailBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coins_detail is invalid. Received: " + tag);
      }
      // fragment_edit_profile builds EditProfileBindingImpl. The profile cards at 344, 345 and 347
      // build EditProfileBinding2Impl, EditProfileBinding3Impl and EditProfileBinding4Impl, and
      // 346 builds ProfileEditBindingImpl; all five are separate classes for separate layouts.
      case  145: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new EditProfileBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_edit_referral_code_0".equals(tag)) {
          return new FragmentEditReferralCodeBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_referral_code is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_fibo_0".equals(tag)) {
          return new FiboBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fibo is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_fingerprint_0".equals(tag)) {
          return new FingerprintBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fingerprint is invalid. Received: " + tag);
      }
      // fragment_home builds HomeFragmentBindingImpl. Trace: 149 gives (149 - 1) / 50 = 2, so this
      // helper; a tag of "layout/fragment_home_0" returns the binding, and
      // "layout/fragment_home_1" throws with "The tag for fragment_home is invalid."
      case  149: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Upper end of this range. Id 150 with "layout/fragment_instant_cash_availed_0" builds
      // FragmentInstantCashAvailedBindingImpl, while id 151 matches no case here and returns null regardless of its
      // tag.
      case  150: {
        if ("layout/fragment_instant_cash_availed_0".equals(tag)) {
          return new FragmentInstantCashAvailedBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_availed is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 150; each number in that range has a case above
    // that returns or throws.
    return null;
  }

  // Creates the binding for internal layout ids 151..200 after checking the view's layout tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Serves 151 to 200, each giving (n - 1) / 50 = 3. The parameter names here are component and
    // internalId, but the values are the same ones getDataBinder passes to every helper.
    switch(internalId) {
      // The binding class is chosen by id, not by name. For example, id 151 expects the
      // fragment_instant_cash_confirmation tag and builds a InstantCashConfirmationBindingImpl, so a class name
      // alone does not tell which layout it serves.
      case 151: {
        if ("layout/fragment_instant_cash_confirmation_0".equals(tag)) {
          return new InstantCashConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_confirmation is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_instant_cash_locked_0".equals(tag)) {
          return new InstantCashLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_locked is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_instant_cash_process_0".equals(tag)) {
          return new InstantCashProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_process is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_instant_cash_transfer_amount_0".equals(tag)) {
          return new InstantCashTransferAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_transfer_amount is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_instant_cash_unlocked_0".equals(tag)) {
          return new FragmentInstantCashUnlockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_cash_unlocked is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_insurance_info_0".equals(tag)) {
          return new InsuranceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_info is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_journey_acknowledgement_0".equals(tag)) {
          return new JourneyAcknowledgementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_acknowledgement is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_journey_welcome_0".equals(tag)) {
          return new JourneyWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_welcome is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_kyc_journey_0".equals(tag)) {
          return new FragmentKycJourneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kyc_journey is invalid. Received: " + tag);
      }
      // fragment_language builds RecyclerScreenBindingImpl, a class name unrelated to the layout.
      // item_language at 280 has its own ItemLanguageBindingImpl, so editing the language list
      // item does not touch this fragment's binding.
      case 160: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new RecyclerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_level_upgrade_0".equals(tag)) {
          return new LevelUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_level_upgrade is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_limit_enhance_0".equals(tag)) {
          return new LimitEnhanceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_enhance is invalid. Received: " + tag);
      }
      // fragment_limit_enhance_concent builds FragmentLimitEnhanceConcentBindingImpl, keeping the
      // concent spelling of the layout in the class name as well. The literal must match the
      // resource name exactly for the case to accept the view.
      case 163: {
        if ("layout/fragment_limit_enhance_concent_0".equals(tag)) {
          return new FragmentLimitEnhanceConcentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_enhance_concent is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_limit_enhance_pending_0".equals(tag)) {
          return new LimitEnhancePendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_enhance_pending is invalid. Received: " + tag);
      }
      // fragment_loan_statement, the counterpart of case 8, builds LoanStatementBindingImpl rather
      // than LoanStatementBinding3Impl. Trace: 165 gives 164 / 50 = 3, so this helper, while 8
      // gives 7 / 50 = 0 and goes to createLayoutBinding.
      case 165: {
        if ("layout/fragment_loan_statement_0".equals(tag)) {
          return new LoanStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_statement is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_loan_statement_details_0".equals(tag)) {
          return new LoanStatementDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_statement_details is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_loan_statement_more_details_0".equals(tag)) {
          return new LoanStatementMoreDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_statement_more_details is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_milestone_0".equals(tag)) {
          return new FragmentMilestoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_milestone is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_mobile_verification_0".equals(tag)) {
          return new MobileVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_verification is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new MoreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_my_fibe_0".equals(tag)) {
          return new FragmentMyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_fibe is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new MyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_nach_camera_0".equals(tag)) {
          return new NachCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nach_camera is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_nach_preview_0".equals(tag)) {
          return new NachPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nach_preview is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_offer_0".equals(tag)) {
          return new OfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_offer_appointment_letter_0".equals(tag)) {
          return new FragmentOfferAppointmentLetterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_appointment_letter is invalid. Received: " + tag);
      }
      // fragment_q_a_journey builds QAJourneyBindingImpl, with the two single-letter parts of the
      // layout name joined in the class name. The literal keeps the underscores,
      // "layout/fragment_q_a_journey_0".
      case 177: {
        if ("layout/fragment_q_a_journey_0".equals(tag)) {
          return new QAJourneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_q_a_journey is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_refer_earn_0".equals(tag)) {
          return new FragmentReferEarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_refer_earn_how_it_0".equals(tag)) {
          return new ReferEarnHowItBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn_how_it is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_refer_earn_know_more_0".equals(tag)) {
          return new FragmentReferEarnKnowMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn_know_more is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_refer_earn_office_0".equals(tag)) {
          return new ReferEarnOfficeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn_office is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_referral_history_0".equals(tag)) {
          return new ReferralHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_history is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_repayment_loan_details_0".equals(tag)) {
          return new RepaymentLoanDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_loan_details is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_repayment_loan_list_0".equals(tag)) {
          return new RepaymentLoanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_loan_list is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_repayment_mode_selection_0".equals(tag)) {
          return new RepaymentModeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_mode_selection is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_repayment_schedule_0".equals(tag)) {
          return new RepaymentScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_schedule is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_repayment_status_0".equals(tag)) {
          return new RepaymentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_status is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_repayment_transfer_via_other_app_0".equals(tag)) {
          return new FragmentRepaymentTransferViaOtherAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_transfer_via_other_app is invalid. Received: " + tag);
      }
      // fragment_repayment_upi_transfer_waiting builds CardLayoutBindingImpl. The class name
      // carries none of the layout's words, so this case is the only place the pairing can be
      // read.
      case 189: {
        if ("layout/fragment_repayment_upi_transfer_waiting_0".equals(tag)) {
          return new CardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repayment_upi_transfer_waiting is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_salary_missing_0".equals(tag)) {
          return new SalaryMissingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salary_missing is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_school_fee_0".equals(tag)) {
          return new FragmentSchoolFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_fee is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_setup_pin_0".equals(tag)) {
          return new FragmentSetupPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_pin is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_social_login_0".equals(tag)) {
          return new SocialLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_login is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_suspend_reasons_0".equals(tag)) {
          return new SuspendReasonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suspend_reasons is invalid. Received: " + tag);
      }
      // fragment_toggle_home_addr_resid builds ToggleHomeAddressBindingImpl. Cases 196 to 200 are
      // the five toggle layouts, and each builds a different class, so a change to one toggle
      // binding leaves the other four alone.
      case 196: {
        if ("layout/fragment_toggle_home_addr_resid_0".equals(tag)) {
          return new ToggleHomeAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toggle_home_addr_resid is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_toggle_name_dob_emp_pan_0".equals(tag)) {
          return new ToggleNameDobEmpPanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toggle_name_dob_emp_pan is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_toggle_profession_question_0".equals(tag)) {
          return new ToggleProfessionQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toggle_profession_question is invalid. Received: " + tag);
      }
      // fragment_toggle_rel_work_addr_salary builds WorkAddressSalaryBindingImpl, whose name
      // leaves out the toggle and rel parts. Its literal still carries the full layout name, so a
      // tag missing those parts fails here.
      case 199: {
        if ("layout/fragment_toggle_rel_work_addr_salary_0".equals(tag)) {
          return new WorkAddressSalaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toggle_rel_work_addr_salary is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/fragment_toggle_self_emp_question_0".equals(tag)) {
          return new ToggleSelfEmpQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toggle_self_emp_question is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 151 to 200; each number in that range has a case above
    // that returns or throws.
    return null;
  }

  // Layout ids 201..250: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createBinding3(DataBindingComponent component, View view,
                                               int localizedLayoutId, Object tag) {
    // Serves 201 to 250, each giving (n - 1) / 50 = 4. The parameter is named localizedLayoutId
    // here, matching the local variable in getDataBinder, but it carries the same dense number the
    // other helpers receive as layoutId or internalId.
    switch(localizedLayoutId) {
      case 201: {
        if ("layout/fragment_tool_tip_dialog_0".equals(tag)) {
          return new FragmentToolTipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool_tip_dialog is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/fragment_top_up_loan_0".equals(tag)) {
          return new TopUpLoanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_up_loan is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/fragment_transperent_loader_dialog_0".equals(tag)) {
          // TransparentLoaderDialogBindingImpl (203) and WaitingDialogBindingImpl (204) are separate classes for two
          // different dialog layouts. Keep each on its own id.
          return new TransparentLoaderDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transperent_loader_dialog is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/fragment_waiting_dialog_0".equals(tag)) {
          return new WaitingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting_dialog is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/gender_input_layout_0".equals(tag)) {
          // FragmentBottomSheetBindingImpl is bound to gender_input_layout (206), while
          // HaveItrLayoutBindingImpl is bound to have_itr_layout (207). The two names are easy to
          // swap; they must stay on these ids.
          return new FragmentBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gender_input_layout is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/have_itr_layout_0".equals(tag)) {
          return new HaveItrLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for have_itr_layout is invalid. Received: " + tag);
      }
      // home_address_input_layout builds HomeAddressInputBinding2Impl, with the suffix 2 in the
      // class name. No class with the same stem and without the suffix appears in this file, so
      // the suffix is part of the name to keep.
      case 208: {
        if ("layout/home_address_input_layout_0".equals(tag)) {
          return new HomeAddressInputBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_address_input_layout is invalid. Received: " + tag);
      }
      // interest_input_layout builds ChipFilterBindingImpl. Trace: 209 gives 208 / 50 = 4, so this
      // helper; the tag must be "layout/interest_input_layout_0".
      case 209: {
        if ("layout/interest_input_layout_0".equals(tag)) {
          return new ChipFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interest_input_layout is invalid. Received: " + tag);
      }
      // The left and right about-coins items use ObneNiaLeftBindingImpl and
      // ObneNiaRightBindingImpl in cases 210 and 211. Swapping the two class names between these
      // cases would bind each side's views with the other side's class, while the tag checks would
      // still pass.
      case 210: {
        if ("layout/item_about_coins_left_0".equals(tag)) {
          return new ObneNiaLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_coins_left is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_about_coins_right_0".equals(tag)) {
          return new ObneNiaRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_coins_right is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_about_us_0".equals(tag)) {
          return new AboutUsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_us is invalid. Received: " + tag);
      }
      // item_answer_win builds LoanSummaryBinding2Impl. The class name and the layout name share
      // no words, so only this case and its literal show the pairing.
      case 213: {
        if ("layout/item_answer_win_0".equals(tag)) {
          return new LoanSummaryBinding2Impl(component, view);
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
          return new ItemBotChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bot_chat is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_cash_stories_0".equals(tag)) {
          return new CashStoriesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_stories is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_cc_address_selection_0".equals(tag)) {
          return new AddressSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_address_selection is invalid. Received: " + tag);
      }
      // item_cc_current_statement (218) builds CurrentStatementItemBindingImpl, while
      // fragment_cc_current_statement (115) builds CcCurrentStatementBindingImpl. The item and the
      // fragment that share a statement name are bound by two different classes.
      case 218: {
        if ("layout/item_cc_current_statement_0".equals(tag)) {
          return new CurrentStatementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_current_statement is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_cc_features_0".equals(tag)) {
          return new ItemCcFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_features is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_cc_key_details_0".equals(tag)) {
          return new CcKeyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_key_details is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_cc_lcm_marketing_screen_0".equals(tag)) {
          return new CcLcmMarketingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_lcm_marketing_screen is invalid. Received: " + tag);
      }
      // item_cc_marketing_screen builds OnboardingBinding2Impl, while activity_onboarding (11)
      // builds OnboardingActivityBindingImpl. The shared word onboarding in the class names does
      // not mean a shared layout.
      case 222: {
        if ("layout/item_cc_marketing_screen_0".equals(tag)) {
          return new OnboardingBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_marketing_screen is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_cc_name_selection_0".equals(tag)) {
          return new CcNameSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_name_selection is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_cc_offers_0".equals(tag)) {
          return new CcOffersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_offers is invalid. Received: " + tag);
      }
      // item_cc_past_statement (225) builds ItemCcPastStatementBindingImpl, while
      // fragment_cc_past_statement (121) and fragment_cc_past_statement_list (122) build
      // CcPastStatementBindingImpl and CcPastStatementListBindingImpl. Three past-statement
      // layouts, three classes.
      case 225: {
        if ("layout/item_cc_past_statement_0".equals(tag)) {
          return new ItemCcPastStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_past_statement is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_checkout_confirmation_0".equals(tag)) {
          return new CheckoutConfirmationBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_confirmation is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_checkout_installment_choose_0".equals(tag)) {
          return new InstallmentChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_installment_choose is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_checkout_tenure_choose_0".equals(tag)) {
          return new ItemCheckoutTenureChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_tenure_choose is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_checkouts_0".equals(tag)) {
          return new CheckoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkouts is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_chip_type_0".equals(tag)) {
          return new ChipTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chip_type is invalid. Received: " + tag);
      }
      // Three tenure-choice items use three classes: item_checkout_tenure_choose (228) builds
      // ItemCheckoutTenureChooseBindingImpl, item_co_tenure_choose here builds
      // TenureInfoBindingImpl, and item_instant_cash_tenure_choose (277) builds
      // TenureChooseBindingImpl.
      case 231: {
        if ("layout/item_co_tenure_choose_0".equals(tag)) {
          return new TenureInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_co_tenure_choose is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_coming_soon_0".equals(tag)) {
          return new ComingSoonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coming_soon is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_complete_application_0".equals(tag)) {
          return new CompleteApplicationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complete_application is invalid. Received: " + tag);
      }
      // item_coupon (234) and item_coupon_rv (235) build CouponItemBindingImpl and
      // CouponItemBinding2Impl, while item_vouchers at 323 uses yet another class,
      // CouponBindingBaseImpl. The _rv suffix in a tag selects a different case from the plain
      // name.
      case 234: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new CouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_coupon_rv_0".equals(tag)) {
          return new CouponItemBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_rv is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_dash_checkout_0".equals(tag)) {
          return new DashCheckoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_checkout is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_dash_coupons_0".equals(tag)) {
          // ItemDashCouponsBindingImpl (237) and DashOffersItemBindingImpl (248) are different classes tied to
          // item_dash_coupons and item_dash_offers respectively. Changing one case's class without
          // the other would bind a view to the wrong layout's fields.
          return new ItemDashCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_coupons is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_dash_credit_card_0".equals(tag)) {
          return new DashCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_credit_card is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_dash_credit_card_main_0".equals(tag)) {
          return new DashCreditCardMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_credit_card_main is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_dash_credit_score_0".equals(tag)) {
          return new ItemDashCreditScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_credit_score is invalid. Received: " + tag);
      }
      // item_dash_engagement_offers builds HomeBannerBindingImpl, and item_dash_offers (248) and
      // item_dash_offers_child (249) build DashOffersItemBindingImpl and OffersItemBindingImpl.
      // Three offer layouts on the dashboard, three classes.
      case 241: {
        if ("layout/item_dash_engagement_offers_0".equals(tag)) {
          return new HomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_engagement_offers is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_dash_error_0".equals(tag)) {
          // DashErrorItemBindingImpl is for item_dash_error (242), and DashNotEligibleBindingImpl is for
          // item_dash_not_eligible (247). The similar names do not make them interchangeable.
          return new DashErrorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_error is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_dash_instant_cash_0".equals(tag)) {
          return new DashInstantCashItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_instant_cash is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_dash_learn_0".equals(tag)) {
          return new LearnItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_learn is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_dash_learn_child_0".equals(tag)) {
          return new DashLearnChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_learn_child is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_dash_main_0".equals(tag)) {
          return new DashMainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_main is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_dash_not_eligible_0".equals(tag)) {
          return new DashNotEligibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_not_eligible is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_dash_offers_0".equals(tag)) {
          return new DashOffersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_offers is invalid. Received: " + tag);
      }
      // item_dash_offers_child builds OffersItemBindingImpl, separate from the
      // DashOffersItemBindingImpl used for the parent item_dash_offers at 248.
      case 249: {
        if ("layout/item_dash_offers_child_0".equals(tag)) {
          return new OffersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_offers_child is invalid. Received: " + tag);
      }
      // Last case of this helper. From 251 onward, matching happens in findLayoutBinding through
      // named constants instead of literal case labels.
      case 250: {
        if ("layout/item_dash_our_product_0".equals(tag)) {
          return new DashOurProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_our_product is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 201 to 250; each number in that range has a case above
    // that returns or throws.
    return null;
  }

  /**
   * The fifty constants from here to LAYOUT_ITEMPAYMENTMODE name the numbers 251 to 300, and in
   * this file they appear only as case labels in findLayoutBinding. Being static final ints with
   * literal initializers, they are compile-time constants, so the switch accepts them, and two
   * with the same value would be rejected as duplicate case labels. Nothing ties them to
   * layoutIds, so each must equal the number put for its layout there.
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

  /**
   * The constant's word order, MORENESTEDMENU, differs from the layout name item_more_menu_nested.
   * Its case compares the tag literal "layout/item_more_menu_nested_0", not this name, and builds
   * MenuItemBindingImpl, while item_more_menu at 292 builds ItemMoreMenuBindingImpl.
   */
  private static final int LAYOUT_ITEMMORENESTEDMENU = 293;

  private static final int LAYOUT_ITEMNOVOUCHER = 294;

  private static final int LAYOUT_ITEMNPSRATING = 295;

  private static final int LAYOUT_ITEMNPSSELECTION = 296;

  private static final int LAYOUT_ITEMOFFLINESTATEMENT = 297;

  /**
   * ONBORDING follows the layout name item_onbording as written. Its case matches the literal
   * "layout/item_onbording_0" and builds AnimationOverlayBindingImpl.
   */
  private static final int LAYOUT_ITEMONBORDING = 298;

  private static final int LAYOUT_ITEMOPTIONSELECTIONVIEW = 299;

  /**
   * 300 is the top of the named block: (300 - 1) / 50 = 5 sends it to findLayoutBinding, while 301
   * already goes to createItemOrKycBinding. A constant above 300 added here would never be reached
   * through getDataBinder.
   */
  private static final int LAYOUT_ITEMPAYMENTMODE = 300;

  /**
   * Handles 251 to 300, the block for which getDataBinder computes (n - 1) / 50 = 5, using the
   * LAYOUT_ constants above as labels. Each label stands for a number, so finding the case for,
   * say, 280 means looking up LAYOUT_ITEMLANGUAGE. The tag literal inside each case is the quicker
   * guide to which layout it serves.
   */
  private final ViewDataBinding findLayoutBinding(DataBindingComponent appContext, View view, int layoutId, Object tag) {
    switch(layoutId) {
      case  LAYOUT_ITEMDASHOURPRODUCTCHILD: {
        if ("layout/item_dash_our_product_child_0".equals(tag)) {
          return new DashOurProductChildBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_our_product_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHREFERTOEARN: {
        if ("layout/item_dash_refer_to_earn_0".equals(tag)) {
          return new ItemDashReferToEarnBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_refer_to_earn is invalid. Received: " + tag);
      }
      // item_dash_repayment builds RepaymentTileBindingImpl. Trace: 253 gives 252 / 50 = 5, so
      // this helper and the case labelled LAYOUT_ITEMDASHREPAYMENT, which accepts only
      // "layout/item_dash_repayment_0".
      case  LAYOUT_ITEMDASHREPAYMENT: {
        if ("layout/item_dash_repayment_0".equals(tag)) {
          return new RepaymentTileBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_repayment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHSALARYCARD: {
        if ("layout/item_dash_salary_card_0".equals(tag)) {
          return new ItemDashSalaryCardBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_salary_card is invalid. Received: " + tag);
      }
      // The binding class is chosen per case and does not have to share the layout's name. Here
      // item_dash_top_up_loan maps to ItemDashTopUpLoanBindingImpl, so renaming a binding class has
      // to be matched in the case that uses it, not found by name.
      case  LAYOUT_ITEMDASHTOPUPLOAN: {
        if ("layout/item_dash_top_up_loan_0".equals(tag)) {
          return new ItemDashTopUpLoanBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_top_up_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHVKYC: {
        if ("layout/item_dash_vkyc_0".equals(tag)) {
          return new VkycItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_vkyc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICTILEMEDIA: {
        if ("layout/item_dynamic_tile_media_0".equals(tag)) {
          return new DynamicTileMediaBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_tile_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICTILEWEB: {
        if ("layout/item_dynamic_tile_web_0".equals(tag)) {
          return new DynamicTileWebBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_tile_web is invalid. Received: " + tag);
      }
      // The left and right variants use two separate binding classes, ImageTextBindingImpl here
      // and CoinsHeaderBindingImpl in the next case. Swapping them would bind each view with the
      // other layout's class.
      case  LAYOUT_ITEMEARNFIBECOINLEFT: {
        if ("layout/item_earn_fibe_coin_left_0".equals(tag)) {
          return new ImageTextBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_earn_fibe_coin_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEARNFIBECOINRIGHT: {
        if ("layout/item_earn_fibe_coin_right_0".equals(tag)) {
          return new CoinsHeaderBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_earn_fibe_coin_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDUCATIONALDETAILS: {
        if ("layout/item_educational_details_0".equals(tag)) {
          return new ItemEducationalDetailsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_educational_details is invalid. Received: " + tag);
      }
      // item_engagement_loan_detail builds CardDetailsBindingImpl, while the next case,
      // item_engagement_profile, builds EngagementProfileBindingImpl. Only the second class name
      // reflects its layout.
      case  LAYOUT_ITEMENGAGEMENTLOANDETAIL: {
        if ("layout/item_engagement_loan_detail_0".equals(tag)) {
          return new CardDetailsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_engagement_loan_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENGAGEMENTPROFILE: {
        if ("layout/item_engagement_profile_0".equals(tag)) {
          return new EngagementProfileBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_engagement_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAQTOPIC: {
        if ("layout/item_faq_topic_0".equals(tag)) {
          return new FaqTopicItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_faq_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEESTYPE: {
        if ("layout/item_fees_type_0".equals(tag)) {
          // The tag for item_fees_type pairs with ItemFeesTypeBindingImpl. The pairing is fixed by
          // this case alone, so moving a class to another case silently rebinds a different
          // layout.
          return new ItemFeesTypeBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_fees_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIBECOIN: {
        if ("layout/item_fibe_coin_0".equals(tag)) {
          return new FibeCoinItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_fibe_coin is invalid. Received: " + tag);
      }
      // item_form_pre_populate builds BankNameFormBindingImpl. The class name carries none of the
      // layout's words, so only this case records the pairing.
      case  LAYOUT_ITEMFORMPREPOPULATE: {
        if ("layout/item_form_pre_populate_0".equals(tag)) {
          return new BankNameFormBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_form_pre_populate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETHUMBNAIL: {
        if ("layout/item_game_thumbnail_0".equals(tag)) {
          return new GameThumbnailBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_game_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMESSLIDER: {
        if ("layout/item_games_slider_0".equals(tag)) {
          return new GamesSliderBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_games_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTCARD: {
        if ("layout/item_gift_card_0".equals(tag)) {
          return new GiftCardItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOWITWORK: {
        if ("layout/item_how_it_work_0".equals(tag)) {
          return new HowItWorkBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_how_it_work is invalid. Received: " + tag);
      }
      // item_image_text_vertical builds ImageTextLayoutBindingImpl, one of four similarly named
      // classes in this file. The others are ImageTextBindingImpl (259), ImageTextPairBindingImpl
      // (301) and ImageTextItemBindingImpl (316), each on its own layout.
      case  LAYOUT_ITEMIMAGETEXTVERTICAL: {
        if ("layout/item_image_text_vertical_0".equals(tag)) {
          return new ImageTextLayoutBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_image_text_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTANTCASHAUTODEBIT: {
        if ("layout/item_instant_cash_auto_debit_0".equals(tag)) {
          return new ItemAutoDebitBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_cash_auto_debit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTANTCASHFAQ: {
        if ("layout/item_instant_cash_faq_0".equals(tag)) {
          return new InstantCashFaqBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_cash_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTANTCASHPAYMENTSTATUS: {
        if ("layout/item_instant_cash_payment_status_0".equals(tag)) {
          return new InstantCashPaymentStatusBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_cash_payment_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTANTCASHPROMOCODE: {
        if ("layout/item_instant_cash_promo_code_0".equals(tag)) {
          return new InstantCashPromoCodeItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_cash_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTANTCASHTENURECHOOSE: {
        if ("layout/item_instant_cash_tenure_choose_0".equals(tag)) {
          return new TenureChooseBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_cash_tenure_choose is invalid. Received: " + tag);
      }
      // item_instruction_pager binds with InstructionPagerItemBindingImpl, while item_instructions_list in
      // the next case uses InstructionsListItemBindingImpl. The two instruction layouts are not
      // interchangeable.
      case  LAYOUT_ITEMINSTRUCTIONPAGER: {
        if ("layout/item_instruction_pager_0".equals(tag)) {
          return new InstructionPagerItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instruction_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTRUCTIONSLIST: {
        if ("layout/item_instructions_list_0".equals(tag)) {
          return new InstructionsListItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_instructions_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      // item_level_goal builds LevelGoalBindingImpl, the list-item counterpart of
      // bottomsheet_level_goals at 42, which uses LevelGoalsSheetBindingImpl.
      case  LAYOUT_ITEMLEVELGOAL: {
        if ("layout/item_level_goal_0".equals(tag)) {
          return new LevelGoalBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_level_goal is invalid. Received: " + tag);
      }
      // item_limit_approved builds LimitProductBindingImpl, while the two limit-enhance items that
      // follow build LimitEnhanceKnowMoreBindingImpl and
      // ItemLimitEnhanceSalaryIncreasedBindingImpl.
      case  LAYOUT_ITEMLIMITAPPROVED: {
        if ("layout/item_limit_approved_0".equals(tag)) {
          return new LimitProductBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_limit_approved is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIMITENHANCEKNOWMORE: {
        if ("layout/item_limit_enhance_know_more_0".equals(tag)) {
          return new LimitEnhanceKnowMoreBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_limit_enhance_know_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIMITENHANCESALARYINCREASED: {
        if ("layout/item_limit_enhance_salary_increased_0".equals(tag)) {
          return new ItemLimitEnhanceSalaryIncreasedBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_limit_enhance_salary_increased is invalid. Received: " + tag);
      }
      // item_loan_repayment_details builds LoadingStatusBinding2Impl, the suffixed counterpart of
      // the LoadingStatusBindingImpl used for fragment_auto_debit_processing at 108. Trace: 285
      // gives 284 / 50 = 5, so this helper.
      case  LAYOUT_ITEMLOANREPAYMENTDETAILS: {
        if ("layout/item_loan_repayment_details_0".equals(tag)) {
          return new LoadingStatusBinding2Impl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_loan_repayment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOANSTATELOAN: {
        if ("layout/item_loan_state_loan_0".equals(tag)) {
          return new ItemLoanStateBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_loan_state_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOANSTATELOANDETAILS: {
        if ("layout/item_loan_state_loan_details_0".equals(tag)) {
          return new ItemLoanDetailsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_loan_state_loan_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOANSTATELOANMOREDETAILS: {
        if ("layout/item_loan_state_loan_more_details_0".equals(tag)) {
          return new LoanMoreDetailsBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_loan_state_loan_more_details is invalid. Received: " + tag);
      }
      // The three milestone layouts map to three different bindings: ItemMilestoneBindingImpl,
      // MilestoneMajorItemBindingImpl and MilestoneLayoutBindingImpl. The similar names make it easy to pair the
      // wrong class with item_milestone_repayment.
      case  LAYOUT_ITEMMILESTONE: {
        if ("layout/item_milestone_0".equals(tag)) {
          return new ItemMilestoneBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_milestone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMILESTONEMAJOR: {
        if ("layout/item_milestone_major_0".equals(tag)) {
          return new MilestoneMajorItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_milestone_major is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMILESTONEREPAYMENT: {
        if ("layout/item_milestone_repayment_0".equals(tag)) {
          return new MilestoneLayoutBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_milestone_repayment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREMENU: {
        if ("layout/item_more_menu_0".equals(tag)) {
          return new ItemMoreMenuBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_more_menu is invalid. Received: " + tag);
      }
      // item_more_menu_nested builds MenuItemBindingImpl, and item_more_menu on the case above
      // builds ItemMoreMenuBindingImpl. The nested tag is longer, so it never equals the plain
      // one's literal.
      case  LAYOUT_ITEMMORENESTEDMENU: {
        if ("layout/item_more_menu_nested_0".equals(tag)) {
          return new MenuItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_more_menu_nested is invalid. Received: " + tag);
      }
      // item_no_voucher builds RowCardBindingImpl. The voucher rows at 322 to 324 use
      // VoucherDetailsBindingImpl, CouponBindingBaseImpl and VoucherItemBindingImpl, none shared
      // with this case.
      case  LAYOUT_ITEMNOVOUCHER: {
        if ("layout/item_no_voucher_0".equals(tag)) {
          return new RowCardBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_no_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPSRATING: {
        if ("layout/item_nps_rating_0".equals(tag)) {
          return new NpsRatingItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_nps_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPSSELECTION: {
        if ("layout/item_nps_selection_0".equals(tag)) {
          return new ItemNpsSelectionBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_nps_selection is invalid. Received: " + tag);
      }
      // item_offline_statement binds with DualImageBindingImpl. A mismatched tag here throws instead
      // of returning null, so a wrong tag on this layout fails loudly at bind time.
      case  LAYOUT_ITEMOFFLINESTATEMENT: {
        if ("layout/item_offline_statement_0".equals(tag)) {
          return new DualImageBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_offline_statement is invalid. Received: " + tag);
      }
      // item_onbording builds AnimationOverlayBindingImpl. Its label is LAYOUT_ITEMONBORDING,
      // equal to 298 in layoutIds, and (298 - 1) / 50 = 5 confirms the helper.
      case  LAYOUT_ITEMONBORDING: {
        if ("layout/item_onbording_0".equals(tag)) {
          return new AnimationOverlayBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_onbording is invalid. Received: " + tag);
      }
      // item_option_selection_view binds with CreditFormBindingImpl. Like every case, it creates a
      // new instance on each call and shares no state between views.
      case  LAYOUT_ITEMOPTIONSELECTIONVIEW: {
        if ("layout/item_option_selection_view_0".equals(tag)) {
          return new CreditFormBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_option_selection_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTMODE: {
        if ("layout/item_payment_mode_0".equals(tag)) {
          return new PaymentModeItemBindingImpl(appContext, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_mode is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 251 to 300; each of those fifty numbers has a labelled
    // case above that returns or throws.
    return null;
  }

  /**
   * Handles 301 to 350, where (n - 1) / 50 = 6. The block spans three name groups: item_ layouts
   * at 301 to 324, kyc_ layouts at 325 to 338 and layout_ layouts at 339 to 350, following the
   * alphabetical numbering of the first table. The parameters are named c and v, but they carry
   * the same component and root view as in the other helpers.
   */
  private final ViewDataBinding createItemOrKycBinding(DataBindingComponent c, View v, int internalId,
      Object tag) {
        switch(internalId) {
          // Trace: item_permission_row maps to 301, (301 - 1) / 50 = 6 selects this helper, and a
          // tag of "layout/item_permission_row_0" returns an ImageTextPairBindingImpl.
          case  301 :{
            if ("layout/item_permission_row_0".equals(tag)) {
              return new ImageTextPairBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_permission_row is invalid. Received: " + tag);
          }
          case  302 :{
            if ("layout/item_preferred_mode_0".equals(tag)) {
              return new PreferredModeItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_preferred_mode is invalid. Received: " + tag);
          }
          case  303 :{
            if ("layout/item_referral_history_0".equals(tag)) {
              return new ReferralHistoryItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_referral_history is invalid. Received: " + tag);
          }
          case  304 :{
            if ("layout/item_repayment_customer_level_loan_0".equals(tag)) {
              return new ItemRepaymentCustomerLevelLoanBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_repayment_customer_level_loan is invalid. Received: " + tag);
          }
          case  305 :{
            if ("layout/item_repayment_due_date_0".equals(tag)) {
              return new RepaymentDueDateBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_repayment_due_date is invalid. Received: " + tag);
          }
          case  306 :{
            if ("layout/item_repayment_loan_schedule_0".equals(tag)) {
              return new LoanScheduleBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_repayment_loan_schedule is invalid. Received: " + tag);
          }
          case  307 :{
            if ("layout/item_repayment_modes_0".equals(tag)) {
              return new RadioOptionItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_repayment_modes is invalid. Received: " + tag);
          }
          case  308 :{
            if ("layout/item_repayment_product_level_loan_0".equals(tag)) {
              return new ItemRepaymentProductLevelLoanBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_repayment_product_level_loan is invalid. Received: " + tag);
          }
          case  309 :{
            if ("layout/item_roller_coaster_0".equals(tag)) {
              return new RollerCoasterItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_roller_coaster is invalid. Received: " + tag);
          }
          case  310 :{
            if ("layout/item_salary_missing_reasons_0".equals(tag)) {
              return new ItemSalaryMissingReasonsBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_salary_missing_reasons is invalid. Received: " + tag);
          }
          // item_select_upi_app builds SelectableItemBindingImpl. The UPI layouts
          // preferred_nach_upi_apps_method (362) and layout_repayment_upi_apps (352) each use
          // their own class, PreferredUpiAppsBindingImpl and LayoutRepaymentUpiAppsBindingImpl.
          case  311 :{
            if ("layout/item_select_upi_app_0".equals(tag)) {
              return new SelectableItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_select_upi_app is invalid. Received: " + tag);
          }
          // item_single_selection builds LogoLabelBindingImpl, while item_single_text on the next
          // case builds SingleTextItemBindingImpl. The two single- layouts share a prefix but not
          // a class.
          case  312 :{
            if ("layout/item_single_selection_0".equals(tag)) {
              return new LogoLabelBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_single_selection is invalid. Received: " + tag);
          }
          case  313 :{
            if ("layout/item_single_text_0".equals(tag)) {
              return new SingleTextItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_single_text is invalid. Received: " + tag);
          }
          case  314 :{
            if ("layout/item_spin_the_wheel_0".equals(tag)) {
              return new SpinWheelBinding2Impl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_spin_the_wheel is invalid. Received: " + tag);
          }
          // item_sub_milestone builds IconTextItemBindingImpl, not one of the milestone classes
          // used at 289 to 291. Edits to the milestone bindings in findLayoutBinding leave this
          // layout's binding unchanged.
          case  315 :{
            if ("layout/item_sub_milestone_0".equals(tag)) {
              return new IconTextItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_sub_milestone is invalid. Received: " + tag);
          }
          // Four similar class names serve four layouts: ImageTextBindingImpl (259),
          // ImageTextLayoutBindingImpl (272), ImageTextPairBindingImpl (301) and
          // ImageTextItemBindingImpl here for item_suspend_reason_row.
          case  316 :{
            if ("layout/item_suspend_reason_row_0".equals(tag)) {
              return new ImageTextItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_suspend_reason_row is invalid. Received: " + tag);
          }
          case  317 :{
            if ("layout/item_text_with_link_type_0".equals(tag)) {
              return new ItemTextWithLinkTypeBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_text_with_link_type is invalid. Received: " + tag);
          }
          case  318 :{
            if ("layout/item_tile_dynamic_0".equals(tag)) {
              return new TileDynamicBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_tile_dynamic is invalid. Received: " + tag);
          }
          case  319 :{
            if ("layout/item_upgrade_gold_0".equals(tag)) {
              return new ItemUpgradeGoldBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_upgrade_gold is invalid. Received: " + tag);
          }
          case  320 :{
            if ("layout/item_upload_nach_option_0".equals(tag)) {
              return new NachOptionBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_upload_nach_option is invalid. Received: " + tag);
          }
          // item_user_chat builds ChatMessageBindingImpl, while item_bot_chat at 215 builds
          // ItemBotChatBindingImpl. The two chat rows are matched through different helpers, since
          // 214 / 50 = 4 and 320 / 50 = 6.
          case  321 :{
            if ("layout/item_user_chat_0".equals(tag)) {
              return new ChatMessageBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_user_chat is invalid. Received: " + tag);
          }
          case  322 :{
            if ("layout/item_voucher_details_0".equals(tag)) {
              return new VoucherDetailsBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_voucher_details is invalid. Received: " + tag);
          }
          // item_vouchers builds CouponBindingBaseImpl, and item_vouchers_rv in the next case
          // builds VoucherItemBindingImpl. The _rv tag is a different string, so it falls to its
          // own case.
          case  323 :{
            if ("layout/item_vouchers_0".equals(tag)) {
              return new CouponBindingBaseImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_vouchers is invalid. Received: " + tag);
          }
          case  324 :{
            if ("layout/item_vouchers_rv_0".equals(tag)) {
              return new VoucherItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for item_vouchers_rv is invalid. Received: " + tag);
          }
          // First kyc_ case; 325 to 338 are the kyc_ layouts. Trace: kyc_address_proof_doc maps to
          // 325, and (325 - 1) / 50 = 6 keeps it in this helper.
          case  325 :{
            if ("layout/kyc_address_proof_doc_0".equals(tag)) {
              return new KycAddressProofDocBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_address_proof_doc is invalid. Received: " + tag);
          }
          case  326 :{
            if ("layout/kyc_bank_details_0".equals(tag)) {
              return new KycBankDetailsBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_bank_details is invalid. Received: " + tag);
          }
          case  327 :{
            if ("layout/kyc_click_selfie_0".equals(tag)) {
              return new KycClickSelfieBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_click_selfie is invalid. Received: " + tag);
          }
          case  328 :{
            if ("layout/kyc_doc_upload_0".equals(tag)) {
              return new KycDocUploadBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_doc_upload is invalid. Received: " + tag);
          }
          case  329 :{
            if ("layout/kyc_offline_aadhar_0".equals(tag)) {
              return new KycOfflineAadharBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_offline_aadhar is invalid. Received: " + tag);
          }
          case  330 :{
            if ("layout/kyc_offline_aadhar_otp_0".equals(tag)) {
              return new KycOfflineAadharOtpBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_offline_aadhar_otp is invalid. Received: " + tag);
          }
          case  331 :{
            if ("layout/kyc_pan_upload_0".equals(tag)) {
              return new KycPanUploadBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_pan_upload is invalid. Received: " + tag);
          }
          case  332 :{
            if ("layout/kyc_penny_drop_doc_input_type_0".equals(tag)) {
              return new KycPennyDropDocInputTypeBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_penny_drop_doc_input_type is invalid. Received: " + tag);
          }
          // kyc_penny_drop_upi_input_type builds PennyDropUpiBindingImpl, while
          // dialog_penny_drop_upi_consent at 94 builds PennyDropUpiConsentBindingImpl. The shorter
          // class name belongs to this KYC layout, not to the dialog.
          case  333 :{
            if ("layout/kyc_penny_drop_upi_input_type_0".equals(tag)) {
              return new PennyDropUpiBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_penny_drop_upi_input_type is invalid. Received: " + tag);
          }
          case  334 :{
            if ("layout/kyc_penny_fail_doc_upload_0".equals(tag)) {
              return new KycPennyFailDocUploadBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_penny_fail_doc_upload is invalid. Received: " + tag);
          }
          case  335 :{
            if ("layout/kyc_permanent_address_0".equals(tag)) {
              return new PermanentAddressBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_permanent_address is invalid. Received: " + tag);
          }
          // kyc_poa_doc_type builds DocumentBindingBaseImpl. The class name carries none of the
          // layout's words.
          case  336 :{
            if ("layout/kyc_poa_doc_type_0".equals(tag)) {
              return new DocumentBindingBaseImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_poa_doc_type is invalid. Received: " + tag);
          }
          case  337 :{
            if ("layout/kyc_verify_mobile_num_0".equals(tag)) {
              return new KycMobileNumBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_verify_mobile_num is invalid. Received: " + tag);
          }
          case  338 :{
            if ("layout/kyc_verify_new_number_otp_0".equals(tag)) {
              return new KycVerifyNewNumberOtpBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for kyc_verify_new_number_otp is invalid. Received: " + tag);
          }
          // First layout_ case: layout_default_error_for_web_views builds LottieButtonBindingImpl.
          // The web view layouts at 15, 205 and 355 build WebViewActivityBindingImpl,
          // WebViewBindingImpl and LayoutWebviewBindingImpl, all separate from this one.
          case  339 :{
            if ("layout/layout_default_error_for_web_views_0".equals(tag)) {
              return new LottieButtonBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_default_error_for_web_views is invalid. Received: " + tag);
          }
          // layout_enter_login_otp (340) and layout_enter_mobile (341) build FormInputBindingImpl
          // and TextInputFormBindingImpl, two separate classes with overlapping names.
          case  340 :{
            if ("layout/layout_enter_login_otp_0".equals(tag)) {
              return new FormInputBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_enter_login_otp is invalid. Received: " + tag);
          }
          case  341 :{
            if ("layout/layout_enter_mobile_0".equals(tag)) {
              return new TextInputFormBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_enter_mobile is invalid. Received: " + tag);
          }
          case  342 :{
            if ("layout/layout_full_screen_pop_up_0".equals(tag)) {
              return new LayoutFullScreenPopUpBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_full_screen_pop_up is invalid. Received: " + tag);
          }
          case  343 :{
            if ("layout/layout_not_itr_statement_0".equals(tag)) {
              return new LayoutNotItrStatementBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_not_itr_statement is invalid. Received: " + tag);
          }
          case  344 :{
            if ("layout/layout_profile_card_address_0".equals(tag)) {
              return new EditProfileBinding2Impl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_profile_card_address is invalid. Received: " + tag);
          }
          case  345 :{
            if ("layout/layout_profile_card_bank_0".equals(tag)) {
              return new EditProfileBinding3Impl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_profile_card_bank is invalid. Received: " + tag);
          }
          // ProfileEditBindingImpl reverses the word order of the EditProfileBinding classes
          // around it and belongs to layout_profile_card_company only. The cards at 344, 345 and
          // 347 use the suffixed EditProfileBinding classes 2, 3 and 4.
          case  346 :{
            if ("layout/layout_profile_card_company_0".equals(tag)) {
              return new ProfileEditBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_profile_card_company is invalid. Received: " + tag);
          }
          case  347 :{
            if ("layout/layout_profile_card_contact_0".equals(tag)) {
              return new EditProfileBinding4Impl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_profile_card_contact is invalid. Received: " + tag);
          }
          case  348 :{
            if ("layout/layout_repayment_debit_card_details_0".equals(tag)) {
              return new RepaymentDebitCardDetailsBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_repayment_debit_card_details is invalid. Received: " + tag);
          }
          case  349 :{
            if ("layout/layout_repayment_pay_via_upi_0".equals(tag)) {
              return new PayViaUpiBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_repayment_pay_via_upi is invalid. Received: " + tag);
          }
          case  350 :{
            if ("layout/layout_repayment_saved_card_0".equals(tag)) {
              return new RepaymentSavedCardBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_repayment_saved_card is invalid. Received: " + tag);
          }
        }
        // Reached only for a number outside 301 to 350; each number in that range has a case above
        // that returns or throws.
        return null;
  }

  /**
   * Builds the binding for internal ids 351–383. The block reaches up to 400 by the dispatch
   * arithmetic, so ids 384–400 fall through the switch and return null. Any new layout in that
   * range needs a case added here.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent c, View v, int internalId,
      Object tag) {
        // The cases for 351 to 378 use imported classes, while 379 to 383 build classes from a
        // databinding package nested under this file's own package and are written with their full
        // names. That package is not imported, so the full name decides which class is built.
        switch(internalId) {
          case  351 :{
            if ("layout/layout_repayment_select_bank_0".equals(tag)) {
              return new RepaymentSelectBankBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_repayment_select_bank is invalid. Received: " + tag);
          }
          case  352 :{
            if ("layout/layout_repayment_upi_apps_0".equals(tag)) {
              return new LayoutRepaymentUpiAppsBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_repayment_upi_apps is invalid. Received: " + tag);
          }
          // layout_toolbar_logo builds ToolbarLayoutBindingImpl, while common_toolbar (83) and
          // engagement_toolbar (101) build CommonToolbarBindingImpl and
          // EngagementToolbarBindingImpl. Three toolbar layouts, three classes.
          case  353 :{
            if ("layout/layout_toolbar_logo_0".equals(tag)) {
              return new ToolbarLayoutBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_toolbar_logo is invalid. Received: " + tag);
          }
          case  354 :{
            if ("layout/layout_verify_work_email_item_0".equals(tag)) {
              return new VerifyWorkEmailItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_verify_work_email_item is invalid. Received: " + tag);
          }
          case  355 :{
            if ("layout/layout_webview_0".equals(tag)) {
              return new LayoutWebviewBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
          }
          case  356 :{
            if ("layout/layout_work_email_item_0".equals(tag)) {
              return new WorkEmailItemBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for layout_work_email_item is invalid. Received: " + tag);
          }
          case  357 :{
            if ("layout/locked_view_0".equals(tag)) {
              return new LockedViewBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for locked_view is invalid. Received: " + tag);
          }
          case  358 :{
            if ("layout/name_input_layout_0".equals(tag)) {
              return new NameInputBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for name_input_layout is invalid. Received: " + tag);
          }
          case  359 :{
            if ("layout/offline_upload_statement_0".equals(tag)) {
              return new OfflineUploadStatementBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for offline_upload_statement is invalid. Received: " + tag);
          }
          case  360 :{
            if ("layout/pan_input_layout_0".equals(tag)) {
              return new PanInputLayoutBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for pan_input_layout is invalid. Received: " + tag);
          }
          // pre_pan_form_input_layout builds ScreenContentBindingImpl, while pan_input_layout on
          // the case above builds PanInputLayoutBindingImpl. The pre_ prefix in the tag selects
          // this case, not the other.
          case  361 :{
            if ("layout/pre_pan_form_input_layout_0".equals(tag)) {
              return new ScreenContentBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for pre_pan_form_input_layout is invalid. Received: " + tag);
          }
          // preferred_nach_upi_apps_method builds PreferredUpiAppsBindingImpl, dropping the nach
          // and method parts. The two neighbouring method layouts keep their full names in
          // PreferredOfflineMethodBindingImpl and PreferredOnlineMethodBindingImpl.
          case  362 :{
            if ("layout/preferred_nach_upi_apps_method_0".equals(tag)) {
              return new PreferredUpiAppsBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for preferred_nach_upi_apps_method is invalid. Received: " + tag);
          }
          case  363 :{
            if ("layout/preferred_offline_method_0".equals(tag)) {
              return new PreferredOfflineMethodBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for preferred_offline_method is invalid. Received: " + tag);
          }
          case  364 :{
            if ("layout/preferred_online_method_0".equals(tag)) {
              return new PreferredOnlineMethodBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for preferred_online_method is invalid. Received: " + tag);
          }
          case  365 :{
            if ("layout/registration_number_input_layout_0".equals(tag)) {
              return new RegistrationNumberInputBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for registration_number_input_layout is invalid. Received: " + tag);
          }
          case  366 :{
            if ("layout/relation_input_layout_0".equals(tag)) {
              return new RelationInputLayoutBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for relation_input_layout is invalid. Received: " + tag);
          }
          case  367 :{
            if ("layout/residence_type_input_layout_0".equals(tag)) {
              return new ResidenceTypeInputBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for residence_type_input_layout is invalid. Received: " + tag);
          }
          // salary_input_layout builds SalaryInputLayoutBindingImpl, separate from
          // SalaryInputSheetBindingImpl for bottomsheet_salary_input at 55. Trace: 368 gives 367 /
          // 50 = 7, so this helper.
          case  368 :{
            if ("layout/salary_input_layout_0".equals(tag)) {
              return new SalaryInputLayoutBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for salary_input_layout is invalid. Received: " + tag);
          }
          case  369 :{
            if ("layout/search_council_input_layout_0".equals(tag)) {
              return new SearchCouncilInputBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for search_council_input_layout is invalid. Received: " + tag);
          }
          case  370 :{
            if ("layout/search_work_address_input_layout_0".equals(tag)) {
              return new SearchWorkAddressInputBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for search_work_address_input_layout is invalid. Received: " + tag);
          }
          // Three bank-selection layouts use three classes: layout_repayment_select_bank (351)
          // builds RepaymentSelectBankBindingImpl, select_bank_details_preferred_mode here builds
          // SelectBankDetailsBindingImpl, and select_bank_layout (372) builds
          // SelectBankLayoutBindingImpl.
          case  371 :{
            if ("layout/select_bank_details_preferred_mode_0".equals(tag)) {
              return new SelectBankDetailsBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for select_bank_details_preferred_mode is invalid. Received: " + tag);
          }
          case  372 :{
            if ("layout/select_bank_layout_0".equals(tag)) {
              return new SelectBankLayoutBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for select_bank_layout is invalid. Received: " + tag);
          }
          case  373 :{
            if ("layout/select_pan_preferred_mode_0".equals(tag)) {
              return new SelectPanPreferredModeBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for select_pan_preferred_mode is invalid. Received: " + tag);
          }
          // The preferred-mode classes are separate: item_preferred_mode (302) builds
          // PreferredModeItemBindingImpl, select_penny_drop_preferred_mode here builds
          // PennyDropPreferredModeBindingImpl, and select_preferred_mode (375) builds
          // PreferredModeBindingImpl.
          case  374 :{
            if ("layout/select_penny_drop_preferred_mode_0".equals(tag)) {
              return new PennyDropPreferredModeBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for select_penny_drop_preferred_mode is invalid. Received: " + tag);
          }
          case  375 :{
            if ("layout/select_preferred_mode_0".equals(tag)) {
              return new PreferredModeBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for select_preferred_mode is invalid. Received: " + tag);
          }
          case  376 :{
            if ("layout/upload_e_pan_0".equals(tag)) {
              return new UploadEPanBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for upload_e_pan is invalid. Received: " + tag);
          }
          // verify_upi_id_layout builds VerifyUpiIdBindingImpl. Trace: 377 gives 376 / 50 = 7, so
          // this helper, and only the tag "layout/verify_upi_id_layout_0" is accepted.
          case  377 :{
            if ("layout/verify_upi_id_layout_0".equals(tag)) {
              return new VerifyUpiIdBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for verify_upi_id_layout is invalid. Received: " + tag);
          }
          case  378 :{
            if ("layout/year_input_layout_0".equals(tag)) {
              return new YearInputBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for year_input_layout is invalid. Received: " + tag);
          }
          // 379 to 383 sit after year_input_layout, outside the alphabetical order, both in the
          // first table and here, so their cases follow 378 in the same order. Trace:
          // activity_es_onboarding_screen maps to 379, and (379 - 1) / 50 = 7 keeps it in this
          // helper.
          case  379 :{
            if ("layout/activity_es_onboarding_screen_0".equals(tag)) {
              return new com.obdetra.android.databinding.ActivityEsOnboardingScreenBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for activity_es_onboarding_screen is invalid. Received: " + tag);
          }
          // activity_esoffline_kyc builds ActivityKycBindingImpl from that nested package. The
          // class name omits the es and offline parts of the layout name.
          case  380 :{
            if ("layout/activity_esoffline_kyc_0".equals(tag)) {
              return new com.obdetra.android.databinding.ActivityKycBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for activity_esoffline_kyc is invalid. Received: " + tag);
          }
          case  381 :{
            if ("layout/activity_essalary_card_0".equals(tag)) {
              return new com.obdetra.android.databinding.SalaryCardBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for activity_essalary_card is invalid. Received: " + tag);
          }
          case  382 :{
            if ("layout/activity_third_party_journey_0".equals(tag)) {
              return new com.obdetra.android.databinding.ActivityThirdPartyJourneyBindingImpl(c, v);
            }
            throw new IllegalArgumentException("The tag for activity_third_party_journey is invalid. Received: " + tag);
          }
          // item_repayment_mode, 383, is the highest number in use. Compare item_repayment_modes
          // at 307, a different layout whose tag differs by one letter and which builds
          // RadioOptionItemBindingImpl.
          case  383 :{
            if ("layout/item_repayment_mode_0".equals(tag)) {
              return new com.obdetra.android.databinding.ItemRepaymentModeBindingImpl(c, v);
            }
            // For 383 with any other tag, the message reads "The tag for item_repayment_mode is
            // invalid. Received: " followed by that tag's string form.
            throw new IllegalArgumentException("The tag for item_repayment_mode is invalid. Received: " + tag);
          }
        }
        // Reached only for an internal id without a case in 351–383.
        return null;
  }

  /**
   * Lists one other mapper, from the androidx base adapters library, as the only dependency of
   * this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // Capacity 1 matches the single element added on the next line, so the list's backing array is
    // never resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper object and a new list are made on every call, so changes a caller makes to one
    // returned list do not show up in the next.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main lookup: resource id to dense number through layoutIds, then a tag check and a binding
   * from the helper for the number's block of fifty. It returns null for a layout absent from
   * layoutIds. It throws RuntimeException if the root view has no tag, and the helper throws
   * IllegalArgumentException if the tag names another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    // For a resource id not in the table, SparseIntArray.get returns 0, so localizedLayoutId is 0,
    // the check below fails, and the method returns null without reading the view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, which compares it with a single literal. It
      // is read only after the layout is known to be in the table, so views of unlisted layouts
      // are not required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a RuntimeException with a fixed message, not the IllegalArgumentException the
        // helpers throw, so a missing tag and a wrong tag can be told apart by type. Code that
        // catches only IllegalArgumentException will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles one block of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 is 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0, while 51 gives 1. Integer
        // division truncates, and localizedLayoutId is at least 1 here, so the quotient is never
        // negative.
        case 0: {
          return createLayoutBinding(c, view, localizedLayoutId, tag);
        }
        // Block 1 is 51 to 100. Example: dialog_bank_search is 85, (85 - 1) / 50 = 1, so
        // createBinding checks for "layout/dialog_bank_search_0".
        case 1: {
          return createBinding(c, view, localizedLayoutId, tag);
        }
        // Block 2 is 101 to 150. Example: fragment_home is 149, (149 - 1) / 50 = 2, so
        // createLayoutBinding2 handles it.
        case 2: {
          return createLayoutBinding2(c, view, localizedLayoutId, tag);
        }
        // Block 3 is 151 to 200. Example: fragment_language is 160, (160 - 1) / 50 = 3, so
        // createBinding2 handles it.
        case 3: {
          return createBinding2(c, view, localizedLayoutId, tag);
        }
        // Block 4 is 201 to 250. Example: item_coupon is 234, (234 - 1) / 50 = 4, so
        // createBinding3 handles it.
        case 4: {
          return createBinding3(c, view, localizedLayoutId, tag);
        }
        // Block 5 is 251 to 300, the numbers named by the LAYOUT_ constants. Example:
        // item_language is 280, (280 - 1) / 50 = 5, so findLayoutBinding handles it.
        case 5: {
          return findLayoutBinding(c, view, localizedLayoutId, tag);
        }
        // Block 6 is 301 to 350. Example: kyc_pan_upload is 331, (331 - 1) / 50 = 6, so
        // createItemOrKycBinding handles it.
        case 6: {
          return createItemOrKycBinding(c, view, localizedLayoutId, tag);
        }
        case 7: {
          // Internal ids 351–400, of which only 351–383 have cases.
          return createLayoutBinding3(c, view, localizedLayoutId, tag);
        }
        // With 1 to 383 in the table, the quotient stays within 0 to 7. A value of 401 or more
        // would reach this default and fall through to return null.
        default: {
          break;
        }
      }
    }
    // Returned for a layout absent from layoutIds and for a quotient above 7; in those cases the
    // caller gets neither a binding nor an exception.
    return null;
  }

  /**
   * Overload that takes the views of a layout as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent c, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below is never read from an
    // empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    // The tag test applies only to layouts listed in layoutIds and looks at view[0] alone; later
    // elements of the array are not inspected.
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as "layout/empty_layout_0" to the resource id R.layout.empty_layout
   * through the holder map, the reverse direction of the literals checked in the helpers.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check runs before LayoutIdHolder is touched, so a null tag neither loads the holder
    // class nor reaches HashMap.get. It returns 0, which Android treats as no resource.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact on the whole string: "layout/empty_layout_0" finds an id, while
    // "empty_layout" or "layout/empty_layout_1" finds nothing and leads to 0.
    Integer tmpVal = LayoutIdHolder.ids.get(tag);
    // A missing key gives null, which is mapped to 0 before any unboxing; only a found Integer is
    // unboxed, so the ternary never unboxes null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the shared id 0 has a name; the layouts' variables are set through their setters.
    return localId == 0 ? "_all" : null;
  }

  /**
   * A nested holder class is initialised by the JVM on first use. The map is therefore created
   * only when getLayoutId first reads ids, not when the mapper class loads, and class
   * initialisation makes that creation thread-safe.
   */
  // Maps the generated layout tags ("layout/<name>_0") to their layout resource ids.
  private static class LayoutIdHolder {
    /**
     * LayoutIdHolder is its own static nested class so that this map and its static block are
     * built only when LayoutIdHolder.ids is first read. Loading DataBinderMapperImpl alone does
     * not build them. JVM class initialization runs the block exactly once, and any thread that
     * then reads ids sees the fully filled map. With initial capacity 383, HashMap rounds the
     * table up to 512 buckets. At the default load factor of 0.75 the resize threshold is 384, so
     * all 383 entries fit without a rehash. One more entry would still fit; the 385th would
     * force a resize to 1024 buckets. Only the static block below writes to the map.
     *
     * HashMap rounds the capacity 383 up to a table of 512. With the default load factor of 0.75,
     * that gives a resize threshold of 384, so 383 entries fit without rehashing.
     */
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(383);
    static {
      // Keys here pair with the literals in the helpers, and values are resource ids, the same
      // values layoutIds uses as keys. Chaining the two tables goes from a tag to a helper:
      // "layout/activity_about_us_0" gives R.layout.activity_about_us, layoutIds turns that into
      // 1, and (1 - 1) / 50 = 0 picks createLayoutBinding, whose case 1 accepts the same string.
      ids.put("layout/activity_about_us_0", com.obdetra.android.R.layout.activity_about_us);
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
      // Entries follow the same alphabetical order as the first table, so line positions
      // correspond: this is the 50th put here and the layout numbered 50 there. HashMap keeps no
      // insertion order, so the correspondence only helps reading, and lookups do not depend on
      // it.
      ids.put("layout/bottomsheet_outstanding_limit_0", com.obdetra.android.R.layout.bottomsheet_outstanding_limit);
      ids.put("layout/bottomsheet_photo_pdf_select_option_0", com.obdetra.android.R.layout.bottomsheet_photo_pdf_select_option);
      ids.put("layout/bottomsheet_raise_dispute_0", com.obdetra.android.R.layout.bottomsheet_raise_dispute);
      ids.put("layout/bottomsheet_refer_status_0", com.obdetra.android.R.layout.bottomsheet_refer_status);
      ids.put("layout/bottomsheet_repayment_options_0", com.obdetra.android.R.layout.bottomsheet_repayment_options);
      ids.put("layout/bottomsheet_salary_input_0", com.obdetra.android.R.layout.bottomsheet_salary_input);
      ids.put("layout/bottomsheet_save_quit_0", com.obdetra.android.R.layout.bottomsheet_save_quit);
      ids.put("layout/bottomsheet_secondary_confirmation_0", com.obdetra.android.R.layout.bottomsheet_secondary_confirmation);
      ids.put("layout/bottomsheet_self_emp_master_0", com.obdetra.android.R.layout.bottomsheet_self_emp_master);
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
      // ends up with fewer than 383 entries.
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
      // empty_layout is the 100th key. Its resource id maps to 100 in layoutIds, the last number
      // handled by createBinding, and the next key opens the range of createLayoutBinding2.
      ids.put("layout/empty_layout_0", com.obdetra.android.R.layout.empty_layout);
      ids.put("layout/engagement_toolbar_0", com.obdetra.android.R.layout.engagement_toolbar);
      ids.put("layout/fragment_about_coin_list_0", com.obdetra.android.R.layout.fragment_about_coin_list);
      ids.put("layout/fragment_about_coins_0", com.obdetra.android.R.layout.fragment_about_coins);
      ids.put("layout/fragment_about_us_0", com.obdetra.android.R.layout.fragment_about_us);
      ids.put("layout/fragment_about_us_details_0", com.obdetra.android.R.layout.fragment_about_us_details);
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
      // fragment_instant_cash_confirmation is the 151st key, and its resource id maps to 151, the
      // first number served by createBinding2.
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
      // fragment_tool_tip_dialog is the 201st key, and its resource id maps to 201, the first
      // number served by createBinding3.
      ids.put("layout/fragment_tool_tip_dialog_0", com.obdetra.android.R.layout.fragment_tool_tip_dialog);
      ids.put("layout/fragment_top_up_loan_0", com.obdetra.android.R.layout.fragment_top_up_loan);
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
      // item_dash_our_product_child is the 251st key, and its resource id maps to 251, the value
      // of LAYOUT_ITEMDASHOURPRODUCTCHILD and the first case of findLayoutBinding.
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
      ids.put("layout/item_onbording_0", com.obdetra.android.R.layout.item_onbording);
      ids.put("layout/item_option_selection_view_0", com.obdetra.android.R.layout.item_option_selection_view);
      ids.put("layout/item_payment_mode_0", com.obdetra.android.R.layout.item_payment_mode);
      // item_permission_row is the 301st key, and its resource id maps to 301, the first case of
      // createItemOrKycBinding.
      ids.put("layout/item_permission_row_0", com.obdetra.android.R.layout.item_permission_row);
      ids.put("layout/item_preferred_mode_0", com.obdetra.android.R.layout.item_preferred_mode);
      ids.put("layout/item_referral_history_0", com.obdetra.android.R.layout.item_referral_history);
      ids.put("layout/item_repayment_customer_level_loan_0", com.obdetra.android.R.layout.item_repayment_customer_level_loan);
      ids.put("layout/item_repayment_due_date_0", com.obdetra.android.R.layout.item_repayment_due_date);
      ids.put("layout/item_repayment_loan_schedule_0", com.obdetra.android.R.layout.item_repayment_loan_schedule);
      // item_repayment_modes, with the s, is a separate key from "layout/item_repayment_mode_0" at
      // the end of this block. Both stay in the map, and each returns its own resource id from
      // getLayoutId.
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
      // layout_repayment_select_bank is the 351st key, and its resource id maps to 351, the first
      // case of createLayoutBinding3.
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
      // The last key in alphabetical order; its resource id maps to 378 in layoutIds and to case
      // 378 in createLayoutBinding3.
      ids.put("layout/year_input_layout_0", com.obdetra.android.R.layout.year_input_layout);
      // The five puts below bring the count to 383, which matches both capacities declared above.
      // The HashMap holds up to 384 entries without rehashing, while the SparseIntArray capacity
      // would also need raising to avoid growth.
      ids.put("layout/activity_es_onboarding_screen_0", com.obdetra.android.R.layout.activity_es_onboarding_screen);
      // Keys for the appended layouts follow the same "layout/" plus name plus "_0" pattern as the
      // rest, so getLayoutId resolves them like any other, and their cases in createLayoutBinding3
      // accept the same strings.
      ids.put("layout/activity_esoffline_kyc_0", com.obdetra.android.R.layout.activity_esoffline_kyc);
      ids.put("layout/activity_essalary_card_0", com.obdetra.android.R.layout.activity_essalary_card);
      ids.put("layout/activity_third_party_journey_0", com.obdetra.android.R.layout.activity_third_party_journey);
      ids.put("layout/item_repayment_mode_0", com.obdetra.android.R.layout.item_repayment_mode);
    }
  }
}

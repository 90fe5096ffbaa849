/*
 * Connects the views of the fragment_cc_dashboard layout to typed, final fields so callers can
 * reach them without looking up ids themselves. inflate builds the view tree from that layout and
 * passes its root to bind. bind searches below that root for each required id in a fixed order and
 * wraps two kinds of included layouts in their own binding classes. Only when every lookup
 * succeeds does bind call the private constructor, which just copies the arguments into fields. If
 * any id is absent, bind stops at the first gap and throws a NullPointerException naming that
 * resource, so a constructed instance never holds a null view. The root must be a
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Each public field is final
 * and was checked for null before construction. Nothing here sets listeners, adapters or text.
 * Callers hold the binding and work on the views through its fields.
 */
public final class FragmentCcDashboardBinding {
  /**
   * Private, and reached through getRoot. Unlike every other field it is not found by id: it is
   * the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, not as a button class. The same holds for btnPaymentDetailsRetry
   * and btnRetry, so only TextView and View methods are available without a cast. It is found
   * under the id btnAccSummaryRetry.
   */
  @NonNull
  public final AppCompatTextView btnAccSummaryRetry;

  /**
   * Found under the id btn_activate, which is spelled differently from the field. Renaming that id
   * in the layout without updating bind makes bind throw.
   */
  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnHideDetails;

  /**
   * Found under the id btn_pay_now.
   */
  @NonNull
  public final MaterialButton btnPayNow;

  /**
   * An AppCompatTextView found under the id btnPaymentDetailsRetry. The retry container
   * clPaymentDetailsRetry is a separate field.
   */
  @NonNull
  public final AppCompatTextView btnPaymentDetailsRetry;

  /**
   * Found under the id btnRetry.
   */
  @NonNull
  public final AppCompatTextView btnRetry;

  @NonNull
  public final MaterialButton btnShowDetails;

  /**
   * A MaterialCardView found under the id card_acc_summary. Its loading placeholder,
   * shimmerAccSummary, is a separate field and is not nested in it by anything done here.
   */
  @NonNull
  public final MaterialCardView cardAccSummary;

  @NonNull
  public final MaterialCardView cardActivateNow;

  /**
   * Found under the id card_card_feature. Keep it distinct from cardFeature, which uses the id
   * card_feature and is a ConstraintLayout rather than a card view.
   */
  @NonNull
  public final MaterialCardView cardCardFeature;

  /**
   * A ConstraintLayout, not a MaterialCardView, even though it sits among the card fields. It is
   * found under the id card_cashback.
   */
  @NonNull
  public final ConstraintLayout cardCashback;

  /**
   * A MaterialCardView found under the id card_date. The Group groupDateView is looked up
   * separately.
   */
  @NonNull
  public final MaterialCardView cardDate;

  @NonNull
  public final ConstraintLayout cardFeature;

  @NonNull
  public final MaterialCardView cardLearnMore;

  @NonNull
  public final MaterialCardView cardOthers;

  @NonNull
  public final MaterialCardView cardPayNow;

  /**
   * Holds a CommonToolbarBinding rather than a raw view. bind wraps the view found under the id
   * card_toolbar, so the toolbar's inner views are reached through that nested binding.
   */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  /**
   * Found under the id clAccSummaryRetry. The ids of most other containers with this prefix use
   * underscores, such as cl_card_back.
   */
  @NonNull
  public final ConstraintLayout clAccSummaryRetry;

  @NonNull
  public final ConstraintLayout clCardBack;

  @NonNull
  public final ConstraintLayout clCardControls;

  /**
   * Found under the id clCardDetailRetry. txtCardDetailError uses the same camel-case id style.
   */
  @NonNull
  public final ConstraintLayout clCardDetailRetry;

  @NonNull
  public final ConstraintLayout clFaq;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clPaymentDetailsRetry;

  @NonNull
  public final ConstraintLayout clTransactions;

  /**
   * A plain View, as are dividerFaq, dividerHelp and viewDivider. No subtype is assumed, so any
   * view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View dividerCardControls;

  @NonNull
  public final View dividerFaq;

  @NonNull
  public final View dividerHelp;

  /**
   * Found under the id dots_indicator_offers. This class never connects it to vpOffers; callers
   * must pair the two.
   */
  @NonNull
  public final DotsIndicator dotsIndicatorOffers;

  /**
   * A ConstraintLayout Group. Setting its visibility also changes the visibility of every view it
   * references, so one call shows or hides a whole set of views.
   */
  @NonNull
  public final Group groupDateView;

  /**
   * Found under the id groupPaymentDetails. It works like groupDateView, changing the visibility
   * of its referenced views as a set.
   */
  @NonNull
  public final Group groupPaymentDetails;

  /**
   * Typed as Guideline, while guidelineMain, found under guideline_main, is typed only as View.
   * Only this field exposes Guideline methods without a cast.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A plain View found under the id guideline_main. Any view class there passes the lookup.
   */
  @NonNull
  public final View guidelineMain;

  @NonNull
  public final AppCompatImageView imgAmountDue;

  @NonNull
  public final AppCompatImageView imgCardControls;

  @NonNull
  public final AppCompatImageView imgCardFeature;

  @NonNull
  public final AppCompatImageView imgCardFront;

  /**
   * Found under the id img_cc_back.
   */
  @NonNull
  public final AppCompatImageView imgCcBack;

  /**
   * Found under the id img_copy_card_number. Nothing here sets a click handler on it.
   */
  @NonNull
  public final AppCompatImageView imgCopyCardNumber;

  @NonNull
  public final AppCompatImageView imgFaq;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgLearnEarnMore;

  /**
   * This field and the other img_menu_* fields are found under ids of the form img_menu_*. The
   * transactions one uses img_menu_trans, a shorter form than the field name might suggest.
   */
  @NonNull
  public final AppCompatImageView imgMenuCardControls;

  @NonNull
  public final AppCompatImageView imgMenuFaq;

  @NonNull
  public final AppCompatImageView imgMenuHelp;

  @NonNull
  public final AppCompatImageView imgMenuTrans;

  @NonNull
  public final AppCompatImageView imgTransactions;

  /**
   * An AppCompatImageView found under the id ivBlackLayer, which is written in camel case, unlike
   * most image ids here.
   */
  @NonNull
  public final AppCompatImageView ivBlackLayer;

  /**
   * One of two LockedViewBinding fields. Back and front are bound from different roots
   * (layoutLockedBack and layoutLockedFront), so each holds its own set of child references even
   * though the class is the same.
   */
  @NonNull
  public final LockedViewBinding layoutLockedBack;

  @NonNull
  public final LockedViewBinding layoutLockedFront;

  /**
   * A MaterialCardView, not a ShimmerFrameLayout, even though its name contains shimmer. It is
   * found under the id physical_card_shimmer.
   */
  @NonNull
  public final MaterialCardView physicalCardShimmer;

  /**
   * A LinearProgressIndicator found under the id progressIndicator.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * A ShimmerFrameLayout found under the id shimmerAccSummary. The binding never starts or stops
   * its animation; callers control it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerAccSummary;

  @NonNull
  public final ShimmerFrameLayout shimmerActivateCard;

  /**
   * Found under the id shimmer_card_name_container. This id uses underscores, while
   * shimmerAccSummary and several others use camel case, so check the exact spelling before
   * renaming.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerCardNameContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerCardNumberContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerCashback;

  @NonNull
  public final ShimmerFrameLayout shimmerCvvContainer;

  /**
   * Found under the id shimmerFlPaymentDetails. This is the ShimmerFrameLayout. Do not confuse it
   * with shimmerPaymentDetails, which is a MaterialCardView.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFlPaymentDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerNameContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerOfferSection;

  /**
   * A MaterialCardView despite its name, found under the id shimmerPaymentDetails.
   */
  @NonNull
  public final MaterialCardView shimmerPaymentDetails;

  /**
   * Found under the id txt_activate_card. Most text fields follow this txt_* id pattern.
   */
  @NonNull
  public final AppCompatTextView txtActivateCard;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtAmountDetails;

  @NonNull
  public final AppCompatTextView txtAvailableLimit;

  @NonNull
  public final AppCompatTextView txtAvailableLimitAmount;

  @NonNull
  public final AppCompatTextView txtCardControls;

  /**
   * Found under the id txtCardDetailError, in camel case, unlike the txt_* ids around it.
   */
  @NonNull
  public final AppCompatTextView txtCardDetailError;

  @NonNull
  public final AppCompatTextView txtCardFeature;

  @NonNull
  public final AppCompatTextView txtCardNumber;

  @NonNull
  public final AppCompatTextView txtCardNumberLabel;

  @NonNull
  public final AppCompatTextView txtClearYourOutstanding;

  @NonNull
  public final AppCompatTextView txtCompleteYourCard;

  @NonNull
  public final AppCompatTextView txtCvv;

  @NonNull
  public final AppCompatTextView txtCvvLabel;

  /**
   * Found under the id txt_day. txtMonth, under txt_month, is a separate view.
   */
  @NonNull
  public final AppCompatTextView txtDay;

  @NonNull
  public final AppCompatTextView txtFaq;

  @NonNull
  public final AppCompatTextView txtGetYourCard;

  @NonNull
  public final AppCompatTextView txtHelp;

  @NonNull
  public final AppCompatTextView txtLearnEarnMore;

  @NonNull
  public final AppCompatTextView txtLearnSeeAll;

  @NonNull
  public final AppCompatTextView txtMadeInWith;

  @NonNull
  public final AppCompatTextView txtMenuName;

  @NonNull
  public final AppCompatTextView txtMonth;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtNameLabel;

  /**
   * Found under the id txt_Others with a capital O. Resource id names are case sensitive, so
   * txt_others would not match.
   */
  @NonNull
  public final AppCompatTextView txtOthers;

  @NonNull
  public final AppCompatTextView txtPaymentDetails;

  @NonNull
  public final AppCompatTextView txtSeeCardDetails;

  @NonNull
  public final AppCompatTextView txtSeeDetails;

  @NonNull
  public final AppCompatTextView txtTopOffers;

  @NonNull
  public final AppCompatTextView txtTotalLimit;

  @NonNull
  public final AppCompatTextView txtTotalLimitAmount;

  @NonNull
  public final AppCompatTextView txtUpToCashback;

  /**
   * Found under the id txt_up_to_cashback_card_feature. txtUpToCashback, under txt_up_to_cashback,
   * is a different view.
   */
  @NonNull
  public final AppCompatTextView txtUpToCashbackCardFeature;

  @NonNull
  public final AppCompatTextView txtUsedLimit;

  @NonNull
  public final AppCompatTextView txtUsedLimitAmount;

  @NonNull
  public final AppCompatTextView txtValidFrom;

  @NonNull
  public final AppCompatTextView txtValidFromLabel;

  @NonNull
  public final AppCompatTextView txtViewNow;

  /**
   * Found under the id txt_view_now_card_feature. txtViewNow, under txt_view_now, is a different
   * view.
   */
  @NonNull
  public final AppCompatTextView txtViewNowCardFeature;

  /**
   * A plain View found under the id view_divider.
   */
  @NonNull
  public final View viewDivider;

  /**
   * A ViewPager2 found under the id vp_offers. No adapter or page callback is set here.
   */
  @NonNull
  public final ViewPager2 vpOffers;

  /**
   * Performs no checks; it relies on bind having rejected every null. The parameter order must
   * match the argument order in bind exactly. Many neighbouring parameters share a type (dozens of
   * AppCompatTextView in a row), so two swapped arguments still compile and silently put the wrong
   * view in a field.
   */
  private FragmentCcDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAccSummaryRetry, @NonNull MaterialButton btnActivate,
      @NonNull MaterialButton btnHideDetails, @NonNull MaterialButton btnPayNow,
      @NonNull AppCompatTextView btnPaymentDetailsRetry, @NonNull AppCompatTextView btnRetry,
      @NonNull MaterialButton btnShowDetails, @NonNull MaterialCardView cardAccSummary,
      @NonNull MaterialCardView cardActivateNow, @NonNull MaterialCardView cardCardFeature,
      @NonNull ConstraintLayout cardCashback, @NonNull MaterialCardView cardDate,
      @NonNull ConstraintLayout cardFeature, @NonNull MaterialCardView cardLearnMore,
      @NonNull MaterialCardView cardOthers, @NonNull MaterialCardView cardPayNow,
      @NonNull CommonToolbarBinding cardToolbar, @NonNull ConstraintLayout clAccSummaryRetry,
      @NonNull ConstraintLayout clCardBack, @NonNull ConstraintLayout clCardControls,
      @NonNull ConstraintLayout clCardDetailRetry, @NonNull ConstraintLayout clFaq,
      @NonNull ConstraintLayout clHelp, @NonNull ConstraintLayout clPaymentDetailsRetry,
      @NonNull ConstraintLayout clTransactions, @NonNull View dividerCardControls,
      @NonNull View dividerFaq, @NonNull View dividerHelp,
      @NonNull DotsIndicator dotsIndicatorOffers, @NonNull Group groupDateView,
      @NonNull Group groupPaymentDetails, @NonNull Guideline guideline,
      @NonNull View guidelineMain, @NonNull AppCompatImageView imgAmountDue,
      @NonNull AppCompatImageView imgCardControls, @NonNull AppCompatImageView imgCardFeature,
      @NonNull AppCompatImageView imgCardFront, @NonNull AppCompatImageView imgCcBack,
      @NonNull AppCompatImageView imgCopyCardNumber, @NonNull AppCompatImageView imgFaq,
      @NonNull AppCompatImageView imgHelp, @NonNull AppCompatImageView imgLearnEarnMore,
      @NonNull AppCompatImageView imgMenuCardControls, @NonNull AppCompatImageView imgMenuFaq,
      @NonNull AppCompatImageView imgMenuHelp, @NonNull AppCompatImageView imgMenuTrans,
      @NonNull AppCompatImageView imgTransactions, @NonNull AppCompatImageView ivBlackLayer,
      @NonNull LockedViewBinding layoutLockedBack, @NonNull LockedViewBinding layoutLockedFront,
      @NonNull MaterialCardView physicalCardShimmer,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull ShimmerFrameLayout shimmerAccSummary,
      @NonNull ShimmerFrameLayout shimmerActivateCard,
      @NonNull ShimmerFrameLayout shimmerCardNameContainer,
      @NonNull ShimmerFrameLayout shimmerCardNumberContainer,
      @NonNull ShimmerFrameLayout shimmerCashback,
      @NonNull ShimmerFrameLayout shimmerCvvContainer,
      @NonNull ShimmerFrameLayout shimmerFlPaymentDetails,
      @NonNull ShimmerFrameLayout shimmerNameContainer,
      @NonNull ShimmerFrameLayout shimmerOfferSection,
      @NonNull MaterialCardView shimmerPaymentDetails, @NonNull AppCompatTextView txtActivateCard,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtAmountDetails,
      @NonNull AppCompatTextView txtAvailableLimit,
      @NonNull AppCompatTextView txtAvailableLimitAmount,
      @NonNull AppCompatTextView txtCardControls, @NonNull AppCompatTextView txtCardDetailError,
      @NonNull AppCompatTextView txtCardFeature, @NonNull AppCompatTextView txtCardNumber,
      @NonNull AppCompatTextView txtCardNumberLabel,
      @NonNull AppCompatTextView txtClearYourOutstanding,
      @NonNull AppCompatTextView txtCompleteYourCard, @NonNull AppCompatTextView txtCvv,
      @NonNull AppCompatTextView txtCvvLabel, @NonNull AppCompatTextView txtDay,
      @NonNull AppCompatTextView txtFaq, @NonNull AppCompatTextView txtGetYourCard,
      @NonNull AppCompatTextView txtHelp, @NonNull AppCompatTextView txtLearnEarnMore,
      @NonNull AppCompatTextView txtLearnSeeAll, @NonNull AppCompatTextView txtMadeInWith,
      @NonNull AppCompatTextView txtMenuName, @NonNull AppCompatTextView txtMonth,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtNameLabel,
      @NonNull AppCompatTextView txtOthers, @NonNull AppCompatTextView txtPaymentDetails,
      @NonNull AppCompatTextView txtSeeCardDetails, @NonNull AppCompatTextView txtSeeDetails,
      @NonNull AppCompatTextView txtTopOffers, @NonNull AppCompatTextView txtTotalLimit,
      @NonNull AppCompatTextView txtTotalLimitAmount, @NonNull AppCompatTextView txtUpToCashback,
      @NonNull AppCompatTextView txtUpToCashbackCardFeature, @NonNull AppCompatTextView txtUsedLimit,
      @NonNull AppCompatTextView txtUsedLimitAmount, @NonNull AppCompatTextView txtValidFrom,
      @NonNull AppCompatTextView txtValidFromLabel, @NonNull AppCompatTextView txtViewNow,
      @NonNull AppCompatTextView txtViewNowCardFeature, @NonNull View viewDivider,
      @NonNull ViewPager2 vpOffers) {
    // Receives the root already cast to ConstraintLayout by bind. No further cast happens here.
    this.rootView = rootView;
    this.btnAccSummaryRetry = btnAccSummaryRetry;
    this.btnActivate = btnActivate;
    this.btnHideDetails = btnHideDetails;
    this.btnPayNow = btnPayNow;
    this.btnPaymentDetailsRetry = btnPaymentDetailsRetry;
    this.btnRetry = btnRetry;
    this.btnShowDetails = btnShowDetails;
    this.cardAccSummary = cardAccSummary;
    this.cardActivateNow = cardActivateNow;
    this.cardCardFeature = cardCardFeature;
    this.cardCashback = cardCashback;
    this.cardDate = cardDate;
    this.cardFeature = cardFeature;
    this.cardLearnMore = cardLearnMore;
    this.cardOthers = cardOthers;
    this.cardPayNow = cardPayNow;
    // Stores the nested CommonToolbarBinding built in bind, not the toolbar's root view.
    this.cardToolbar = cardToolbar;
    this.clAccSummaryRetry = clAccSummaryRetry;
    this.clCardBack = clCardBack;
    this.clCardControls = clCardControls;
    this.clCardDetailRetry = clCardDetailRetry;
    this.clFaq = clFaq;
    this.clHelp = clHelp;
    this.clPaymentDetailsRetry = clPaymentDetailsRetry;
    this.clTransactions = clTransactions;
    this.dividerCardControls = dividerCardControls;
    this.dividerFaq = dividerFaq;
    this.dividerHelp = dividerHelp;
    this.dotsIndicatorOffers = dotsIndicatorOffers;
    this.groupDateView = groupDateView;
    this.groupPaymentDetails = groupPaymentDetails;
    this.guideline = guideline;
    this.guidelineMain = guidelineMain;
    this.imgAmountDue = imgAmountDue;
    this.imgCardControls = imgCardControls;
    this.imgCardFeature = imgCardFeature;
    this.imgCardFront = imgCardFront;
    this.imgCcBack = imgCcBack;
    this.imgCopyCardNumber = imgCopyCardNumber;
    this.imgFaq = imgFaq;
    this.imgHelp = imgHelp;
    this.imgLearnEarnMore = imgLearnEarnMore;
    this.imgMenuCardControls = imgMenuCardControls;
    this.imgMenuFaq = imgMenuFaq;
    this.imgMenuHelp = imgMenuHelp;
    this.imgMenuTrans = imgMenuTrans;
    this.imgTransactions = imgTransactions;
    this.ivBlackLayer = ivBlackLayer;
    // The two LockedViewBinding values arrive back first, then front. Mixing them up would compile
    // because the types match.
    this.layoutLockedBack = layoutLockedBack;
    this.layoutLockedFront = layoutLockedFront;
    this.physicalCardShimmer = physicalCardShimmer;
    this.progressIndicator = progressIndicator;
    this.shimmerAccSummary = shimmerAccSummary;
    this.shimmerActivateCard = shimmerActivateCard;
    this.shimmerCardNameContainer = shimmerCardNameContainer;
    this.shimmerCardNumberContainer = shimmerCardNumberContainer;
    this.shimmerCashback = shimmerCashback;
    this.shimmerCvvContainer = shimmerCvvContainer;
    this.shimmerFlPaymentDetails = shimmerFlPaymentDetails;
    this.shimmerNameContainer = shimmerNameContainer;
    this.shimmerOfferSection = shimmerOfferSection;
    this.shimmerPaymentDetails = shimmerPaymentDetails;
    this.txtActivateCard = txtActivateCard;
    this.txtAmount = txtAmount;
    this.txtAmountDetails = txtAmountDetails;
    this.txtAvailableLimit = txtAvailableLimit;
    this.txtAvailableLimitAmount = txtAvailableLimitAmount;
    this.txtCardControls = txtCardControls;
    this.txtCardDetailError = txtCardDetailError;
    this.txtCardFeature = txtCardFeature;
    this.txtCardNumber = txtCardNumber;
    this.txtCardNumberLabel = txtCardNumberLabel;
    this.txtClearYourOutstanding = txtClearYourOutstanding;
    this.txtCompleteYourCard = txtCompleteYourCard;
    this.txtCvv = txtCvv;
    this.txtCvvLabel = txtCvvLabel;
    this.txtDay = txtDay;
    this.txtFaq = txtFaq;
    this.txtGetYourCard = txtGetYourCard;
    this.txtHelp = txtHelp;
    this.txtLearnEarnMore = txtLearnEarnMore;
    this.txtLearnSeeAll = txtLearnSeeAll;
    this.txtMadeInWith = txtMadeInWith;
    this.txtMenuName = txtMenuName;
    this.txtMonth = txtMonth;
    this.txtName = txtName;
    this.txtNameLabel = txtNameLabel;
    this.txtOthers = txtOthers;
    this.txtPaymentDetails = txtPaymentDetails;
    this.txtSeeCardDetails = txtSeeCardDetails;
    this.txtSeeDetails = txtSeeDetails;
    this.txtTopOffers = txtTopOffers;
    this.txtTotalLimit = txtTotalLimit;
    this.txtTotalLimitAmount = txtTotalLimitAmount;
    this.txtUpToCashback = txtUpToCashback;
    this.txtUpToCashbackCardFeature = txtUpToCashbackCardFeature;
    this.txtUsedLimit = txtUsedLimit;
    this.txtUsedLimitAmount = txtUsedLimitAmount;
    this.txtValidFrom = txtValidFrom;
    this.txtValidFromLabel = txtValidFromLabel;
    this.txtViewNow = txtViewNow;
    this.txtViewNowCardFeature = txtViewNowCardFeature;
    this.viewDivider = viewDivider;
    this.vpOffers = vpOffers;
  }

  /**
   * Returns the same object that was passed to bind. After inflate, that is the root of
   * fragment_cc_dashboard itself, never the parent it may have been added to.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_cc_dashboard, optionally adds it to parent, and binds it. parent may be null
   * only when attachToParent is false; with true and a null parent, the addView call throws
   * NullPointerException. A non-null parent is still passed to the inflater, so it can create
   * fitting layout params for the root even when the root is not attached.
   */
  @NonNull
  public static FragmentCcDashboardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. With true
    // it would return parent, and bind would then search the wrong tree and cast the wrong object.
    View root = inflater.inflate(R.layout.fragment_cc_dashboard, parent, false);
    // Adds the view by hand only when asked. Attachment is kept separate from inflation so that
    // root stays the layout root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the layout root, whether or not it was added to parent. Any missing id or wrong view
    // class surfaces here, after the view may already be attached.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree whose root must be a ConstraintLayout. It looks up each
   * required id below rootView in declaration order and returns only when all are found. Example:
   * if the layout lacked txt_cvv, every lookup before it would succeed, id would be set to the id
   * of txt_cvv, that lookup would return null, and the method would throw with a message ending in
   * id/txt_cvv.
   */
  @NonNull
  public static FragmentCcDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error message below depends on this.
    int id;
    // Each break leaves this block early. The only normal exit is the return at its end, so the
    // statements after the block run only on a failed lookup.
    missingId: {
      // The first lookup. Because lookups stop at the first failure, this order decides which id
      // the error reports when several are missing. If rootView has no children, this lookup is
      // the one that fails.
      id = R.id.btnAccSummaryRetry;
      // The generic return type is inferred from the variable's type. If the layout puts a
      // different view class under this id, the assignment throws ClassCastException here rather
      // than reporting a missing id.
      AppCompatTextView btnAccSummaryRetry = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below rootView carries this id. The root's own id is not
      // matched by this search.
      if (btnAccSummaryRetry == null) {
        break missingId;
      }

      id = R.id.btn_activate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnHideDetails;
      MaterialButton btnHideDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnHideDetails == null) {
        break missingId;
      }

      // The field btnPayNow maps to the id btn_pay_now. If the id is renamed in the layout, this
      // reference must change with it.
      id = R.id.btn_pay_now;
      MaterialButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btnPaymentDetailsRetry;
      AppCompatTextView btnPaymentDetailsRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentDetailsRetry == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      MaterialButton btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      // From here, the card_* ids fill the card fields in order. The ConstraintLayout-typed
      // card_cashback and card_feature sit among them.
      id = R.id.card_acc_summary;
      MaterialCardView cardAccSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardAccSummary == null) {
        break missingId;
      }

      id = R.id.card_activate_now;
      MaterialCardView cardActivateNow = ViewBindings.findChildViewById(rootView, id);
      if (cardActivateNow == null) {
        break missingId;
      }

      id = R.id.card_card_feature;
      MaterialCardView cardCardFeature = ViewBindings.findChildViewById(rootView, id);
      if (cardCardFeature == null) {
        break missingId;
      }

      // Must be a ConstraintLayout in the layout. A MaterialCardView under this id would fail the
      // cast on assignment.
      id = R.id.card_cashback;
      ConstraintLayout cardCashback = ViewBindings.findChildViewById(rootView, id);
      if (cardCashback == null) {
        break missingId;
      }

      id = R.id.card_date;
      MaterialCardView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_feature;
      ConstraintLayout cardFeature = ViewBindings.findChildViewById(rootView, id);
      if (cardFeature == null) {
        break missingId;
      }

      id = R.id.card_learn_more;
      MaterialCardView cardLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (cardLearnMore == null) {
        break missingId;
      }

      id = R.id.card_others;
      MaterialCardView cardOthers = ViewBindings.findChildViewById(rootView, id);
      if (cardOthers == null) {
        break missingId;
      }

      id = R.id.card_pay_now;
      MaterialCardView cardPayNow = ViewBindings.findChildViewById(rootView, id);
      if (cardPayNow == null) {
        break missingId;
      }

      // Typed as plain View because it is wrapped by its own binding class next, rather than
      // stored directly.
      id = R.id.card_toolbar;
      View cardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so CommonToolbarBinding.bind never receives null. If a
      // later lookup fails, this nested binding is discarded along with the rest.
      CommonToolbarBinding binding_cardToolbar = CommonToolbarBinding.bind(cardToolbar);

      id = R.id.clAccSummaryRetry;
      ConstraintLayout clAccSummaryRetry = ViewBindings.findChildViewById(rootView, id);
      if (clAccSummaryRetry == null) {
        break missingId;
      }

      id = R.id.cl_card_back;
      ConstraintLayout clCardBack = ViewBindings.findChildViewById(rootView, id);
      if (clCardBack == null) {
        break missingId;
      }

      id = R.id.cl_card_controls;
      ConstraintLayout clCardControls = ViewBindings.findChildViewById(rootView, id);
      if (clCardControls == null) {
        break missingId;
      }

      id = R.id.clCardDetailRetry;
      ConstraintLayout clCardDetailRetry = ViewBindings.findChildViewById(rootView, id);
      if (clCardDetailRetry == null) {
        break missingId;
      }

      id = R.id.cl_faq;
      ConstraintLayout clFaq = ViewBindings.findChildViewById(rootView, id);
      if (clFaq == null) {
        break missingId;
      }

      id = R.id.cl_help;
      ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.clPaymentDetailsRetry;
      ConstraintLayout clPaymentDetailsRetry = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentDetailsRetry == null) {
        break missingId;
      }

      id = R.id.cl_transactions;
      ConstraintLayout clTransactions = ViewBindings.findChildViewById(rootView, id);
      if (clTransactions == null) {
        break missingId;
      }

      id = R.id.divider_card_controls;
      View dividerCardControls = ViewBindings.findChildViewById(rootView, id);
      if (dividerCardControls == null) {
        break missingId;
      }

      id = R.id.divider_faq;
      View dividerFaq = ViewBindings.findChildViewById(rootView, id);
      if (dividerFaq == null) {
        break missingId;
      }

      id = R.id.divider_help;
      View dividerHelp = ViewBindings.findChildViewById(rootView, id);
      if (dividerHelp == null) {
        break missingId;
      }

      id = R.id.dots_indicator_offers;
      DotsIndicator dotsIndicatorOffers = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicatorOffers == null) {
        break missingId;
      }

      // Groups are found like any other view by id. They take part in the same missing-id check
      // even though they draw nothing.
      id = R.id.groupDateView;
      Group groupDateView = ViewBindings.findChildViewById(rootView, id);
      if (groupDateView == null) {
        break missingId;
      }

      id = R.id.groupPaymentDetails;
      Group groupPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentDetails == null) {
        break missingId;
      }

      // Typed as Guideline, so the layout element under this id must be a Guideline or a subclass.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Plain View, so any view class under guideline_main passes. Only a missing id stops bind
      // here.
      id = R.id.guideline_main;
      View guidelineMain = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMain == null) {
        break missingId;
      }

      id = R.id.img_amount_due;
      AppCompatImageView imgAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (imgAmountDue == null) {
        break missingId;
      }

      id = R.id.img_card_controls;
      AppCompatImageView imgCardControls = ViewBindings.findChildViewById(rootView, id);
      if (imgCardControls == null) {
        break missingId;
      }

      id = R.id.img_card_feature;
      AppCompatImageView imgCardFeature = ViewBindings.findChildViewById(rootView, id);
      if (imgCardFeature == null) {
        break missingId;
      }

      id = R.id.img_card_front;
      AppCompatImageView imgCardFront = ViewBindings.findChildViewById(rootView, id);
      if (imgCardFront == null) {
        break missingId;
      }

      id = R.id.img_cc_back;
      AppCompatImageView imgCcBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCcBack == null) {
        break missingId;
      }

      id = R.id.img_copy_card_number;
      AppCompatImageView imgCopyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyCardNumber == null) {
        break missingId;
      }

      id = R.id.img_faq;
      AppCompatImageView imgFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgFaq == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_learn_earn_more;
      AppCompatImageView imgLearnEarnMore = ViewBindings.findChildViewById(rootView, id);
      if (imgLearnEarnMore == null) {
        break missingId;
      }

      id = R.id.img_menu_card_controls;
      AppCompatImageView imgMenuCardControls = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuCardControls == null) {
        break missingId;
      }

      id = R.id.img_menu_faq;
      AppCompatImageView imgMenuFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuFaq == null) {
        break missingId;
      }

      id = R.id.img_menu_help;
      AppCompatImageView imgMenuHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuHelp == null) {
        break missingId;
      }

      id = R.id.img_menu_trans;
      AppCompatImageView imgMenuTrans = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuTrans == null) {
        break missingId;
      }

      id = R.id.img_transactions;
      AppCompatImageView imgTransactions = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactions == null) {
        break missingId;
      }

      id = R.id.ivBlackLayer;
      AppCompatImageView ivBlackLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackLayer == null) {
        break missingId;
      }

      // Looked up as a plain View, then wrapped below in the same way as the toolbar.
      id = R.id.layoutLockedBack;
      View layoutLockedBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockedBack == null) {
        break missingId;
      }
      // Wraps only the subtree found under layoutLockedBack. The lookups for the front copy run
      // separately against layoutLockedFront.
      LockedViewBinding binding_layoutLockedBack = LockedViewBinding.bind(layoutLockedBack);

      // Uses a different id from the back copy, so the two LockedViewBinding instances never share
      // a root.
      id = R.id.layoutLockedFront;
      View layoutLockedFront = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockedFront == null) {
        break missingId;
      }
      // Like the back copy, this nested binding is kept only if every remaining lookup also
      // succeeds.
      LockedViewBinding binding_layoutLockedFront = LockedViewBinding.bind(layoutLockedFront);

      // A MaterialCardView is expected here, not a shimmer layout. A ShimmerFrameLayout under this
      // id would throw ClassCastException.
      id = R.id.physical_card_shimmer;
      MaterialCardView physicalCardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (physicalCardShimmer == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.shimmerAccSummary;
      ShimmerFrameLayout shimmerAccSummary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAccSummary == null) {
        break missingId;
      }

      id = R.id.shimmerActivateCard;
      ShimmerFrameLayout shimmerActivateCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerActivateCard == null) {
        break missingId;
      }

      id = R.id.shimmer_card_name_container;
      ShimmerFrameLayout shimmerCardNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardNameContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_card_number_container;
      ShimmerFrameLayout shimmerCardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardNumberContainer == null) {
        break missingId;
      }

      id = R.id.shimmerCashback;
      ShimmerFrameLayout shimmerCashback = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCashback == null) {
        break missingId;
      }

      id = R.id.shimmer_cvv_container;
      ShimmerFrameLayout shimmerCvvContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCvvContainer == null) {
        break missingId;
      }

      id = R.id.shimmerFlPaymentDetails;
      ShimmerFrameLayout shimmerFlPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFlPaymentDetails == null) {
        break missingId;
      }

      id = R.id.shimmer_name_container;
      ShimmerFrameLayout shimmerNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNameContainer == null) {
        break missingId;
      }

      id = R.id.shimmerOfferSection;
      ShimmerFrameLayout shimmerOfferSection = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOfferSection == null) {
        break missingId;
      }

      // Expects a MaterialCardView under shimmerPaymentDetails. The ShimmerFrameLayout for payment
      // details was found earlier under shimmerFlPaymentDetails.
      id = R.id.shimmerPaymentDetails;
      MaterialCardView shimmerPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPaymentDetails == null) {
        break missingId;
      }

      id = R.id.txt_activate_card;
      AppCompatTextView txtActivateCard = ViewBindings.findChildViewById(rootView, id);
      if (txtActivateCard == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_details;
      AppCompatTextView txtAmountDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountDetails == null) {
        break missingId;
      }

      id = R.id.txt_available_limit;
      AppCompatTextView txtAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableLimit == null) {
        break missingId;
      }

      id = R.id.txt_available_limit_amount;
      AppCompatTextView txtAvailableLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableLimitAmount == null) {
        break missingId;
      }

      id = R.id.txt_card_controls;
      AppCompatTextView txtCardControls = ViewBindings.findChildViewById(rootView, id);
      if (txtCardControls == null) {
        break missingId;
      }

      id = R.id.txtCardDetailError;
      AppCompatTextView txtCardDetailError = ViewBindings.findChildViewById(rootView, id);
      if (txtCardDetailError == null) {
        break missingId;
      }

      id = R.id.txt_card_feature;
      AppCompatTextView txtCardFeature = ViewBindings.findChildViewById(rootView, id);
      if (txtCardFeature == null) {
        break missingId;
      }

      id = R.id.txt_card_number;
      AppCompatTextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txt_card_number_label;
      AppCompatTextView txtCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.txt_clear_your_outstanding;
      AppCompatTextView txtClearYourOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (txtClearYourOutstanding == null) {
        break missingId;
      }

      id = R.id.txt_complete_your_card;
      AppCompatTextView txtCompleteYourCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteYourCard == null) {
        break missingId;
      }

      id = R.id.txt_cvv;
      AppCompatTextView txtCvv = ViewBindings.findChildViewById(rootView, id);
      if (txtCvv == null) {
        break missingId;
      }

      id = R.id.txt_cvv_label;
      AppCompatTextView txtCvvLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCvvLabel == null) {
        break missingId;
      }

      id = R.id.txt_day;
      AppCompatTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_faq;
      AppCompatTextView txtFaq = ViewBindings.findChildViewById(rootView, id);
      if (txtFaq == null) {
        break missingId;
      }

      id = R.id.txt_get_your_card;
      AppCompatTextView txtGetYourCard = ViewBindings.findChildViewById(rootView, id);
      if (txtGetYourCard == null) {
        break missingId;
      }

      id = R.id.txt_help;
      AppCompatTextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.txt_learn_earn_more;
      AppCompatTextView txtLearnEarnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnEarnMore == null) {
        break missingId;
      }

      id = R.id.txt_learn_see_all;
      AppCompatTextView txtLearnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnSeeAll == null) {
        break missingId;
      }

      id = R.id.txt_made_in_with;
      AppCompatTextView txtMadeInWith = ViewBindings.findChildViewById(rootView, id);
      if (txtMadeInWith == null) {
        break missingId;
      }

      id = R.id.txt_menu_name;
      AppCompatTextView txtMenuName = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuName == null) {
        break missingId;
      }

      id = R.id.txt_month;
      AppCompatTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_name_label;
      AppCompatTextView txtNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNameLabel == null) {
        break missingId;
      }

      // The capital O in txt_Others must match the layout exactly, because resource id names are
      // case sensitive.
      id = R.id.txt_Others;
      AppCompatTextView txtOthers = ViewBindings.findChildViewById(rootView, id);
      if (txtOthers == null) {
        break missingId;
      }

      id = R.id.txt_payment_details;
      AppCompatTextView txtPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDetails == null) {
        break missingId;
      }

      id = R.id.txt_see_card_details;
      AppCompatTextView txtSeeCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeCardDetails == null) {
        break missingId;
      }

      id = R.id.txt_see_details;
      AppCompatTextView txtSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeDetails == null) {
        break missingId;
      }

      id = R.id.txt_top_offers;
      AppCompatTextView txtTopOffers = ViewBindings.findChildViewById(rootView, id);
      if (txtTopOffers == null) {
        break missingId;
      }

      id = R.id.txt_total_limit;
      AppCompatTextView txtTotalLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalLimit == null) {
        break missingId;
      }

      id = R.id.txt_total_limit_amount;
      AppCompatTextView txtTotalLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalLimitAmount == null) {
        break missingId;
      }

      id = R.id.txt_up_to_cashback;
      AppCompatTextView txtUpToCashback = ViewBindings.findChildViewById(rootView, id);
      if (txtUpToCashback == null) {
        break missingId;
      }

      id = R.id.txt_up_to_cashback_card_feature;
      AppCompatTextView txtUpToCashbackCardFeature = ViewBindings.findChildViewById(rootView, id);
      if (txtUpToCashbackCardFeature == null) {
        break missingId;
      }

      id = R.id.txt_used_limit;
      AppCompatTextView txtUsedLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedLimit == null) {
        break missingId;
      }

      id = R.id.txt_used_limit_amount;
      AppCompatTextView txtUsedLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedLimitAmount == null) {
        break missingId;
      }

      id = R.id.txt_valid_from;
      AppCompatTextView txtValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtValidFrom == null) {
        break missingId;
      }

      id = R.id.txt_valid_from_label;
      AppCompatTextView txtValidFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtValidFromLabel == null) {
        break missingId;
      }

      id = R.id.txt_view_now;
      AppCompatTextView txtViewNow = ViewBindings.findChildViewById(rootView, id);
      if (txtViewNow == null) {
        break missingId;
      }

      id = R.id.txt_view_now_card_feature;
      AppCompatTextView txtViewNowCardFeature = ViewBindings.findChildViewById(rootView, id);
      if (txtViewNowCardFeature == null) {
        break missingId;
      }

      // Plain View, so any element under view_divider is accepted.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every id was found and every nested
      // binding was built.
      id = R.id.vp_offers;
      ViewPager2 vpOffers = ViewBindings.findChildViewById(rootView, id);
      if (vpOffers == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, but a missing id is still reported first. The
      // argument order matches the constructor parameters one for one.
      return new FragmentCcDashboardBinding((ConstraintLayout) rootView, btnAccSummaryRetry,
          btnActivate, btnHideDetails, btnPayNow, btnPaymentDetailsRetry, btnRetry,
          btnShowDetails, cardAccSummary, cardActivateNow, cardCardFeature, cardCashback, cardDate,
          cardFeature, cardLearnMore, cardOthers, cardPayNow, binding_cardToolbar,
          clAccSummaryRetry, clCardBack, clCardControls, clCardDetailRetry, clFaq, clHelp,
          clPaymentDetailsRetry, clTransactions, dividerCardControls, dividerFaq, dividerHelp,
          dotsIndicatorOffers, groupDateView, groupPaymentDetails, guideline, guidelineMain,
          imgAmountDue, imgCardControls, imgCardFeature, imgCardFront, imgCcBack,
          imgCopyCardNumber, imgFaq, imgHelp, imgLearnEarnMore, imgMenuCardControls, imgMenuFaq,
          imgMenuHelp, imgMenuTrans, imgTransactions, ivBlackLayer, binding_layoutLockedBack,
          binding_layoutLockedFront, physicalCardShimmer, progressIndicator, shimmerAccSummary,
          shimmerActivateCard, shimmerCardNameContainer, shimmerCardNumberContainer, shimmerCashback,
          shimmerCvvContainer, shimmerFlPaymentDetails, shimmerNameContainer, shimmerOfferSection,
          shimmerPaymentDetails, txtActivateCard, txtAmount, txtAmountDetails, txtAvailableLimit,
          txtAvailableLimitAmount, txtCardControls, txtCardDetailError, txtCardFeature, txtCardNumber,
          txtCardNumberLabel, txtClearYourOutstanding, txtCompleteYourCard, txtCvv, txtCvvLabel,
          txtDay, txtFaq, txtGetYourCard, txtHelp, txtLearnEarnMore, txtLearnSeeAll, txtMadeInWith,
          txtMenuName, txtMonth, txtName, txtNameLabel, txtOthers, txtPaymentDetails,
          txtSeeCardDetails, txtSeeDetails, txtTopOffers, txtTotalLimit, txtTotalLimitAmount,
          txtUpToCashback, txtUpToCashbackCardFeature, txtUsedLimit, txtUsedLimitAmount,
          txtValidFrom, txtValidFromLabel, txtViewNow, txtViewNowCardFeature, viewDivider,
          vpOffers);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns that integer into the full resource name, of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id. If several are absent, fixing this one makes the next
    // call report the next one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

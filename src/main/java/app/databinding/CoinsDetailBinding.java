/*
 * Declares typed references to the coins detail fragment's views. These include nested bindings
 * for a toolbar, a coupons section and an offers section, plus two cards, a Lottie loading
 * animation, icons and text views. inflate hands the fixed fragment_coins_detail resource and a
 * binding component to ViewDataBinding.inflateInternal. Two pairs of fields each share one object:
 * cardToolbar with headerBinding, and totalCashbackText with noteText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class CoinsDetailBinding extends ViewDataBinding {
  /** The view with id tvTotalCashback, under the name the screens use. */
  @NonNull
  public final AppCompatTextView totalCashbackText;

  @NonNull
  public final EngagementToolbarBinding headerBinding;

  /** The same view as headerBinding, under the name the screens use. */
  @NonNull
  public final EngagementToolbarBinding cardToolbar;

  @NonNull
  public final ConstraintLayout clObneNia;

  @NonNull
  public final ConstraintLayout balanceContainer;

  /**
   * coupons and offers are nested bindings of included layouts, so their inner views are reached
   * through their own fields rather than from here.
   */
  @NonNull
  public final ItemDashCouponsBinding coupons;

  @NonNull
  public final MaterialCardView cvTotalCashback;

  @NonNull
  public final MaterialCardView cvTotalEarning;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  /**
   * itemsContainer is a LinearLayout, so children added to it at run time stack in one row or
   * column, as its orientation sets.
   */
  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final HomeBannerBinding offers;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Arguments are stored by position, with several renamed: contentContainer becomes clObneNia,
   * bannerBinding becomes coupons, topCard and bottomCard become cvTotalCashback and
   * cvTotalEarning, and listBinding becomes offers. Same-typed arguments such as the two cards or
   * the four icons would compile if swapped, so their order must match the caller's.
   */
  protected CoinsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EngagementToolbarBinding headerBinding, ConstraintLayout contentContainer,
      ConstraintLayout balanceContainer, ItemDashCouponsBinding bannerBinding,
      MaterialCardView topCard, MaterialCardView bottomCard, LottieAnimationView loadingAnimation,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, LinearLayout itemsContainer, NestedScrollView scrollContainer,
      HomeBannerBinding listBinding, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView balanceText, AppCompatTextView dateText, AppCompatTextView amountText,
      AppCompatTextView statusText, AppCompatTextView noteText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // totalCashbackText gets the noteText argument, the same object stored in noteText below, so
    // updating one updates what the other shows.
    this.totalCashbackText = noteText;
    this.headerBinding = headerBinding;
    // cardToolbar is the same binding object as headerBinding, not a second toolbar.
    this.cardToolbar = headerBinding;
    this.clObneNia = contentContainer;
    this.balanceContainer = balanceContainer;
    this.coupons = bannerBinding;
    this.cvTotalCashback = topCard;
    this.cvTotalEarning = bottomCard;
    this.loadingAnimation = loadingAnimation;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.itemsContainer = itemsContainer;
    this.scrollContainer = scrollContainer;
    this.offers = listBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.footerText = footerText;
  }

  @NonNull
  public static CoinsDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Supplies DataBindingUtil's default component to the four-argument form, so callers need not
    // pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoinsDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<CoinsDetailBinding>inflateInternal(inflater, R.layout.fragment_coins_detail, parent, attachToParent, component);
  }
}

/*
 * Binds the item_dash_main layout, exposing its own views plus a nested binding for each included
 * section, such as the error, checkout, instant cash and shimmer sections. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout; the three-argument one only adds the
 * default binding component. The protected constructor takes its arguments in a different order
 * from the field declarations and often under different names, so callers must match them by
 * position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;

public abstract class DashMainItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final DashCreditCardMainBinding layoutSalaryCardMain;

  @NonNull
  public final DashErrorItemBinding layoutError;

  @NonNull
  public final DashCheckoutItemBinding layoutCheckout;

  @NonNull
  public final DashNotEligibleBinding layoutNotEligible;

  @NonNull
  public final DashInstantCashItemBinding layoutInstantCash;

  @NonNull
  public final CheckoutSummaryBinding layoutCompleteProfile;

  @NonNull
  public final ProductPagerBinding layoutTwoProduct;

  @NonNull
  public final ShimmerBinding3 layoutShimmer;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Positional order starts with rootLayout and ends with captionText, unlike the field order;
   * rootLayout and contentLayout share a type, as do the three image views, so swapping two of
   * them compiles but binds the wrong view.
   */
  protected DashMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, AppCompatImageView iconImage,
      AppCompatImageView imageTwo, AppCompatImageView imageThree, LottieAnimationView animationView,
      DashCheckoutItemBinding checkoutItem, CheckoutSummaryBinding checkoutSummary,
      DashErrorItemBinding errorItem, DashInstantCashItemBinding instantCashItem,
      DashNotEligibleBinding notEligible, DashCreditCardMainBinding creditCardMain,
      ShimmerBinding3 shimmer, ProductPagerBinding productPager, AppCompatTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    // The creditCardMain argument is stored as layoutSalaryCardMain.
    this.layoutSalaryCardMain = creditCardMain;
    this.layoutError = errorItem;
    this.layoutCheckout = checkoutItem;
    this.layoutNotEligible = notEligible;
    this.layoutInstantCash = instantCashItem;
    // The checkoutSummary binding is exposed as layoutCompleteProfile, and productPager becomes
    // layoutTwoProduct below.
    this.layoutCompleteProfile = checkoutSummary;
    this.layoutTwoProduct = productPager;
    this.layoutShimmer = shimmer;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DashMainItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashMainItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casting fails with ClassCastException if the binding produced for this layout is not a
    // DashMainItemBinding.
    return (DashMainItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dash_main, root, attachToRoot, component);
  }
}

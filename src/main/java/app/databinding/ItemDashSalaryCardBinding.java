/*
 * Holds the views of the dashboard salary-card item layout: a card root, a dots indicator, a
 * default image, a shimmer placeholder and a ViewPager2. Instances come from inflate, which passes
 * R.layout.item_dash_salary_card to the data-binding runtime, and the generated subclass supplies
 * the views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ItemDashSalaryCardBinding extends ViewDataBinding {
  /** The view with id dots_salary_card, under the name the screens use. */
  @NonNull
  public final DotsIndicator dotsSalaryCard;

  @NonNull
  public final MaterialCardView cardRoot;

  /**
   * The same instance as dotsSalaryCard, because both are set from one argument; either name
   * reaches a single indicator.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ShapeableImageView imgDefault;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final ViewPager2 vpSalaryCard;

  /**
   * ivSalaryIcon is stored as imgDefault, and pagerOffers is stored as vpSalaryCard.
   */
  protected ItemDashSalaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardRoot, DotsIndicator dotsIndicator, ShapeableImageView ivSalaryIcon,
      ShimmerFrameLayout shimmerContainer, ViewPager2 pagerOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsSalaryCard = dotsIndicator;
    this.cardRoot = cardRoot;
    this.dotsIndicator = dotsIndicator;
    this.imgDefault = ivSalaryIcon;
    this.shimmerContainer = shimmerContainer;
    this.vpSalaryCard = pagerOffers;
  }

  @NonNull
  public static ItemDashSalaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashSalaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the item layout and returns the generated subclass for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dash_salary_card, root, attachToRoot, component);
  }
}

/*
 * Binds the home banner layout: a card with an offers pager and its dots indicator, a shimmer
 * placeholder, an included row card, an image, a group of offer views and two texts. Two pairs of
 * fields share one object each, so screens can use either name. No inflate factories are declared
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class HomeBannerBinding extends ViewDataBinding {
  /** The view with id vpOffers, under the name the screens use. */
  @NonNull
  public final ViewPager2 vpOffers;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final Group groupOfferContainer;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Binding of an included row card layout; noVoucher holds this same instance.
     */
    @NonNull
    public final RowCardBinding includedCard;

  /** The same view as includedCard, under the name the screens use. */
  @NonNull
  public final RowCardBinding noVoucher;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final AppCompatTextView tvViewMoreOffers;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The same ViewPager2 instance as vpOffers, so an adapter or callback set through either name
     * acts on one pager.
     */
    @NonNull
    public final ViewPager2 bannerPager;

    /**
     * The titleText parameter is stored as tvViewMoreOffers and the group parameter as
     * groupOfferContainer; the other arguments keep their names.
     */
    protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, DotsIndicator dotsIndicator, Group group, AppCompatImageView imageView, RowCardBinding includedCard, ShimmerFrameLayout shimmerFrame, AppCompatTextView titleText, AppCompatTextView subtitleText, ViewPager2 bannerPager) {
        super(_bindingComponent, _root, _localFieldCount);
    this.vpOffers = bannerPager;
        this.card = card;
        this.dotsIndicator = dotsIndicator;
        this.groupOfferContainer = group;
        this.imageView = imageView;
        this.includedCard = includedCard;
        this.noVoucher = includedCard;
        this.shimmerContainer = shimmerFrame;
        this.tvViewMoreOffers = titleText;
        this.subtitleText = subtitleText;
        this.bannerPager = bannerPager;
    }
}

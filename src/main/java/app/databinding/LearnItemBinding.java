/*
 * Holds the views of the learn card layout (item_dash_learn) after data binding inflates it, so
 * screens can reach the card, pager, dots, shimmer, heading and group without looking views up.
 * Inflation runs through inflateInternal, and the constructor only stores what it is given. Two
 * widgets are exposed under two field names each, so a change made through either name reaches the
 * same widget.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class LearnItemBinding extends ViewDataBinding {
  /** The view with id shimmer_container, under the name the screens use. */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final MaterialCardView cardContainer;

    @NonNull
    public final DotsIndicator dotsIndicator;

  /** The same view as dotsIndicator, under the name the screens use. */
  @NonNull
  public final DotsIndicator dotsLearn;

    @NonNull
    public final Group groupLearnContainer;

    @NonNull
    public final AppCompatImageView imgLearn;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final AppCompatTextView tvHeading;

    @NonNull
    public final AppCompatTextView txtLearnSeeAll;

    @NonNull
    public final ViewPager2 vpLearn;

    protected LearnItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardContainer, DotsIndicator dotsIndicator, Group groupContent,
            AppCompatImageView imgLearn, ShimmerFrameLayout shimmerLayout,
            AppCompatTextView tvHeading, AppCompatTextView tvSubHeading, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
    // shimmerContainer and shimmerLayout are both set from the one shimmerLayout argument, so they
    // always refer to the same ShimmerFrameLayout, and starting or stopping the shimmer through
    // either name affects it.
    this.shimmerContainer = shimmerLayout;
        this.cardContainer = cardContainer;
        this.dotsIndicator = dotsIndicator;
        this.dotsLearn = dotsIndicator;
        this.groupLearnContainer = groupContent;
        this.imgLearn = imgLearn;
        this.shimmerLayout = shimmerLayout;
        this.tvHeading = tvHeading;
        // The view passed in as tvSubHeading is the one callers reach as txtLearnSeeAll.
        this.txtLearnSeeAll = tvSubHeading;
        this.vpLearn = viewPager;
    }

    @NonNull
    public static LearnItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LearnItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal returns a ViewDataBinding for whatever layout id it is given; the cast
        // to LearnItemBinding relies on item_dash_learn being the layout this class binds.
        return (LearnItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dash_learn, root, attachToRoot, component);
    }
}

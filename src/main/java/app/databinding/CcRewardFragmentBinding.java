/*
 * Holds typed references to the views of the fragment_cc_reward layout so a screen can reach them
 * without lookups by id. A caller gets an instance through inflate, which inflates that layout
 * through ViewDataBinding and casts the result. The protected constructor then stores each view,
 * and the nested toolbar binding, in a final field that is never reassigned. Several fields have
 * names that differ from their constructor parameters, so argument order alone ties each view to
 * its field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.obdetra.android.ui.main.views.custom.StoriesProgressView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, with a protected constructor, so code outside this package and its subclasses can only
 * get an instance through the static inflate methods.
 */
public abstract class CcRewardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierStart;
    @NonNull
    public final Barrier barrierEnd;
    @NonNull
    public final MaterialCardView cardFirst;
    @NonNull
    public final MaterialCardView cardNoRewards;
    @NonNull
    public final CommonToolbarBinding toolbar;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout clCashback;
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final AppCompatImageView imgRewardCoin;
    @NonNull
    public final AppCompatImageView imgRewardLmCoin;
    @NonNull
    public final AppCompatImageView iconFifth;
    @NonNull
    public final AppCompatImageView iconSixth;
    @NonNull
    public final View divider;
    @NonNull
    public final ShimmerFrameLayout shimmerAllCashback;
    @NonNull
    public final ShimmerFrameLayout shimmerForLastMonth;
    @NonNull
    public final View dividerSecond;
    @NonNull
    public final StoriesProgressView storiesProgress;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView descText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView txtLmCbAmount;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView txtTotalCbAmount;
    @NonNull
    public final View spacerTop;
    @NonNull
    public final View spacerBottom;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Each argument is stored unchanged in the field at the same position. Passing two views of
     * the same type in a different order compiles without error but binds them to the wrong
     * fields. For example, swapping the two ShimmerFrameLayout arguments would swap
     * shimmerAllCashback and shimmerForLastMonth.
     */
    protected CcRewardFragmentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Barrier barrierStart,
        Barrier barrierEnd,
        MaterialCardView cardFirst,
        MaterialCardView cardSecond,
        CommonToolbarBinding toolbar,
        ConstraintLayout layoutTop,
        ConstraintLayout layoutBottom,
        AppCompatImageView iconFirst,
        AppCompatImageView iconSecond,
        AppCompatImageView iconThird,
        AppCompatImageView iconFourth,
        AppCompatImageView iconFifth,
        AppCompatImageView iconSixth,
        View divider,
        ShimmerFrameLayout shimmerFirst,
        ShimmerFrameLayout shimmerSecond,
        View dividerSecond,
        StoriesProgressView storiesProgress,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText,
        AppCompatTextView captionText,
        AppCompatTextView valueText,
        AppCompatTextView descText,
        AppCompatTextView amountText,
        AppCompatTextView dateText,
        AppCompatTextView statusText,
        AppCompatTextView actionText,
        AppCompatTextView footerText,
        AppCompatTextView hintText,
        View spacerTop,
        View spacerBottom,
        ViewPager2 pager
    ) {
        // Java requires this call first; it hands the root view, binding component and local field
        // count to ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierStart = barrierStart;
        this.barrierEnd = barrierEnd;
        this.cardFirst = cardFirst;
        // The cardSecond argument lands in cardNoRewards, so only its position in the call decides
        // which card this field holds.
        this.cardNoRewards = cardSecond;
        this.toolbar = toolbar;
        this.layoutTop = layoutTop;
        // The layoutBottom argument is stored as clCashback, which is the second of the two
        // ConstraintLayout arguments.
        this.clCashback = layoutBottom;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        // The third and fourth image arguments become imgRewardCoin and imgRewardLmCoin. All six
        // icons share one type, so their order must match the field order exactly.
        this.imgRewardCoin = iconThird;
        this.imgRewardLmCoin = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.divider = divider;
        this.shimmerAllCashback = shimmerFirst;
        this.shimmerForLastMonth = shimmerSecond;
        this.dividerSecond = dividerSecond;
        this.storiesProgress = storiesProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.descText = descText;
        this.amountText = amountText;
        // The dateText argument is stored as txtLmCbAmount, and later hintText as
        // txtTotalCbAmount. Every text argument is an AppCompatTextView, so only position tells
        // these apart.
        this.txtLmCbAmount = dateText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.txtTotalCbAmount = hintText;
        this.spacerTop = spacerTop;
        this.spacerBottom = spacerBottom;
        this.pager = pager;
    }

    @NonNull
    public static CcRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. With attachToRoot true the inflated
        // layout is added to root; otherwise root only supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CcRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_cc_reward and casts the returned ViewDataBinding. The cast
        // succeeds only if that layout's binding is an instance of this class.
        return (CcRewardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cc_reward, root, attachToRoot, component);
    }

    /** The toolbar view under the name the screens use. */
    public CommonToolbarBinding getCardToolbar() {
        // Returns the same object held in toolbar, not a copy, so changes through either name
        // reach one binding.
        return toolbar;
    }
}

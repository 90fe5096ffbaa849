/*
 * Binds the coin item layout: a card and its container, three animation views, a shimmer
 * placeholder and four text views for title, subtitle, amount and action. It declares no data
 * variables, so after inflating it through the static factories callers fill and animate the views
 * themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class FibeCoinItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ConstraintLayout clFibeCoinContainer;

    @NonNull
    public final LottieAnimationView firstLottie;

    @NonNull
    public final LottieAnimationView secondLottie;

    @NonNull
    public final LottieAnimationView thirdLottie;

    /**
     * Shimmer placeholder for the item's content, which the constructor receives as shimmerFrame.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Two parameter names differ from their field names: contentLayout is stored as
     * clFibeCoinContainer and shimmerFrame as shimmerContainer. Match callers by argument
     * position, not by name.
     */
    protected FibeCoinItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, ConstraintLayout contentLayout, LottieAnimationView firstLottie, LottieAnimationView secondLottie, LottieAnimationView thirdLottie, ShimmerFrameLayout shimmerFrame, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView amountText, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.clFibeCoinContainer = contentLayout;
        this.firstLottie = firstLottie;
        this.secondLottie = secondLottie;
        this.thirdLottie = thirdLottie;
        this.shimmerContainer = shimmerFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.actionText = actionText;
    }

    @NonNull
    public static FibeCoinItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FibeCoinItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the coin item layout through the data binding runtime, which builds the
        // concrete binding and fills every field above.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_fibe_coin, root, attachToRoot, component);
    }
}

/*
 * Holds typed references to the views of the fragment_fibo layout for data binding: a card, a
 * toolbar include, five constraint groups, a scroll view, a shimmer loader, text views and divider
 * lines. The class declares no bindable variables and only stores what its constructor receives.
 * The static inflate methods obtain the concrete binding through ViewDataBinding.inflateInternal
 * with the default or a given component. Both toolbar fields point to a single include binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FiboBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final CommonToolbarBinding toolbar;

  /** The same view as toolbar, under the name the screens use. */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Setting one of
     * these groups to gone therefore hides its whole row in one call.
     */
    @NonNull
    public final Group groupChatWithUs;

    @NonNull
    public final Group groupCompleteApplication;

    @NonNull
    public final Group groupContactUs;

    @NonNull
    public final Group groupFreqAskQuestion;

    @NonNull
    public final Group groupSeeNotification;

    @NonNull
    public final ScrollView mainView;

    /**
     * Shimmer placeholder. It is a separate view from mainView, so loading and content states are
     * switched by changing the visibility of each.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLoader;

    @NonNull
    public final MaterialTextView txtChatWithUs;

    @NonNull
    public final MaterialTextView txtCompApplication;

    @NonNull
    public final MaterialTextView txtContactUs;

    @NonNull
    public final MaterialTextView txtFreqAskQuestion;

    @NonNull
    public final MaterialTextView txtSeeNotification;

    @NonNull
    public final MaterialTextView actionText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final View lineTop;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineLeft;

    @NonNull
    public final View lineRight;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    /**
     * Arguments are taken by position, whatever the parameter names say. The five Group arguments
     * fill groupChatWithUs through groupSeeNotification in that order, and the first five
     * MaterialTextView arguments fill txtChatWithUs through txtSeeNotification. For example, the
     * third Group argument, errorGroup, becomes groupContactUs. A caller must pass the views in
     * exactly this order.
     */
    protected FiboBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialCardView cardView,
            CommonToolbarBinding toolbar,
            Group shimmerGroup,
            Group contentGroup,
            Group errorGroup,
            Group emptyGroup,
            Group footerGroup,
            ScrollView scrollView,
            ShimmerFrameLayout shimmerLayout,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView amountText,
            MaterialTextView dueDateText,
            MaterialTextView statusText,
            MaterialTextView actionText,
            AppCompatTextView hintText,
            AppCompatTextView noteText,
            View lineTop,
            View lineBottom,
            View lineLeft,
            View lineRight,
            View dividerOne,
            View dividerTwo,
            View dividerThree,
            View dividerFour,
            View dividerFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.toolbar = toolbar;
        // Assigned from the same argument as toolbar, so the two fields can never refer to
        // different includes.
        this.cardToolbar = toolbar;
        this.groupChatWithUs = shimmerGroup;
        this.groupCompleteApplication = contentGroup;
        this.groupContactUs = errorGroup;
        this.groupFreqAskQuestion = emptyGroup;
        this.groupSeeNotification = footerGroup;
        this.mainView = scrollView;
        this.shimmerLoader = shimmerLayout;
        this.txtChatWithUs = titleText;
        this.txtCompApplication = subtitleText;
        this.txtContactUs = amountText;
        this.txtFreqAskQuestion = dueDateText;
        this.txtSeeNotification = statusText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
    }

    /**
     * Uses DataBindingUtil's default component for binding adapters and passes attachToRoot
     * through unchanged.
     */
    @NonNull
    public static FiboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FiboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The inflated binding is cast to FiboBinding, so fragment_fibo must map to a subclass of
        // it. With attachToRoot true, the new tree is added to root.
        return ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.fragment_fibo, root, attachToRoot, component);
    }
}

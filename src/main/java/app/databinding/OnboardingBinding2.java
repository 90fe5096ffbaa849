/*
 * Gathers fixed references to the views of one onboarding layout: a card, a dots indicator, a
 * Lottie animation view, title and subtitle text views, and a constraint layout container. A
 * subclass builds it by passing the root view and each of these views to the protected
 * constructor, which stores them without checks or changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class OnboardingBinding2 extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  protected OnboardingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, DotsIndicator dotsIndicator, LottieAnimationView animation,
      MaterialTextView titleText, MaterialTextView subtitleText, ConstraintLayout container) {
    // _localFieldCount is only forwarded to ViewDataBinding, which uses it to size its tracking of
    // observed fields; the bindingComponent is forwarded the same way.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.dotsIndicator = dotsIndicator;
    this.animation = animation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }
}

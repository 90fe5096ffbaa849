/*
 * Holds direct references to the views of an overlay that shows two Lottie animation views, a
 * title and a message, so callers reach them as final fields instead of looking them up by ID. It
 * has no inflate or bind method and no data variable, so instances come only from a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AnimationOverlayBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView secondAnimationView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  protected AnimationOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LottieAnimationView animationView,
      LottieAnimationView secondAnimationView, MaterialTextView titleText,
      MaterialTextView messageText) {
    // The root view, binding component and local field count go straight to ViewDataBinding; each
    // view argument is then stored once in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.animationView = animationView;
    this.secondAnimationView = secondAnimationView;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}

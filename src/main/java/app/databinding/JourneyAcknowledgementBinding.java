/*
 * Holds typed references to the views of the journey acknowledgement layout. These are two
 * call-to-action buttons, the bank details and info containers, a spark icon group, a Lottie
 * animation, and text views for title, amount, date and more. inflate creates the instance, and
 * the constructor assigns each field once by argument position. Three getters expose three of
 * those same views under a second name. Calls to getClMain, getTvCaption and getIvGreet therefore
 * act on the same objects as footerLayout, labelText and animationView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class JourneyAcknowledgementBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinueCta;

  @NonNull
  public final MaterialButton btnTextCta;

  @NonNull
  public final ConstraintLayout clBankDetails;

  @NonNull
  public final ConstraintLayout clInfoContainer;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * A ConstraintLayout Group passes its visibility and elevation to the views it references, so
   * changing groupSpark's visibility changes all of them together.
   */
  @NonNull
  public final Group groupSpark;

  /**
   * A Guideline is not drawn; it only anchors constraints, so moving it shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivCloud;

  @NonNull
  public final AppCompatImageView ivColorBand;

  @NonNull
  public final ShapeableImageView ivDismiss;

  /**
   * Plays a Lottie animation; getIvGreet returns this same object.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView ivSparkLeft;

  @NonNull
  public final AppCompatImageView ivSparkRight;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final MaterialTextView tvQue;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final MaterialTextView txtUpgradeLimit;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Arguments bind by position. headerLayout becomes clBankDetails, detailsGroup becomes
   * groupSpark, iconStart and iconEnd become ivCloud and ivColorBand, checkIcon and closeIcon
   * become ivSparkLeft and ivSparkRight, and detailText becomes tvQue. Swapping two same-typed
   * arguments, such as primaryButton and secondaryButton, would compile but exchange
   * btnContinueCta and btnTextCta.
   */
  protected JourneyAcknowledgementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, Group detailsGroup, Guideline guideline,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, ShapeableImageView avatarImage,
      LottieAnimationView animationView, AppCompatImageView checkIcon,
      AppCompatImageView closeIcon, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView messageText, AppCompatTextView captionText, MaterialTextView labelText,
      AppCompatTextView valueText, AppCompatTextView amountText,
      MaterialTextView detailText, AppCompatTextView dateText, MaterialTextView footerText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueCta = primaryButton;
    this.btnTextCta = secondaryButton;
    this.clBankDetails = headerLayout;
    this.clInfoContainer = contentLayout;
    this.footerLayout = footerLayout;
    this.groupSpark = detailsGroup;
    this.guideline = guideline;
    this.ivCloud = iconStart;
    this.ivColorBand = iconEnd;
    this.ivDismiss = avatarImage;
    this.animationView = animationView;
    this.ivSparkLeft = checkIcon;
    this.ivSparkRight = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.tvQue = detailText;
    this.dateText = dateText;
    this.txtUpgradeLimit = footerText;
    this.view = dividerView;
  }

  /** The screen's root layout (id clMain). */
  @NonNull
  public ConstraintLayout getClMain() {
    // Returns the footerLayout field itself, not a separate view, so anything changed through
    // getClMain shows on footerLayout too.
    return footerLayout;
  }

  /** The caption under the title (id tvCaption). */
  @NonNull
  public MaterialTextView getTvCaption() {
    // Returns labelText, the MaterialTextView that the constructor received as labelText.
    return labelText;
  }

  /** The greeting animation (id ivGreet). */
  @NonNull
  public LottieAnimationView getIvGreet() {
    // Same object as the animationView field, so starting or stopping the animation through either
    // reference affects one view.
    return animationView;
  }

  @NonNull
  public static JourneyAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot with the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JourneyAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal, which inflates the acknowledgement layout and
    // returns the concrete binding instance for it. attachToRoot true adds the view to root; false
    // only takes layout params from root.
    return ViewDataBinding.<JourneyAcknowledgementBinding>inflateInternal(inflater, R.layout.fragment_journey_acknowledgement, root, attachToRoot, component);
  }
}

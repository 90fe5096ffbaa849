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

/**
 * Abstract binding for fragment_journey_acknowledgement. Its 24 view fields are fixed once the
 * constructor has run.
 */
public abstract class JourneyAcknowledgementBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * The Group changes the visibility of the views it references together.
   */
  @NonNull
  public final Group detailsGroup;

  /**
   * The guideline only positions other views and is not drawn.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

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
  public final MaterialTextView detailText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final View dividerView;

  /**
   * Views are passed by position. Eleven parameters share the AppCompatTextView or
   * MaterialTextView type, so swapped arguments compile but bind the wrong view.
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
    // The local field count tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.detailsGroup = detailsGroup;
    this.guideline = guideline;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.avatarImage = avatarImage;
    this.animationView = animationView;
    this.checkIcon = checkIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.detailText = detailText;
    this.dateText = dateText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

  /**
   * Uses the default component. The view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static JourneyAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component means none, not the default one.
   */
  @Deprecated
  @NonNull
  public static JourneyAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JourneyAcknowledgementBinding>inflateInternal(inflater, R.layout.fragment_journey_acknowledgement, root, attachToRoot, component);
  }
}

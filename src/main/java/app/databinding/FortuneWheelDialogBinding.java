package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for the fortune wheel dialog layout.
 */
public abstract class FortuneWheelDialogBinding extends ViewDataBinding {
  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.button.MaterialButton btPlayCta;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatImageView ivDismiss;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.button.MaterialButton btOkay;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout clResult;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.textview.MaterialTextView tvCoin;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.textview.MaterialTextView tvVoucher;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatImageView ivBlnt;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout clCongratulations;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.textview.MaterialTextView tvYouWonCaption;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.textview.MaterialTextView textOkay;


  /**
   * Subclasses supply every view of the dialog layout by position. The four Lottie views, five
   * label texts and three icon images share types, so swapping two arguments still compiles and
   * wires a field to the wrong view.
   */
  protected FortuneWheelDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottieWheelStart,
      LottieAnimationView lottieWheelEnd, ConstraintLayout layoutWheel,
      ConstraintLayout layoutPrize, ConstraintLayout layoutTop,
      ConstraintLayout layoutBottom, AppCompatImageView imageBadge,
      ShapeableImageView imagePrize, AppCompatImageView imageCoin,
      AppCompatImageView imageArrow, LottieAnimationView lottieSpin,
      LottieAnimationView lottieConfetti, LottieAnimationView lottieGlow,
      MaterialTextView textTitle, MaterialTextView textSubtitle,
      MaterialTextView textAmount, MaterialTextView textFooter,
      AppCompatTextView textCounter, MaterialTextView textLabelOne,
      MaterialTextView textLabelTwo, MaterialTextView textLabelThree,
      MaterialTextView textLabelFour, MaterialTextView textLabelFive,
      ShapeableImageView imageIconOne, ShapeableImageView imageIconTwo,
      ShapeableImageView imageIconThree) {
    // The local field count tells the base class how many observable variables the concrete
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieWheelStart = lottieWheelStart;
    this.lottieWheelEnd   = lottieWheelEnd;
    this.layoutWheel      = layoutWheel;
    this.layoutPrize      = layoutPrize;
    this.layoutTop        = layoutTop;
    this.layoutBottom     = layoutBottom;
    this.imageBadge       = imageBadge;
    this.imagePrize       = imagePrize;
    this.imageCoin        = imageCoin;
    this.imageArrow       = imageArrow;
    this.lottieSpin       = lottieSpin;
    this.lottieConfetti   = lottieConfetti;
    this.lottieGlow       = lottieGlow;
    this.textTitle        = textTitle;
    this.textSubtitle     = textSubtitle;
    this.textAmount       = textAmount;
    this.textFooter       = textFooter;
    this.textCounter      = textCounter;
    this.textLabelOne     = textLabelOne;
    this.textLabelTwo     = textLabelTwo;
    this.textLabelThree   = textLabelThree;
    this.textLabelFour    = textLabelFour;
    this.textLabelFive    = textLabelFive;
    this.imageIconOne     = imageIconOne;
    this.imageIconTwo     = imageIconTwo;
    this.imageIconThree   = imageIconThree;
  }

  /**
   * Non-null because each field maps a view declared in the layout. Removing a view from the
   * layout means removing its field and constructor parameter too.
   */
  @NonNull
  public final LottieAnimationView lottieWheelStart;

  @NonNull
  public final LottieAnimationView lottieWheelEnd;

  @NonNull
  public final ConstraintLayout layoutWheel;

  @NonNull
  public final ConstraintLayout layoutPrize;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final ShapeableImageView imagePrize;

  @NonNull
  public final AppCompatImageView imageCoin;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final LottieAnimationView lottieSpin;

  @NonNull
  public final LottieAnimationView lottieConfetti;

  @NonNull
  public final LottieAnimationView lottieGlow;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialTextView textAmount;

  @NonNull
  public final MaterialTextView textFooter;

  /**
   * textCounter is an AppCompatTextView while the other texts are MaterialTextView, so it cannot
   * be passed where a MaterialTextView is expected.
   */
  @NonNull
  public final AppCompatTextView textCounter;

  @NonNull
  public final MaterialTextView textLabelOne;

  @NonNull
  public final MaterialTextView textLabelTwo;

  @NonNull
  public final MaterialTextView textLabelThree;

  @NonNull
  public final MaterialTextView textLabelFour;

  @NonNull
  public final MaterialTextView textLabelFive;

  @NonNull
  public final ShapeableImageView imageIconOne;

  @NonNull
  public final ShapeableImageView imageIconTwo;

  @NonNull
  public final ShapeableImageView imageIconThree;

  @NonNull
  public static FortuneWheelDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component, which stays null unless set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FortuneWheelDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root must be non-null when attachToRoot is true. The returned binding always wraps the
    // dialog layout's own root view.
    return ViewDataBinding.inflateInternal(inflater,
        com.obdetra.android.R.layout.dialog_fragment_fortune_wheel, root, attachToRoot, component);
  }
}

/*
 * Holds typed, final references to the views of the fragment_cc_card_control layout, each set once
 * by the constructor. The class is abstract, so it is instantiated through a subclass that passes
 * in every view. Callers obtain it from inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal and casts the result. The toolbar is an included layout, so it
 * is held as its own CommonToolbarBinding rather than as a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentCcCardControlBinding extends ViewDataBinding {
  /**
   * Holds the view passed as the constructor's btnContinue argument.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * A nested binding for the included toolbar layout; getCardToolbar returns this same object.
   */
  @NonNull
  public final CommonToolbarBinding includedContent;

  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final ConstraintLayout layoutBank;

  @NonNull
  public final ConstraintLayout layoutLimit;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutOptions;

  @NonNull
  public final AppCompatImageView imgFirst;

  @NonNull
  public final AppCompatImageView imgSecond;

  @NonNull
  public final AppCompatImageView imgThird;

  @NonNull
  public final AppCompatImageView imgFourth;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat toggleFirst;

  @NonNull
  public final SwitchCompat toggleSecond;

  @NonNull
  public final SwitchCompat toggleThird;

  @NonNull
  public final SwitchCompat toggleFourth;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  /**
   * Each view argument is stored in the field of the same name, except btnContinue;
   * _bindingComponent and _localFieldCount go unchanged to ViewDataBinding.
   */
  protected FragmentCcCardControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnContinue, CommonToolbarBinding includedContent,
      ConstraintLayout layoutSummary, ConstraintLayout layoutDetails, ConstraintLayout layoutBank,
      ConstraintLayout layoutLimit, ConstraintLayout layoutFooter, ConstraintLayout layoutOptions,
      AppCompatImageView imgFirst, AppCompatImageView imgSecond, AppCompatImageView imgThird,
      AppCompatImageView imgFourth, LottieAnimationView animationView, NestedScrollView scrollView,
      SwitchCompat toggleFirst, SwitchCompat toggleSecond, SwitchCompat toggleThird,
      SwitchCompat toggleFourth, AppCompatTextView textFirst, AppCompatTextView textSecond,
      AppCompatTextView textThird, AppCompatTextView textFourth, AppCompatTextView textFifth,
      AppCompatTextView textSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    // The names differ, but btnConfirm and the btnContinue argument are the same view.
    this.btnConfirm = btnContinue;
    this.includedContent = includedContent;
    this.layoutSummary = layoutSummary;
    this.layoutDetails = layoutDetails;
    this.layoutBank = layoutBank;
    this.layoutLimit = layoutLimit;
    this.layoutFooter = layoutFooter;
    this.layoutOptions = layoutOptions;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.imgFourth = imgFourth;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.toggleFirst = toggleFirst;
    this.toggleSecond = toggleSecond;
    this.toggleThird = toggleThird;
    this.toggleFourth = toggleFourth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  /**
   * Uses the component registered with DataBindingUtil.setDefaultComponent, which is null when
   * none was set.
   */
  @NonNull
  public static FragmentCcCardControlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCcCardControlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The inflated view is attached to root only when attachToRoot is true; the cast throws
    // ClassCastException if the binding built for this layout id is of another type.
    return (FragmentCcCardControlBinding) inflateInternal(inflater, com.obdetra.android.R.layout.fragment_cc_card_control, root, attachToRoot, component);
  }

    /** The includedContent view under the name the screens use. */
    public CommonToolbarBinding getCardToolbar() {
        // Returns the stored instance, not a copy, so anything set through it is also seen through
        // includedContent.
        return includedContent;
    }
}

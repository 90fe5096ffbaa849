/*
 * Holds typed references to the views of the fragment_refer_earn_know_more layout: one card, one
 * guideline, nine image views and sixteen text views. The constructor stores each one once in a
 * final field. Callers obtain an instance through the static inflate methods, which go through the
 * data binding library. The abstract class is built only through a subclass that calls the
 * protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class FragmentReferEarnKnowMoreBinding extends ViewDataBinding {
  /**
   * A text view despite its prefix, set from the constructor's titleText parameter.
   */
  @NonNull
  public final AppCompatTextView btnReferYourOffice;

  @NonNull
  public final MaterialCardView card;

  /**
   * A ConstraintLayout guideline, which anchors constraints for other views and draws nothing
   * itself.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Set from the iconFirst parameter, the first of the nine image views.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconFifth;

  @NonNull
  public final AppCompatImageView iconSixth;

  @NonNull
  public final AppCompatImageView iconSeventh;

  @NonNull
  public final AppCompatImageView iconEighth;

  @NonNull
  public final AppCompatImageView iconNinth;

  /**
   * The fifteen labels below are each set from the constructor parameter of the same name, in
   * order.
   */
  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final AppCompatTextView labelFourth;

  @NonNull
  public final AppCompatTextView labelFifth;

  @NonNull
  public final AppCompatTextView labelSixth;

  @NonNull
  public final AppCompatTextView labelSeventh;

  @NonNull
  public final AppCompatTextView labelEighth;

  @NonNull
  public final AppCompatTextView labelNinth;

  @NonNull
  public final AppCompatTextView labelTenth;

  @NonNull
  public final AppCompatTextView labelEleventh;

  @NonNull
  public final AppCompatTextView labelTwelfth;

  @NonNull
  public final AppCompatTextView labelThirteenth;

  @NonNull
  public final AppCompatTextView labelFourteenth;

  @NonNull
  public final AppCompatTextView labelFifteenth;

  /**
   * ViewDataBinding gets the binding component, root and local field count before any field is
   * set, as Java requires of super calls. Each view parameter is then copied into its field. Only
   * titleText and iconFirst are stored under different names.
   */
  protected FragmentReferEarnKnowMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, MaterialCardView card, Guideline guideline,
      AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird,
      AppCompatImageView iconFourth, AppCompatImageView iconFifth, AppCompatImageView iconSixth,
      AppCompatImageView iconSeventh, AppCompatImageView iconEighth, AppCompatImageView iconNinth,
      AppCompatTextView labelFirst, AppCompatTextView labelSecond, AppCompatTextView labelThird,
      AppCompatTextView labelFourth, AppCompatTextView labelFifth, AppCompatTextView labelSixth,
      AppCompatTextView labelSeventh, AppCompatTextView labelEighth, AppCompatTextView labelNinth,
      AppCompatTextView labelTenth, AppCompatTextView labelEleventh, AppCompatTextView labelTwelfth,
      AppCompatTextView labelThirteenth, AppCompatTextView labelFourteenth,
      AppCompatTextView labelFifteenth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReferYourOffice = titleText;
    this.card = card;
    this.guideline = guideline;
    this.imgBack = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.iconSeventh = iconSeventh;
    this.iconEighth = iconEighth;
    this.iconNinth = iconNinth;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
    this.labelSeventh = labelSeventh;
    this.labelEighth = labelEighth;
    this.labelNinth = labelNinth;
    this.labelTenth = labelTenth;
    this.labelEleventh = labelEleventh;
    this.labelTwelfth = labelTwelfth;
    this.labelThirteenth = labelThirteenth;
    this.labelFourteenth = labelFourteenth;
    this.labelFifteenth = labelFifteenth;
  }

  /**
   * Uses the default component from DataBindingUtil and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentReferEarnKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferEarnKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_refer_earn_know_more and returns the concrete binding
    // mapped to it. With attachToRoot true the inflated view is added to root as well as returned.
    return ViewDataBinding.<FragmentReferEarnKnowMoreBinding>inflateInternal(inflater, com.obdetra.android.R.layout.fragment_refer_earn_know_more, root, attachToRoot, component);
  }
}

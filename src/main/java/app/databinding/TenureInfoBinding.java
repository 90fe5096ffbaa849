/*
 * Holds typed references to the views of a tenure info layout as final fields of an abstract
 * ViewDataBinding subclass. It also declares a protected TenureData field, mTenure, for
 * subclasses. The class has no inflate method. An instance comes only through a subclass
 * constructor, which passes each view up to be stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.responses.TenureData;

public abstract class TenureInfoBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, which applies visibility and elevation to all the views it
   * references together.
   */
  @NonNull
  public final Group group;

  /**
   * This and guidelineEnd are guidelines that anchor constraints and draw nothing.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  /**
   * Typed as a plain ImageView, unlike the two AppCompatImageView icons.
   */
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView rateText;

  @NonNull
  public final AppCompatTextView tenureText;

  @NonNull
  public final AppCompatTextView emiText;

  @NonNull
  public final AppCompatTextView dueDateText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Not final and not set by the constructor, so it stays null until assigned outside this class
   * body.
   */
  protected TenureData mTenure;

  /**
   * Hands the component, root and local field count to ViewDataBinding first. Each view argument
   * is then stored in the field of the same name, and mTenure is left untouched.
   */
  protected TenureInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, Guideline guidelineStart, Guideline guidelineEnd, AppCompatImageView iconFirst,
      AppCompatImageView iconSecond, ImageView logoView, ConstraintLayout container,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView amountText,
      AppCompatTextView rateText, AppCompatTextView tenureText, AppCompatTextView emiText,
      AppCompatTextView dueDateText, AppCompatTextView feeText, AppCompatTextView totalText,
      AppCompatTextView noteText, AppCompatTextView labelText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.logoView = logoView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.rateText = rateText;
    this.tenureText = tenureText;
    this.emiText = emiText;
    this.dueDateText = dueDateText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}

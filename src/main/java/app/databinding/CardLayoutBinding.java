/*
 * Holds final references to the views of a card layout: a MaterialCardView, four
 * ConstraintLayouts, eight image views, thirteen text views and three plain Views. It has no
 * inflate method and no binding logic. A concrete subclass locates the views and hands them to the
 * protected constructor, which stores each one exactly once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardLayoutBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * icon1 to icon8 appear in the same numeric order in the constructor, and the subclass must
   * supply them in that order.
   */
  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final AppCompatImageView icon7;

  @NonNull
  public final AppCompatImageView icon8;

  /**
   * All thirteen text fields share one type. Passing two of them in swapped positions compiles but
   * binds the wrong view.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text12;

  @NonNull
  public final AppCompatTextView text13;

  /**
   * dividerTop, dividerBottom and footerDivider are typed only as View, so the subclass may pass
   * any kind of view.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * rowLayout and rowLayoutTwo are separate parameters from headerLayout and contentLayout, even
   * though all four share a type.
   */
  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final ConstraintLayout rowLayoutTwo;

  @NonNull
  public final View footerDivider;

  /**
   * Arguments are matched by position, not by name, so the subclass must pass them in exactly this
   * order. _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
   * tracks.
   */
  protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardContainer, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, AppCompatImageView icon1, AppCompatImageView icon2,
      AppCompatImageView icon3, AppCompatImageView icon4, AppCompatImageView icon5,
      AppCompatImageView icon6, AppCompatImageView icon7, AppCompatImageView icon8,
      AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3,
      AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6,
      AppCompatTextView text7, AppCompatTextView text8, AppCompatTextView text9,
      AppCompatTextView text10, AppCompatTextView text11, AppCompatTextView text12,
      AppCompatTextView text13, View dividerTop, View dividerBottom, ConstraintLayout rowLayout,
      ConstraintLayout rowLayoutTwo, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.rowLayout = rowLayout;
    this.rowLayoutTwo = rowLayoutTwo;
    this.footerDivider = footerDivider;
  }
}

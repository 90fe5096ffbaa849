/*
 * Binds a summary layout with an action button, thirteen value labels and three dividers, grouped
 * in two constraint layouts. The concrete subclass supplies every view through the constructor,
 * which stores each one in a matching final field. Callers reach the views through those fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SummaryBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes its position from the furthest edge among the views it
   * references, so views constrained to it shift as those views grow or shrink.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * valueText1 through valueText13 are filled strictly by argument position, each from the
   * constructor argument of the same number, so the order of a subclass's arguments decides which
   * view each field holds.
   */
  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final AppCompatTextView valueText3;

  @NonNull
  public final AppCompatTextView valueText4;

  @NonNull
  public final AppCompatTextView valueText5;

  @NonNull
  public final AppCompatTextView valueText6;

  @NonNull
  public final AppCompatTextView valueText7;

  @NonNull
  public final AppCompatTextView valueText8;

  @NonNull
  public final AppCompatTextView valueText9;

  @NonNull
  public final AppCompatTextView valueText10;

  @NonNull
  public final AppCompatTextView valueText11;

  @NonNull
  public final AppCompatTextView valueText12;

  @NonNull
  public final AppCompatTextView valueText13;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout contentLayout, MaterialButton actionButton,
      ConstraintLayout detailsLayout, AppCompatTextView valueText1, AppCompatTextView valueText2,
      AppCompatTextView valueText3, AppCompatTextView valueText4, AppCompatTextView valueText5,
      AppCompatTextView valueText6, AppCompatTextView valueText7, AppCompatTextView valueText8,
      AppCompatTextView valueText9, AppCompatTextView valueText10, AppCompatTextView valueText11,
      AppCompatTextView valueText12, AppCompatTextView valueText13, View divider1, View divider2,
      View divider3) {
    // Java requires the super call first; it stores the root view and binding component before any
    // field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.detailsLayout = detailsLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.valueText13 = valueText13;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }
}

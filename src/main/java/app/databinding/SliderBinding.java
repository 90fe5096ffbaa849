/*
 * Binds a slider layout that holds a title, two seek bars and twelve text views. A concrete
 * subclass constructor hands in every view, and each is stored unchanged in a final field. Callers
 * read the seek bars and numbered labels through these fields; the class itself sets no values or
 * listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SliderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout sliderContainer;

  /**
   * The two seek bars are separate views and nothing here links their positions, so any rule
   * keeping one below the other must live in the code that listens to them.
   */
  @NonNull
  public final AppCompatSeekBar minSeekBar;

  @NonNull
  public final AppCompatSeekBar maxSeekBar;

  /**
   * Each textViewN is assigned from the constructor argument of the same number, so swapping
   * arguments in a subclass call swaps the labels without any error.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final View divider;

  protected SliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatTextView titleText, ConstraintLayout sliderContainer,
      AppCompatSeekBar minSeekBar, AppCompatSeekBar maxSeekBar, AppCompatTextView textView1,
      AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
      AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
      AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10,
      AppCompatTextView textView11, AppCompatTextView textView12, View divider) {
    // Passing _localFieldCount up lets ViewDataBinding size its tracking of the observable fields
    // the layout's expressions use; the subclass supplies the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.sliderContainer = sliderContainer;
    this.minSeekBar = minSeekBar;
    this.maxSeekBar = maxSeekBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.divider = divider;
  }
}

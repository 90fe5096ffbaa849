/*
 * Holds references to a filter panel's views: four chips in a ChipGroup, an apply button in a
 * footer, title and subtitle text and a divider. It has only a protected constructor and no
 * inflate method, so a subclass must supply every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class ChipFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final Chip chipFirst;

  @NonNull
  public final Chip chipSecond;

  @NonNull
  public final Chip chipThird;

  @NonNull
  public final Chip chipFourth;

  /**
   * Selection rules such as single choice come from the ChipGroup's own settings; this binding
   * sets none of them.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Each argument goes into the final field of the same name, and the chip order from first to
   * fourth is fixed by parameter position.
   */
  protected ChipFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyButton, Chip chipFirst, Chip chipSecond, Chip chipThird, Chip chipFourth,
      ChipGroup chipGroup, ConstraintLayout container, ConstraintLayout footer,
      MaterialTextView titleText, MaterialTextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.chipFirst = chipFirst;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.chipFourth = chipFourth;
    this.chipGroup = chipGroup;
    this.container = container;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}

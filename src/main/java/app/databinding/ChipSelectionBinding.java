/*
 * Holds fixed references to the views of one chip-selection layout (a button, three chips, a chip
 * group, a scroll view, a constraint layout and three text views), so callers reach each view
 * through a field instead of a lookup. Only a subclass can create it, by handing the inflated root
 * and every view to the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class ChipSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Chip chipFirst;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipSecond;

  @NonNull
  public final Chip chipThird;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  protected ChipSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, Chip chipFirst, ChipGroup chipGroup, Chip chipSecond, Chip chipThird,
      ConstraintLayout container, NestedScrollView scrollView, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView footerText) {
    // The superclass constructor must run before any field is set; each view is then stored once,
    // so fields never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.chipFirst = chipFirst;
    this.chipGroup = chipGroup;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.container = container;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}

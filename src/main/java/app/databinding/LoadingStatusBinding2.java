/*
 * Holds typed references to a status layout made of three ConstraintLayout roots, an icon, a badge
 * icon, a circular progress indicator and four text views. The views arrive only through the
 * protected constructor. The final fields it assigns are declared after it, which Java allows
 * because declaration order does not affect assignment in a constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class LoadingStatusBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final ConstraintLayout rootA;

  @NonNull
  public final ConstraintLayout rootB;

  @NonNull
  public final ConstraintLayout rootC;

  /**
   * Arguments are positional, and their order matches neither the field declarations nor, for the
   * icon, the field name, so a subclass must pass them in exactly this sequence.
   */
  protected LoadingStatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootA, ConstraintLayout rootB, ConstraintLayout rootC,
      AppCompatImageView icon, CircularProgressIndicator progress,
      AppCompatImageView badgeIcon, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView valueText,
      AppCompatTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootA = rootA;
    this.rootB = rootB;
    this.rootC = rootC;
    // The icon argument is stored as iconView.
    this.iconView = icon;
    this.progress = progress;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;
}

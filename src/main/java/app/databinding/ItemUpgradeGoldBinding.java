/*
 * Wraps the inflated item_upgrade_gold row and exposes its views as final fields that callers read
 * after inflation. Callers use inflate, which passes the default binding component to
 * inflateInternal. That method asks ViewDataBinding to inflate this layout and casts the result to
 * this type. The concrete subclass then runs the constructor, which stores the views it is given
 * and finds three more by id under the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Base binding class for {@code R.layout.item_upgrade_gold}.
 */
public abstract class ItemUpgradeGoldBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout goldCard;

  @NonNull
  public final ConstraintLayout clUnlockNextLevel;

  @NonNull
  public final Group benefitsGroup;

  @NonNull
  public final AppCompatImageView iconBadge;

  @NonNull
  public final AppCompatImageView iconCheck;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final AppCompatImageView iconStar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView imgOverlay;

  /**
   * Views arrive by position from the concrete subclass, and the goldLayout argument is stored in
   * clUnlockNextLevel, so that parameter and its field have different names.
   */
  protected ItemUpgradeGoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout goldCard, ConstraintLayout goldLayout, Group benefitsGroup,
      AppCompatImageView iconBadge, AppCompatImageView iconCheck, AppCompatImageView iconArrow,
      AppCompatImageView iconStar, ProgressBar progressBar, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView priceText) {
    // Java requires this call first; ViewDataBinding keeps the root and the component and takes
    // _localFieldCount as the number of observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.goldCard = goldCard;
    this.clUnlockNextLevel = goldLayout;
    this.benefitsGroup = benefitsGroup;
    this.iconBadge = iconBadge;
    this.iconCheck = iconCheck;
    this.iconArrow = iconArrow;
    this.iconStar = iconStar;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    // Looked up in the inflated row: no subclass passes these three.
    this.groupProgress = _root.findViewById(R.id.groupProgress);
    this.ivLock = _root.findViewById(R.id.ivLock);
    this.imgOverlay = _root.findViewById(R.id.img_overlay);
  }

  @NonNull
  public static ItemUpgradeGoldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, so callers need not supply one.
    return inflateInternal(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpgradeGoldBinding inflateInternal(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only because the binding created for this layout id extends this class.
    return (ItemUpgradeGoldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_upgrade_gold, root, attachToRoot, component);
  }
}

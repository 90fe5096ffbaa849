package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of item_milestone: a button, two containers, four icons, a list, two dividers
 * and four text views. Each field is final and set once.
 */
public abstract class ItemMilestoneBinding extends ViewDataBinding {
  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.button.MaterialButton btnAction;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatImageView ivRailTrackStart;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatImageView ivRailTrackStatus;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatImageView ivUnlock;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public android.view.View trackGrey;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public android.view.View trackTeal;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.textview.MaterialTextView tvClaimNow;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.textview.MaterialTextView tvCoinEarned;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.textview.MaterialTextView tvCoinNumber;

  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.textview.MaterialTextView tvMilestoneName;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final RecyclerView milestoneList;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Views are passed by position. Swapping two of the same type, such as icon1 and icon2 or label
   * and value, still compiles and binds the wrong view.
   */
  protected ItemMilestoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout topContainer, ConstraintLayout bottomContainer,
      AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3,
      AppCompatImageView icon4, RecyclerView milestoneList, View topDivider, View bottomDivider,
      AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView label,
      AppCompatTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.milestoneList = milestoneList;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.value = value;
  }

  @NonNull
  public static ItemMilestoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMilestoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_milestone, root, attachToRoot, component);
  }
}

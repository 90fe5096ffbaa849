/*
 * Data binding class for the item_more_menu row, holding its views and a MenuData variable.
 * setMenuData is abstract, and the concrete binding returned by inflateInternal supplies it.
 * getMenuData returns whatever the protected menuData field holds; nothing in this class writes
 * that field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.obdetra.android.models.MenuData;

public abstract class ItemMoreMenuBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivArrow;

  /** The same arrow, under the name the settings menu rotates it by. */
  @NonNull
  public final AppCompatImageView imgMenuNext;

  @NonNull
  public final RecyclerView rvMoreMenuNested;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final View viewDivider;

  /**
   * Starts as null, and this class never assigns it.
   */
  protected MenuData menuData;

  protected ItemMoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, AppCompatImageView ivIcon, AppCompatImageView ivArrow,
      RecyclerView rvMenu, SwitchCompat switchToggle, AppCompatTextView tvLabel, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // clTop is the view passed as layoutRoot.
    this.clTop = layoutRoot;
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    // ivArrow and imgMenuNext hold the same view, so a rotation set through one shows through the
    // other.
    this.imgMenuNext = ivArrow;
    // rvMoreMenuNested is the RecyclerView passed as rvMenu; nothing here gives it an adapter or
    // layout manager.
    this.rvMoreMenuNested = rvMenu;
    this.switchToggle = switchToggle;
    this.tvLabel = tvLabel;
    this.viewDivider = viewDivider;
  }

  public abstract void setMenuData(MenuData menuData);

  public MenuData getMenuData() {
    return menuData;
  }

  @NonNull
  public static ItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Returns the concrete binding for the fixed layout item_more_menu; attachToRoot decides
    // whether the row is added to root.
    return ViewDataBinding.<ItemMoreMenuBinding>inflateInternal(inflater, R.layout.item_more_menu, root, attachToRoot, component);
  }
}

/*
 * Holds typed references to the views of the level-upgrade fragment layout and inflates that
 * layout through the data-binding runtime. A caller uses inflate, which adds the default binding
 * component and hands off to inflateWithComponent. That method has ViewDataBinding.inflateInternal
 * inflate the layout and build an instance of a concrete subclass, whose call to the constructor
 * here fills these fields once. cardToolbar is itself a nested binding for an included layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public abstract class LevelUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final EngagementToolbarBinding cardToolbar;

  @NonNull
  public final ConstraintLayout clLevelGoals;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Each view argument is stored in the field at the same position, and the fields are final, so
   * the references stay fixed for the binding's lifetime. _localFieldCount goes to
   * ViewDataBinding, which sizes its per-variable observer tracking from it.
   */
  protected LevelUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, EngagementToolbarBinding header, ConstraintLayout contentLayout,
      ConstraintLayout emptyLayout, RecyclerView recyclerView, ScrollView scrollView,
      ShimmerFrameLayout shimmerLayout, AppCompatTextView titleText, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCta = button;
    this.cardToolbar = header;
    this.clLevelGoals = contentLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerViewContainer = shimmerLayout;
    this.titleText = titleText;
    this.pager = pager;
  }

  @NonNull
  public static LevelUpgradeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, or
    // null if none was set; either value is passed on unchanged.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LevelUpgradeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // A non-null root supplies layout params for the inflated tree, and attachToRoot true also
    // adds the tree to root. With a null root, no parent layout params are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_level_upgrade, root, attachToRoot, bindingComponent);
  }

}

/*
 * Holds typed references to the views of a web tile layout (a card, a constraint layout, a linear
 * layout, a plain view and a shimmer container) and builds the binding by inflating that layout
 * through the data binding runtime. The three-argument inflate forwards to the four-argument form
 * with the default binding component, and that form passes the layout id to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class DynamicTileWebBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout clWebView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View view;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  protected DynamicTileWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ConstraintLayout container, ShimmerFrameLayout shimmerLayout,
      View divider, LinearLayout content) {
    // The superclass keeps the root view and the count of observable fields. The child views are
    // then stored by position, not by name: the parameter called container lands in clWebView,
    // shimmerLayout in shimmerContainer and divider in view.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.clWebView = container;
    this.shimmerContainer = shimmerLayout;
    this.view = divider;
    this.content = content;
  }

  @NonNull
  public static DynamicTileWebBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicTileWebBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DynamicTileWebBinding>inflateInternal(inflater, R.layout.item_dynamic_tile_web, root, attachToRoot, component);
  }
}

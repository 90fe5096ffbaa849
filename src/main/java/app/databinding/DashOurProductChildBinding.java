/*
 * Binding for the product child item layout: `inflate` hands
 * `R.layout.item_dash_our_product_child` to the data binding library, which builds the view tree
 * and returns a concrete subclass. That subclass's constructor receives the card, two icons and
 * label and stores them in the public final fields for callers to fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class DashOurProductChildBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final AppCompatTextView labelView;

  /**
   * `_localFieldCount` goes to `ViewDataBinding` unchanged; each view argument is stored as given,
   * so the fields point at views inside `_root`.
   */
  protected DashOurProductChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardRoot, AppCompatImageView iconLeft, AppCompatImageView iconRight,
      AppCompatTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.labelView = labelView;
  }

  @NonNull
  public static DashOurProductChildBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default `DataBindingComponent`, which is null unless one was set
    // through `DataBindingUtil.setDefaultComponent`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashOurProductChildBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DashOurProductChildBinding>inflateInternal(inflater, R.layout.item_dash_our_product_child, root, attachToRoot, component);
  }
}

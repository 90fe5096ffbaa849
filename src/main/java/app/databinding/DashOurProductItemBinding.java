/*
 * Holds direct references to the views of the item_dash_our_product layout, so callers reach them
 * without lookups. The three-argument inflate supplies the default data binding component and
 * defers to the four-argument form, where ViewDataBinding.inflateInternal builds the concrete
 * binding whose constructor sets these final fields once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class DashOurProductItemBinding extends ViewDataBinding {
  /** The view with id shimmer_container, under the name the screens use. */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;


  @NonNull
  public final MaterialCardView productCard;

  @NonNull
  public final RecyclerView rvOurProducts;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView productTitle;

  protected DashOurProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView productCard, RecyclerView productList, ShimmerFrameLayout shimmerLayout,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // shimmerContainer and shimmerLayout receive the same argument, so both name one view, and
    // starting or stopping the shimmer through either affects the other.
    this.shimmerContainer = shimmerLayout;
    this.productCard = productCard;
    this.rvOurProducts = productList;
    this.shimmerLayout = shimmerLayout;
    this.productTitle = title;
  }

  @NonNull
  public static DashOurProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the component set globally through DataBindingUtil, then defers to the
    // four-argument form, which does the inflating.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashOurProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal is generic, so its result is typed as this class by the declared return
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dash_our_product, root, attachToRoot, component);
  }
}

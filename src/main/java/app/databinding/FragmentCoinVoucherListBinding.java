/*
 * Gives typed access to the views of the fragment_coin_voucher_list layout: a container, a back
 * icon, a progress bar, a recycler view, a shimmer placeholder and an empty-state text. inflate
 * passes the layout id to the data binding library, whose concrete subclass hands the views to the
 * protected constructor in parameter order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentCoinVoucherListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoCashback;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvObneNia;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final AppCompatTextView txtEmpty;

  /**
   * Four parameters are stored under different field names, so callers must use the field name.
   * rootLayout becomes clNoCashback, progressBar becomes pbLoading, recyclerVoucher becomes
   * rvObneNia and shimmerLayout becomes shimmerViewContainer.
   */
  protected FragmentCoinVoucherListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView imgBack,
      ProgressBar progressBar, RecyclerView recyclerVoucher, ShimmerFrameLayout shimmerLayout,
      AppCompatTextView txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoCashback = rootLayout;
    this.imgBack = imgBack;
    this.pbLoading = progressBar;
    this.rvObneNia = recyclerVoucher;
    this.shimmerViewContainer = shimmerLayout;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  public static FragmentCoinVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload below shows how root and attachToRoot are
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoinVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCoinVoucherListBinding>inflateInternal(inflater, R.layout.fragment_coin_voucher_list, root, attachToRoot, component);
  }
}

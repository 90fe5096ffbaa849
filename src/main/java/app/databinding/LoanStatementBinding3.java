/*
 * Binds the loan-statement activity layout, exposing its frame container and an included shimmer
 * layout as a nested binding. inflate takes no parent: it forwards the default binding component
 * to inflateWithComponent, which inflates the layout detached (null root, not attached), so the
 * caller must install the root view itself, for example with setContentView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class LoanStatementBinding3 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShimmerContainerBinding shimmerView;

  /**
   * Arguments are matched by position, not name: the one named toolbar becomes shimmerView.
   */
  protected LoanStatementBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ShimmerContainerBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.shimmerView = toolbar;
  }

  @NonNull
  public static LoanStatementBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoanStatementBinding3 inflateWithComponent(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_loan_statement, null, false, bindingComponent);
  }

}

/*
 * Holds typed references to the views of the top-up loan dashboard tile, so callers reach them
 * without looking up ids. The two inflate methods create it from the item_dash_top_up_loan layout
 * through the data binding runtime. The protected constructor stores each view it is given in a
 * final field. One button and the root view are each exposed under two field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class ItemDashTopUpLoanBinding extends ViewDataBinding {
  /** The view with id btn_details_report, under the name the screens use. */
  @NonNull
  public final AppCompatButton btnDetailsReport;

  /** The whole tile (the layout's root view), under the name the adapter taps. */
  @NonNull
  public final android.view.View topUpLoan;


  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View viewDivider;

  /**
   * Receives the views already found in the inflated layout; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected ItemDashTopUpLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAction, ConstraintLayout layoutContainer, AppCompatImageView ivIcon,
      AppCompatImageView ivArrow, AppCompatImageView ivBadge, ConstraintLayout layoutDetails,
      AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvAmount,
      AppCompatTextView tvDate, AppCompatTextView tvStatus, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // btnDetailsReport and btnAction are one object, so a listener or text set through either name
    // replaces what was set through the other.
    this.btnDetailsReport = btnAction;
    // topUpLoan is the same root handed to the superclass, not a child found by id.
    this.topUpLoan = _root;
    this.btnAction = btnAction;
    this.layoutContainer = layoutContainer;
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.ivBadge = ivBadge;
    this.layoutDetails = layoutDetails;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemDashTopUpLoanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes on whatever component DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDashTopUpLoanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the fixed layout item_dash_top_up_loan and returns the binding for
    // its root; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ItemDashTopUpLoanBinding>inflateInternal(inflater, R.layout.item_dash_top_up_loan, root, attachToRoot, component);
  }
}

/*
 * Holds typed references to the views of the item_dash_repayment layout and the repayment tile
 * model bound to it. The static inflate methods inflate that layout through the data binding
 * runtime, and the constructor stores each view it receives. Two of those views are each reachable
 * under two field names. Callers set the model through setRepaymentTile, which a subclass
 * implements, and read it back through getRepaymentTile.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.RepaymentTileBody;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class RepaymentTileBinding extends ViewDataBinding {
  /** The auto-debit tick (img_auto_debit_tick), under the name the repayment tile sets. */
  @NonNull
  public final AppCompatImageView imgAutoDebit;

  /** The view with id shimmer_container, under the name the screens use. */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;


  /**
   * Receives the repaymentCard constructor argument, so the field name and the parameter name
   * differ.
   */
  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView txtRepayNow;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The model handed to the binding, kept protected so that the subclass implementing
   * setRepaymentTile can store it; this constructor never sets it, so it starts as null.
   */
  protected RepaymentTileBody repaymentTile;

  protected RepaymentTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView repaymentCard, MaterialCardView detailsCard, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, Guideline guideline, AppCompatImageView iconView,
      ShimmerFrameLayout shimmerLayout, AppCompatTextView titleText, AppCompatTextView amountText,
      AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView labelText,
      AppCompatTextView valueText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // shimmerContainer and shimmerLayout point at the same view, as imgAutoDebit and iconView do
    // on the next line, so a change made through one name shows through the other.
    this.shimmerContainer = shimmerLayout;
    this.imgAutoDebit = iconView;
    this.cardMain = repaymentCard;
    this.detailsCard = detailsCard;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.guideline = guideline;
    this.iconView = iconView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.labelText = labelText;
    // The valueText argument is stored as txtRepayNow, and no field keeps the name valueText.
    this.txtRepayNow = valueText;
    this.footerText = footerText;
  }

  /**
   * getRepaymentTile returns only what the implementing subclass stores in repaymentTile.
   */
  public abstract void setRepaymentTile(RepaymentTileBody repaymentTile);

  public RepaymentTileBody getRepaymentTile() {
    return repaymentTile;
  }

  @NonNull
  public static RepaymentTileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepaymentTileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<RepaymentTileBinding>inflateInternal(inflater, R.layout.item_dash_repayment, root, attachToRoot, component);
  }
}

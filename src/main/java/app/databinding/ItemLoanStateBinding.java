/*
 * Binds one loan row to a Loan value. The row holds an icon, title, subtitle, amount, date,
 * status, EMI, tenure and interest texts and a divider. The static inflate methods build the row
 * from the item_loan_state_loan layout. setLoan, which a concrete subclass implements, stores the
 * loan and shows it in those views, and getLoan returns the stored value.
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
import com.obdetra.android.models.responses.Loan;

public abstract class ItemLoanStateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView emiText;

  @NonNull
  public final AppCompatTextView tenureText;

  @NonNull
  public final AppCompatTextView interestText;

  @NonNull
  public final View dividerView;

  /**
   * Null until a loan has been stored; it is protected so the implementing subclass can write it
   * and getLoan can read it.
   */
  protected Loan mLoan;

  protected ItemLoanStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView statusText,
      AppCompatTextView emiText, AppCompatTextView tenureText, AppCompatTextView interestText,
      View dividerView) {
    // Each view argument is stored in the field of the same name, in constructor order, after
    // ViewDataBinding has taken the root and binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.emiText = emiText;
    this.tenureText = tenureText;
    this.interestText = interestText;
    this.dividerView = dividerView;
  }

  public abstract void setLoan(Loan loan);

  public Loan getLoan() {
    return mLoan;
  }

  @NonNull
  public static ItemLoanStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form always uses DataBindingUtil's default component; callers that need
    // another component must call the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoanStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // attachToRoot decides whether the inflated row is added to root; with false, root only
    // provides layout parameters for the row.
    return inflateInternal(inflater, R.layout.item_loan_state_loan, root, attachToRoot, bindingComponent);
  }
}

/*
 * Binds one auto-debit row, made of a setup button, an info icon, title, amount, date, status and
 * detail texts and a divider, to an AutoDebitDetails value. Callers inflate the row layout through
 * the static inflate methods. They then pass the details to setAutoDebitDetails, whose subclass
 * implementation fills the views. getAutoDebitDetails returns whatever value is stored at that
 * moment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.AutoDebitDetails;
import com.google.android.material.button.MaterialButton;

public abstract class ItemAutoDebitBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSetupAutoDebit;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final View dividerView;

  protected AutoDebitDetails mAutoDebitDetails;

  protected ItemAutoDebitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ImageView iconView, AppCompatTextView titleText,
      AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView statusText,
      AppCompatTextView detailText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameters actionButton and iconView are stored as btnSetupAutoDebit and imgInfo; the
    // other views keep their parameter names.
    this.btnSetupAutoDebit = actionButton;
    this.imgInfo = iconView;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.dividerView = dividerView;
  }

  public abstract void setAutoDebitDetails(AutoDebitDetails autoDebitDetails);

  /**
   * Returns null until a subclass has stored a value in mAutoDebitDetails.
   */
  public AutoDebitDetails getAutoDebitDetails() {
    return mAutoDebitDetails;
  }

  @NonNull
  public static ItemAutoDebitBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so the
    // same row layout is used either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAutoDebitBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates the item_instant_cash_auto_debit layout. When attachToRoot is true the row is added
    // to root; when it is false, root only supplies layout parameters and the caller adds the row.
    return inflateInternal(inflater, R.layout.item_instant_cash_auto_debit, root, attachToRoot, bindingComponent);
  }
}

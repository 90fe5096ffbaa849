/*
 * Binding for a payment mode row with an input field, an icon and three text views, plus a
 * protected `PaymentModes` reference for the data the row shows. It declares no `inflate` method,
 * so instances come from a subclass constructor, which stores the five views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.responses.PaymentModes;

public abstract class PaymentModeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView amountView;

  /**
   * Starts null; being protected and not assigned in this class, it is set only by subclass code.
   */
  protected PaymentModes mPaymentModes;

  protected PaymentModeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editInput, AppCompatImageView iconView, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatTextView amountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
  }
}

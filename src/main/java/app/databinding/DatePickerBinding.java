/*
 * Holds references to a date dialog's views: a framework DatePicker, confirm and cancel buttons, a
 * title and a divider inside a container. Only the protected constructor is present, so instances
 * come from subclasses that pass every view.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DatePickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The framework DatePicker counts months from 0 to 11, so reading getMonth() for March gives 2.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  /**
   * Arguments map one to one onto the fields of the same name, in this order.
   */
  protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MaterialButton confirmButton, MaterialButton cancelButton,
      ConstraintLayout rootView, DatePicker datePicker, AppCompatTextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.titleText = titleText;
    this.divider = divider;
  }
}

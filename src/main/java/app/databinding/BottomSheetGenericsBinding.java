/*
 * Holds references to the views of the bottomsheet_generics layout: a title and subtitle, content
 * and footer containers, a divider, and a positive and a negative button. Instances come from
 * inflate, which inflates that layout through ViewDataBinding and returns the binding typed as
 * this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class BottomSheetGenericsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Parameter names differ from the fields they fill: primaryButton is stored in btnPositive and
   * secondaryButton in btnNegative. Callers must pass arguments in parameter order, not field
   * order, and the two MaterialButton arguments can be swapped without a compile error.
   */
  protected BottomSheetGenericsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialButton primaryButton, MaterialButton secondaryButton,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnPositive = primaryButton;
    this.btnNegative = secondaryButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @NonNull
  public static BottomSheetGenericsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's process-wide default component, so callers without a component of
    // their own can use this overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetGenericsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the sheet's root detached, and its XML layout
    // attributes are not resolved against any parent during inflation.
    return ViewDataBinding.<BottomSheetGenericsBinding>inflateInternal(inflater, R.layout.bottomsheet_generics, null, false, component);
  }
}

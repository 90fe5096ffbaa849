/*
 * Binds a confirmation bottom sheet that has yes and no radio buttons, their radio group, four
 * text views, a continue button and two dividers, and provides factories to inflate it. inflate
 * with only an inflater forwards the default component to the component variant. That variant
 * inflates bottomsheet_suspend_bank_confimation detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class SuspendBankSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final MaterialRadioButton yesRadio;

  @NonNull
  public final MaterialRadioButton noRadio;

  /**
   * RadioGroup keeps at most one RadioButton checked among its direct children, so whether
   * yesRadio and noRadio exclude each other depends on their placement under this group in the
   * layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  protected SuspendBankSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MaterialButton continueButton, ConstraintLayout optionsContainer,
      MaterialRadioButton yesRadio, MaterialRadioButton noRadio, RadioGroup radioGroup,
      AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, View divider1, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.continueButton = continueButton;
    this.optionsContainer = optionsContainer;
    this.yesRadio = yesRadio;
    this.noRadio = noRadio;
    this.radioGroup = radioGroup;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @NonNull
  public static SuspendBankSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the binding component registered with DataBindingUtil.setDefaultComponent, which is
    // null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  @NonNull
  public static SuspendBankSheetBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent and attach false, the returned root is not yet in any view hierarchy, and its
    // layout parameters are not resolved against a parent; the caller must add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_suspend_bank_confimation, null, false, component);
  }
}

/*
 * Binds bottomsheet_salary_input to typed final fields: a title, a subtitle, a salary text field,
 * a nested terms binding, a divider and a confirm button. inflate takes no parent and passes the
 * default component to inflateInternal, which inflates unattached and returns the generated
 * subclass. The caller then places the root view where it is shown.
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
import android.widget.EditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SalaryInputSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmSalary;

  /**
   * A nested TermsBinding rather than a checkbox view, so its widgets are reached through that
   * binding's own fields.
   */
  @NonNull
  public final TermsBinding cbIncomeConsent;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as plain EditText although the constructor receives a TextInputEditText, so callers
   * needing TextInputEditText methods must cast.
   */
  @NonNull
  public final EditText etSalary;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  protected SalaryInputSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, MaterialButton actionButton, TermsBinding termsBinding,
      ConstraintLayout contentLayout, TextInputEditText inputField, TextInputLayout inputLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.btnConfirmSalary = actionButton;
    this.cbIncomeConsent = termsBinding;
    this.contentLayout = contentLayout;
    // The TextInputEditText argument is widened to EditText with no conversion, so the field holds
    // the same instance.
    this.etSalary = inputField;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @NonNull
  public static SalaryInputSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SalaryInputSheetBinding inflateInternal(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent means layout_ attributes on the XML root take effect only once the caller adds
    // the view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_salary_input, null, false, component);
  }
}

/*
 * Data-binding holder for the salary_input_layout screen. It holds a salary entry field, a confirm
 * button, a question and greeting text, and two nested bindings: a TermsBinding and an
 * ErrorMessageBinding. The binding machinery passes views to the constructor by position, and the
 * constructor stores them under field names that sometimes differ from the parameter names. A
 * QueAnsList is bound through setQueAns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.QueAnsList;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class SalaryInputLayoutBinding extends ViewDataBinding {
  // variables
  protected QueAnsList m_queAns;

  // views
  @NonNull
  public final MaterialButton btnConfirmSalary;

  /**
   * This field is a nested binding object, not a view. Reach the views it holds through its own
   * fields.
   */
  @NonNull
  public final TermsBinding cbIncomeConsent;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView inputCard;

  @NonNull
  public final TextInputEditText etSalary;

  @NonNull
  public final AppCompatImageView overlayImage;

  @NonNull
  public final TextInputLayout answerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is also a nested binding rather than a view, and it is stored as passed in.
   */
  @NonNull
  public final ErrorMessageBinding includedHeader;

  @NonNull
  public final MaterialTextView greetingText;

  @NonNull
  public final MaterialTextView questionText;

  /**
   * No getter for m_queAns is declared here. The concrete binding decides how the value is stored
   * and shown.
   */
  public abstract void setQueAns(@Nullable QueAnsList queAns);

  /**
   * Parameters map to fields by position, not by name: submitButton becomes btnConfirmSalary,
   * includedFooter becomes cbIncomeConsent, and answerInput becomes etSalary. Keep the parameter
   * order in step with the callers that construct this binding.
   */
  protected SalaryInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, TermsBinding includedFooter, ConstraintLayout rootView,
      CardView inputCard, TextInputEditText answerInput, AppCompatImageView overlayImage,
      TextInputLayout answerLayout, NestedScrollView scrollView, ErrorMessageBinding includedHeader,
      MaterialTextView greetingText, MaterialTextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmSalary = submitButton;
    this.cbIncomeConsent = includedFooter;
    this.rootView = rootView;
    this.inputCard = inputCard;
    this.etSalary = answerInput;
    this.overlayImage = overlayImage;
    this.answerLayout = answerLayout;
    this.scrollView = scrollView;
    this.includedHeader = includedHeader;
    this.greetingText = greetingText;
    this.questionText = questionText;
  }

  @NonNull
  public static SalaryInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SalaryInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates salary_input_layout and casts the result, so that layout must produce this binding
    // type.
    return (SalaryInputLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.salary_input_layout, root, attachToRoot, component);
  }
}

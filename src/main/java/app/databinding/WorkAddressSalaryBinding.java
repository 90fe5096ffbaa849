/*
 * Binds the work-address and salary form layout, exposing its buttons, input fields, containers,
 * text views and several nested bindings for included layouts. Most references arrive as
 * constructor arguments from the concrete subclass that the data-binding runtime builds during
 * inflate. A further group is resolved afterwards by searching the root view by id. inflate
 * supplies the default binding component and defers to inflateWithComponent, which inflates the
 * layout into or beside the given root. Once the constructor returns, every field is fixed for the
 * life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class WorkAddressSalaryBinding extends ViewDataBinding {
  /**
   * Nested binding for an included layout; its own views are reached through it rather than
   * directly from this class. It receives the constructor argument named buttonBar.
   */
  @NonNull
  public final ErrorMessageBinding addressValidationErrorMsg;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton editButton;

  /**
   * Receives the constructor argument named deleteButton, since assignment is by position.
   */
  @NonNull
  public final MaterialButton btnSalaried;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * The six cl*Container fields from here take, in order, the constructor arguments
   * workAddressLayout, salaryLayout, toggleLayout, employerLayout, incomeLayout and tenureLayout.
   */
  @NonNull
  public final ConstraintLayout clEmpTypeContainer;

  @NonNull
  public final ConstraintLayout clEmploymentContainer;

  @NonNull
  public final ConstraintLayout clPostPanOneContainer;

  @NonNull
  public final ConstraintLayout clRelationContainer;

  @NonNull
  public final ConstraintLayout clRelationTypeContainer;

  @NonNull
  public final ConstraintLayout clSalaryContainer;

  @NonNull
  public final ConstraintLayout addressLayout;

  /**
   * etCity through etSalary take, in order, the arguments nameEdit, emailEdit, phoneEdit,
   * salaryEdit and addressEdit, so each field holds whatever view the caller passed in that slot.
   */
  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etCompleteAddress;

  @NonNull
  public final TextInputEditText etOfficeArea;

  @NonNull
  public final TextInputEditText etSalary;

  @NonNull
  public final TextInputEditText pincodeEdit;

  /**
   * Receives the argument named fab.
   */
  @NonNull
  public final FloatingActionButton fabOption;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout salaryInputLayout;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final TextInputLayout landmarkLayout;

  /**
   * Nested binding passed in as the header argument.
   */
  @NonNull
  public final ContentLayoutBinding loadingView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Binding for an included shimmer layout, passed in by the caller; it is separate from the
   * nullable shimmer field that is looked up by id further down.
   */
  @NonNull
  public final IncludedShimmerBinding loader;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * Holds the argument passed as primaryLabel.
   */
  @NonNull
  public final MaterialTextView tvSearchWorkAddress;

  @NonNull
  public final MaterialTextView secondaryLabel;

  // Looked up by id in the constructor.
  @NonNull
  public final MaterialButton btnSelfEmp;

  @NonNull
  public final MaterialButton btnOther;

  @NonNull
  public final MaterialButton btnStudent;

  @NonNull
  public final MaterialButton btnDoctor;

  @NonNull
  public final MaterialButton btnSingle;

  @NonNull
  public final MaterialButton btnMarried;

  @NonNull
  public final MaterialButton btnDivorced;

  @NonNull
  public final MaterialButton btnWidowed;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clWorkAddrContainer;

  @NonNull
  public final TextInputEditText etWorkPincode;

  public final IncludedShimmerBinding shimmer;

  /**
   * Every argument is stored by position, so this order must match the order in which the subclass
   * passes views. Renaming a parameter changes nothing, but reordering one swaps fields.
   * _localFieldCount is forwarded to ViewDataBinding to size its observer tracking.
   */
  protected WorkAddressSalaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorMessageBinding buttonBar, MaterialButton saveButton, MaterialButton nextButton,
      MaterialButton addButton, MaterialButton editButton, MaterialButton deleteButton,
      MaterialButton cancelButton, MaterialButton doneButton, MaterialButton skipButton,
      MaterialButton retryButton, MaterialButton applyButton, ConstraintLayout workAddressLayout,
      ConstraintLayout salaryLayout, ConstraintLayout toggleLayout,
      ConstraintLayout employerLayout, ConstraintLayout incomeLayout,
      ConstraintLayout tenureLayout, ConstraintLayout addressLayout, TextInputEditText nameEdit,
      TextInputEditText emailEdit, TextInputEditText phoneEdit, TextInputEditText salaryEdit,
      TextInputEditText addressEdit, TextInputEditText pincodeEdit, FloatingActionButton fab,
      TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout,
      TextInputLayout salaryInputLayout, TextInputLayout addressInputLayout,
      TextInputLayout landmarkLayout, ContentLayoutBinding header,
      NestedScrollView scrollView, LinearProgressIndicator progressIndicator,
      IncludedShimmerBinding loader, View divider, RelativeLayout relativeLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView hintText,
      AppCompatTextView errorText, MaterialTextView primaryLabel, MaterialTextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressValidationErrorMsg = buttonBar;
    this.saveButton = saveButton;
    this.nextButton = nextButton;
    this.addButton = addButton;
    this.editButton = editButton;
    this.btnSalaried = deleteButton;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.skipButton = skipButton;
    this.retryButton = retryButton;
    this.applyButton = applyButton;
    this.clEmpTypeContainer = workAddressLayout;
    this.clEmploymentContainer = salaryLayout;
    this.clPostPanOneContainer = toggleLayout;
    this.clRelationContainer = employerLayout;
    this.clRelationTypeContainer = incomeLayout;
    this.clSalaryContainer = tenureLayout;
    this.addressLayout = addressLayout;
    this.etCity = nameEdit;
    this.etCompanyName = emailEdit;
    this.etCompleteAddress = phoneEdit;
    this.etOfficeArea = salaryEdit;
    this.etSalary = addressEdit;
    this.pincodeEdit = pincodeEdit;
    this.fabOption = fab;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.salaryInputLayout = salaryInputLayout;
    this.addressInputLayout = addressInputLayout;
    this.landmarkLayout = landmarkLayout;
    this.loadingView = header;
    this.scrollView = scrollView;
    this.progressIndicator = progressIndicator;
    this.loader = loader;
    this.divider = divider;
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.tvSearchWorkAddress = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    // These lookups run after super() has recorded _root, and they search the whole tree under it.
    // findViewById returns null when no view has the id, and then the field holds null. A view of
    // another class under that id fails the cast to the field type with a ClassCastException.
    this.btnSelfEmp = _root.findViewById(com.obdetra.android.R.id.btnSelfEmp);
    this.btnOther = _root.findViewById(com.obdetra.android.R.id.btnOther);
    this.btnStudent = _root.findViewById(com.obdetra.android.R.id.btnStudent);
    this.btnDoctor = _root.findViewById(com.obdetra.android.R.id.btnDoctor);
    this.btnSingle = _root.findViewById(com.obdetra.android.R.id.btnSingle);
    this.btnMarried = _root.findViewById(com.obdetra.android.R.id.btnMarried);
    this.btnDivorced = _root.findViewById(com.obdetra.android.R.id.btnDivorced);
    this.btnWidowed = _root.findViewById(com.obdetra.android.R.id.btnWidowed);
    this.btnSubmit = _root.findViewById(com.obdetra.android.R.id.btnSubmit);
    this.clWorkAddrContainer = _root.findViewById(com.obdetra.android.R.id.clWorkAddrContainer);
    this.etWorkPincode = _root.findViewById(com.obdetra.android.R.id.etWorkPincode);
    // The include's root view is looked up first and handed to IncludedShimmerBinding.bind only
    // when it is present, leaving the field null otherwise.
    View shimmerView = _root.findViewById(com.obdetra.android.R.id.shimmer);
    this.shimmer = shimmerView != null ? IncludedShimmerBinding.bind(shimmerView) : null;
  }

  @NonNull
  public static WorkAddressSalaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none was installed; it
    // is forwarded unchanged.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkAddressSalaryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // A non-null root supplies layout params for the inflated tree, and attachToRoot true also
    // adds the tree to root. Either way, the returned binding refers to the inflated layout.
    return ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.fragment_toggle_rel_work_addr_salary, root, attachToRoot, bindingComponent);
  }

}

/*
 * Holds typed references to the views of the fragment_toggle_home_addr_resid layout: five text
 * inputs with their input layouts, six MaterialButtons, a floating action button, a progress
 * indicator and a scroll container. Three fields are themselves binding classes
 * (ErrorMessageBinding, TermsBinding, ContentLayoutBinding), so the views inside those parts are
 * reached one level down through them. A concrete subclass passes every view to the protected
 * constructor, which stores each in a final field. The static inflate overloads create the binding
 * from the layout resource.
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
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToggleHomeAddressBinding extends ViewDataBinding {
  /**
   * This is a nested binding object, not a View, so its views are read through its own fields.
   */
  @NonNull

  public final ErrorMessageBinding errorMessage;

  @NonNull

  public final MaterialButton backButton;

  @NonNull

  public final MaterialButton nextButton;

  @NonNull

  public final MaterialButton saveButton;

  @NonNull

  public final MaterialButton cancelButton;

  @NonNull

  public final MaterialButton clearButton;

  @NonNull

  public final MaterialButton editButton;

  @NonNull

  public final TermsBinding termsLayout;

  /**
   * Not to be confused with homeAddressLayoutInput: this field is a ConstraintLayout, while that
   * one is a TextInputLayout.
   */
  @NonNull

  public final ConstraintLayout homeAddressLayout;

  @NonNull

  public final ConstraintLayout residenceLayout;

  @NonNull

  public final ConstraintLayout toggleLayout;

  /**
   * The five TextInputEditText fields are declared in the same order as the five TextInputLayout
   * fields further down.
   */
  @NonNull

  public final TextInputEditText homeAddressInput;

  @NonNull

  public final TextInputEditText cityInput;

  @NonNull

  public final TextInputEditText stateInput;

  @NonNull

  public final TextInputEditText pincodeInput;

  @NonNull

  public final TextInputEditText landmarkInput;

  @NonNull

  public final FloatingActionButton fabAdd;

  @NonNull

  public final TextInputLayout homeAddressLayoutInput;

  @NonNull

  public final TextInputLayout cityLayout;

  @NonNull

  public final TextInputLayout stateLayout;

  @NonNull

  public final TextInputLayout pincodeLayout;

  @NonNull

  public final TextInputLayout landmarkLayout;

  @NonNull

  public final ContentLayoutBinding headerLayout;

  @NonNull

  public final NestedScrollView scrollView;

  @NonNull

  public final LinearProgressIndicator progressIndicator;

  @NonNull

  public final View divider;

  @NonNull

  public final RelativeLayout relativeLayout;

  @NonNull

  public final AppCompatTextView titleText;

  @NonNull

  public final MaterialTextView subtitleText;

  @NonNull

  public final AppCompatTextView hintText;

  @NonNull

  public final MaterialTextView footerText;

  /**
   * Takes thirty-one arguments after the base three and assigns each one to the field of the same
   * name. No parameter is renamed, but the caller's argument order still decides every mapping.
   */
  protected ToggleHomeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorMessageBinding errorMessage, MaterialButton backButton, MaterialButton nextButton,
      MaterialButton saveButton, MaterialButton cancelButton, MaterialButton clearButton,
      MaterialButton editButton, TermsBinding termsLayout, ConstraintLayout homeAddressLayout,
      ConstraintLayout residenceLayout, ConstraintLayout toggleLayout,
      TextInputEditText homeAddressInput, TextInputEditText cityInput, TextInputEditText stateInput,
      TextInputEditText pincodeInput, TextInputEditText landmarkInput, FloatingActionButton fabAdd,
      TextInputLayout homeAddressLayoutInput, TextInputLayout cityLayout,
      TextInputLayout stateLayout, TextInputLayout pincodeLayout,
      TextInputLayout landmarkLayout, ContentLayoutBinding headerLayout,
      NestedScrollView scrollView, LinearProgressIndicator progressIndicator, View divider,
      RelativeLayout relativeLayout, AppCompatTextView titleText, MaterialTextView subtitleText,
      AppCompatTextView hintText, MaterialTextView footerText) {
    // Handing the root view to the base class is what lets getRoot() return it later.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.editButton = editButton;
    this.termsLayout = termsLayout;
    this.homeAddressLayout = homeAddressLayout;
    this.residenceLayout = residenceLayout;
    this.toggleLayout = toggleLayout;
    this.homeAddressInput = homeAddressInput;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.pincodeInput = pincodeInput;
    this.landmarkInput = landmarkInput;
    this.fabAdd = fabAdd;
    this.homeAddressLayoutInput = homeAddressLayoutInput;
    this.cityLayout = cityLayout;
    this.stateLayout = stateLayout;
    this.pincodeLayout = pincodeLayout;
    this.landmarkLayout = landmarkLayout;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.progressIndicator = progressIndicator;
    this.divider = divider;
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @NonNull
  public static ToggleHomeAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and defers to the overload below, so both
    // entry points inflate the same layout.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToggleHomeAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_toggle_home_addr_resid, root, attachToRoot, component);
  }
}

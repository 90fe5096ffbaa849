/*
 * Binds sixteen view fields of ESPersonalDetailsFragment to views inside an inflated layout, and
 * clears them again, using Butter Knife's helper methods. The constructor looks up each view by
 * resource id under the given source view and casts it to the field's declared type. unbind() then
 * nulls the same fields so the fragment stops holding those views. Binding happens once per
 * instance: the constructor runs first, and unbind() succeeds only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESPersonalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; it becomes null after unbind(), which is how a second
   * unbind() call is detected.
   */
  private ESPersonalDetailsFragment target;

  /**
   * source is the root of the inflated layout. findRequiredView throws if an id is not found under
   * it, and castView throws if the found view is not of the requested class. A layout that drops
   * or retypes any of these views therefore fails here, and the quoted field name appears in the
   * error message.
   */
  public ESPersonalDetailsFragment_ViewBinding(ESPersonalDetailsFragment target, View source) {
    this.target = target;

    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.mEditTextFirstName = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_first_name, "field 'mEditTextFirstName'"), R.id.edit_text_first_name, "field 'mEditTextFirstName'", EditText.class);
    target.mEditTextFatherName = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_father_name, "field 'mEditTextFatherName'"), R.id.edit_text_father_name, "field 'mEditTextFatherName'", EditText.class);
    target.mEditTextMotherName = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_mother_name, "field 'mEditTextMotherName'"), R.id.edit_text_mother_name, "field 'mEditTextMotherName'", EditText.class);
    target.edtDob = Utils.castView(Utils.findRequiredView(source, R.id.edt_dob, "field 'edtDob'"), R.id.edt_dob, "field 'edtDob'", EditText.class);
    target.mEditTextLastName = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_last_name, "field 'mEditTextLastName'"), R.id.edit_text_last_name, "field 'mEditTextLastName'", EditText.class);
    // The day, year and month inputs are bound as AppCompatEditText rather than plain EditText.
    // Each lookup is independent, so the order of these lines does not matter.
    target.mEditTextDD = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_dd, "field 'mEditTextDD'"), R.id.edit_text_dd, "field 'mEditTextDD'", AppCompatEditText.class);
    target.mEditTextYY = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_yy, "field 'mEditTextYY'"), R.id.edit_text_yy, "field 'mEditTextYY'", AppCompatEditText.class);
    target.mEditTextMM = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_mm, "field 'mEditTextMM'"), R.id.edit_text_mm, "field 'mEditTextMM'", AppCompatEditText.class);
    target.mTextViewDOB = Utils.castView(Utils.findRequiredView(source, R.id.text_view_dob, "field 'mTextViewDOB'"), R.id.text_view_dob, "field 'mTextViewDOB'", TextView.class);
    target.mEditTextEmail = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_email, "field 'mEditTextEmail'"), R.id.edit_text_email, "field 'mEditTextEmail'", EditText.class);
    target.mImageViewCalender = Utils.castView(Utils.findRequiredView(source, R.id.image_view_calender, "field 'mImageViewCalender'"), R.id.image_view_calender, "field 'mImageViewCalender'", ImageView.class);
    target.mSpinnerRelationship = Utils.castView(Utils.findRequiredView(source, R.id.spinner_relationship, "field 'mSpinnerRelationship'"), R.id.spinner_relationship, "field 'mSpinnerRelationship'", Spinner.class);
    target.mAutoCompleteTextViewInstituteName = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_institute, "field 'mAutoCompleteTextViewInstituteName'"), R.id.autocomplete_text_view_institute, "field 'mAutoCompleteTextViewInstituteName'", AutoCompleteTextView.class);
    target.mSpinnerEducation = Utils.castView(Utils.findRequiredView(source, R.id.spinner_personal_education, "field 'mSpinnerEducation'"), R.id.spinner_personal_education, "field 'mSpinnerEducation'", Spinner.class);
    target.mSpinnerGender = Utils.castView(Utils.findRequiredView(source, R.id.spinner_gender, "field 'mSpinnerGender'"), R.id.spinner_gender, "field 'mSpinnerGender'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the null check and the clearing below both work on one
    // reference.
    ESPersonalDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind() call reaches the exception above
    // instead of nulling fields twice.
    this.target = null;

    // Nulling each field lets the views be released while the fragment object itself lives on.
    // This list must match the constructor's list, or a stale view reference is left behind.
    target.mRelLayTitle = null;
    target.mEditTextFirstName = null;
    target.mEditTextFatherName = null;
    target.mEditTextMotherName = null;
    target.edtDob = null;
    target.mEditTextLastName = null;
    target.mEditTextDD = null;
    target.mEditTextYY = null;
    target.mEditTextMM = null;
    target.mTextViewDOB = null;
    target.mEditTextEmail = null;
    target.mImageViewCalender = null;
    target.mSpinnerRelationship = null;
    target.mAutoCompleteTextViewInstituteName = null;
    target.mSpinnerEducation = null;
    target.mSpinnerGender = null;
  }
}

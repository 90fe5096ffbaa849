/*
 * Connects the views in a layout to thirteen view fields of ESProfessionalFragment, and later
 * releases them. The constructor looks up each view by resource id under the given source view,
 * checks it against the expected widget class and stores it on the fragment. unbind reverses this
 * by setting the same fields to null. Between the two calls the binding holds the fragment in
 * target, and unbind can succeed only once per binding.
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

public class ESProfessionalFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. After that it is null, which unbind treats
   * as the sign that the bindings were already cleared.
   */
  private ESProfessionalFragment target;

  /**
   * Precondition: source must contain every listed id. Utils.findRequiredView throws if an id is
   * missing, and Utils.castView throws if the view is not of the stated class; each error names
   * the quoted field. Fields assigned before such a failure stay set on the fragment.
   */
  public ESProfessionalFragment_ViewBinding(ESProfessionalFragment target, View source) {
    this.target = target;

    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.mEditTextPANNumber = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_pan_number, "field 'mEditTextPANNumber'"), R.id.edit_text_pan_number, "field 'mEditTextPANNumber'", EditText.class);
    // The class passed to castView must match the declared field type. Here that is
    // AppCompatEditText, unlike the plain EditText fields around it.
    target.mEditTextMonthlySalary = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_monthly_salary, "field 'mEditTextMonthlySalary'"), R.id.edit_text_monthly_salary, "field 'mEditTextMonthlySalary'", AppCompatEditText.class);
    target.mAutoCompleteTextViewCompanyName = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_company_name, "field 'mAutoCompleteTextViewCompanyName'"), R.id.edit_text_company_name, "field 'mAutoCompleteTextViewCompanyName'", AutoCompleteTextView.class);
    target.mEditTextDesignation = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_designation, "field 'mEditTextDesignation'"), R.id.edit_text_designation, "field 'mEditTextDesignation'", EditText.class);
    target.mEditTextOfficePinCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_office_pincode, "field 'mEditTextOfficePinCode'"), R.id.edit_text_office_pincode, "field 'mEditTextOfficePinCode'", AppCompatEditText.class);
    target.mSpinnerProfession = Utils.castView(Utils.findRequiredView(source, R.id.spinner_profession, "field 'mSpinnerProfession'"), R.id.spinner_profession, "field 'mSpinnerProfession'", Spinner.class);
    target.mSpinnerYear = Utils.castView(Utils.findRequiredView(source, R.id.spinner_year, "field 'mSpinnerYear'"), R.id.spinner_year, "field 'mSpinnerYear'", Spinner.class);
    target.mSpinnerMonths = Utils.castView(Utils.findRequiredView(source, R.id.spinner_month, "field 'mSpinnerMonths'"), R.id.spinner_month, "field 'mSpinnerMonths'", Spinner.class);
    target.mEditTextOfficeArea = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_office_area, "field 'mEditTextOfficeArea'"), R.id.edit_text_office_area, "field 'mEditTextOfficeArea'", EditText.class);
    target.mAutoCompleteTextViewOfcCity = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_office_city, "field 'mAutoCompleteTextViewOfcCity'"), R.id.autocomplete_text_office_city, "field 'mAutoCompleteTextViewOfcCity'", AutoCompleteTextView.class);
    target.mTextViewDoj = Utils.castView(Utils.findRequiredView(source, R.id.text_view_doj, "field 'mTextViewDoj'"), R.id.text_view_doj, "field 'mTextViewDoj'", TextView.class);
    target.mImageViewCalender = Utils.castView(Utils.findRequiredView(source, R.id.image_view_calender, "field 'mImageViewCalender'"), R.id.image_view_calender, "field 'mImageViewCalender'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared before the fields are. A second call
    // then fails the null check and throws IllegalStateException instead of touching the fragment
    // again.
    ESProfessionalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same thirteen fields the constructor set. A field added to the constructor needs a
    // matching line here, or the fragment keeps that view after unbind.
    target.mRelLayTitle = null;
    target.mEditTextPANNumber = null;
    target.mEditTextMonthlySalary = null;
    target.mAutoCompleteTextViewCompanyName = null;
    target.mEditTextDesignation = null;
    target.mEditTextOfficePinCode = null;
    target.mSpinnerProfession = null;
    target.mSpinnerYear = null;
    target.mSpinnerMonths = null;
    target.mEditTextOfficeArea = null;
    target.mAutoCompleteTextViewOfcCity = null;
    target.mTextViewDoj = null;
    target.mImageViewCalender = null;
  }
}

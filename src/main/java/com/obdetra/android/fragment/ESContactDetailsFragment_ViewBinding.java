/*
 * Binds the contact details fragment's eight view fields to its inflated layout by id and declared
 * type, and nulls the same eight on unbind. Once unbind has run, the fragment's null checks on
 * mEditTextAddressLineOne make saveContactDetails and onResume skip their work. A second unbind
 * throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESContactDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind clears it so a repeated call can be detected.
   */
  private ESContactDetailsFragment target;

  public ESContactDetailsFragment_ViewBinding(ESContactDetailsFragment target, View source) {
    this.target = target;

    // Every lookup fails at bind time, with an error naming the quoted field, if the id is missing
    // from source or the view is not of the listed class.
    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.mEditTextAddressLineOne = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_address_line_one, "field 'mEditTextAddressLineOne'"), R.id.edit_text_address_line_one, "field 'mEditTextAddressLineOne'", EditText.class);
    target.mEditTextAddressLineTwo = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_address_line_two, "field 'mEditTextAddressLineTwo'"), R.id.edit_text_address_line_two, "field 'mEditTextAddressLineTwo'", EditText.class);
    target.mEditTextLandmark = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_landmark, "field 'mEditTextLandmark'"), R.id.edit_text_landmark, "field 'mEditTextLandmark'", EditText.class);
    // The pincode view must be an AppCompatEditText in the layout, a narrower type than the plain
    // EditText required for the other text fields.
    target.mEditTextPinCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_pincode, "field 'mEditTextPinCode'"), R.id.edit_text_pincode, "field 'mEditTextPinCode'", AppCompatEditText.class);
    target.mSpinnerResidentialType = Utils.castView(Utils.findRequiredView(source, R.id.spinner_residential_type, "field 'mSpinnerResidentialType'"), R.id.spinner_residential_type, "field 'mSpinnerResidentialType'", Spinner.class);
    target.mAutoCompleteTextViewCity = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_city, "field 'mAutoCompleteTextViewCity'"), R.id.autocomplete_text_view_city, "field 'mAutoCompleteTextViewCity'", AutoCompleteTextView.class);
    target.mAutoCompleteTextViewState = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_state, "field 'mAutoCompleteTextViewState'"), R.id.autocomplete_text_view_state, "field 'mAutoCompleteTextViewState'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    ESContactDetailsFragment target = this.target;
    // Throws when the binding was already cleared, rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight views are released together, which is what lets the fragment test a single field
    // to know whether its views are bound.
    target.mRelLayTitle = null;
    target.mEditTextAddressLineOne = null;
    target.mEditTextAddressLineTwo = null;
    target.mEditTextLandmark = null;
    target.mEditTextPinCode = null;
    target.mSpinnerResidentialType = null;
    target.mAutoCompleteTextViewCity = null;
    target.mAutoCompleteTextViewState = null;
  }
}

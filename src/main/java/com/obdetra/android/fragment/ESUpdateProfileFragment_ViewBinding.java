/*
 * Connects ESUpdateProfileFragment to the views of an inflated layout. The constructor looks up
 * each resource id under the given source view, checks the view's type and stores it in the
 * fragment's matching field. unbind later sets those same fields back to null. The fields cover
 * address entry, company name, residential type, city and state, bank name and statement image,
 * security question, date of birth, PDF password, and the cancel, confirm and change buttons with
 * their containers. Construction comes first, and unbind may run only once per binding, since a
 * second call throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

/**
 * Holds the one fragment this binding serves; through the Unbinder interface the fragment can
 * release its views by calling unbind without knowing which fields were set.
 */
public class ESUpdateProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as its marker that
   * the bindings were already cleared.
   */
  private ESUpdateProfileFragment target;

  /**
   * Every listed id is required, so source must be a view whose subtree contains all of them,
   * normally the root of the fragment's inflated layout.
   */
  public ESUpdateProfileFragment_ViewBinding(ESUpdateProfileFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // under source, and castView throws when the found view is not of the given class. A layout
    // change that drops or retypes a view therefore fails here, at bind time, rather than later
    // when the field is used.
    target.mRelativeLayoutAddress = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_address, "field 'mRelativeLayoutAddress'"), R.id.rel_lay_address, "field 'mRelativeLayoutAddress'", RelativeLayout.class);
    target.mEditTextAddressLineOne = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_address_line_one, "field 'mEditTextAddressLineOne'"), R.id.edit_text_address_line_one, "field 'mEditTextAddressLineOne'", EditText.class);
    target.mLinLayCompanyName = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_company_name, "field 'mLinLayCompanyName'"), R.id.lin_lay_company_name, "field 'mLinLayCompanyName'", LinearLayout.class);
    target.mEditTextOtherCompany = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_other_company, "field 'mEditTextOtherCompany'"), R.id.edit_text_other_company, "field 'mEditTextOtherCompany'", EditText.class);
    // The view with id edit_text_company_name is bound as an AutoCompleteTextView, so the layout
    // must declare that class or a subclass for it; a plain EditText would fail the cast.
    target.mAutoCompleteTextViewCompanyName = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_company_name, "field 'mAutoCompleteTextViewCompanyName'"), R.id.edit_text_company_name, "field 'mAutoCompleteTextViewCompanyName'", AutoCompleteTextView.class);
    target.mEditTextAddressLineTwo = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_address_line_two, "field 'mEditTextAddressLineTwo'"), R.id.edit_text_address_line_two, "field 'mEditTextAddressLineTwo'", EditText.class);
    target.mEditTextLandmark = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_landmark, "field 'mEditTextLandmark'"), R.id.edit_text_landmark, "field 'mEditTextLandmark'", EditText.class);
    target.mEditTextPinCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_pincode, "field 'mEditTextPinCode'"), R.id.edit_text_pincode, "field 'mEditTextPinCode'", EditText.class);
    target.mSpinnerResidentialType = Utils.castView(Utils.findRequiredView(source, R.id.spinner_residential_type, "field 'mSpinnerResidentialType'"), R.id.spinner_residential_type, "field 'mSpinnerResidentialType'", Spinner.class);
    target.mAutoCompleteTextViewCity = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_city, "field 'mAutoCompleteTextViewCity'"), R.id.autocomplete_text_view_city, "field 'mAutoCompleteTextViewCity'", AutoCompleteTextView.class);
    target.mAutoCompleteTextViewState = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_state, "field 'mAutoCompleteTextViewState'"), R.id.autocomplete_text_view_state, "field 'mAutoCompleteTextViewState'", AutoCompleteTextView.class);
    target.mImageViewArrow = Utils.castView(Utils.findRequiredView(source, R.id.image_view_arrow, "field 'mImageViewArrow'"), R.id.image_view_arrow, "field 'mImageViewArrow'", ImageView.class);
    target.mButtonCancel = Utils.castView(Utils.findRequiredView(source, R.id.button_cancel, "field 'mButtonCancel'"), R.id.button_cancel, "field 'mButtonCancel'", Button.class);
    target.mButtonConfirm = Utils.castView(Utils.findRequiredView(source, R.id.button_confirm, "field 'mButtonConfirm'"), R.id.button_confirm, "field 'mButtonConfirm'", Button.class);
    target.mButtonChange = Utils.castView(Utils.findRequiredView(source, R.id.button_change, "field 'mButtonChange'"), R.id.button_change, "field 'mButtonChange'", Button.class);
    target.mLinLayChange = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_change_button, "field 'mLinLayChange'"), R.id.lin_lay_change_button, "field 'mLinLayChange'", LinearLayout.class);
    target.mLinLayConfirm = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_confirm, "field 'mLinLayConfirm'"), R.id.lin_lay_confirm, "field 'mLinLayConfirm'", LinearLayout.class);
    target.mRelativeLayoutNote = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_note, "field 'mRelativeLayoutNote'"), R.id.rel_lay_note, "field 'mRelativeLayoutNote'", RelativeLayout.class);
    target.mRelativeLayoutBottom = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_bottom, "field 'mRelativeLayoutBottom'"), R.id.rel_lay_bottom, "field 'mRelativeLayoutBottom'", RelativeLayout.class);
    target.mLinLayPDFUpload = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_pdf_upload, "field 'mLinLayPDFUpload'"), R.id.lin_lay_pdf_upload, "field 'mLinLayPDFUpload'", LinearLayout.class);
    target.mImageViewBankStatement = Utils.castView(Utils.findRequiredView(source, R.id.image_view_bank_statement, "field 'mImageViewBankStatement'"), R.id.image_view_bank_statement, "field 'mImageViewBankStatement'", ImageView.class);
    target.mAutoCompleteTextViewBankName = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_bank_name, "field 'mAutoCompleteTextViewBankName'"), R.id.autocomplete_text_view_bank_name, "field 'mAutoCompleteTextViewBankName'", AutoCompleteTextView.class);
    target.mRelLaySecQuestions = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_sec_question, "field 'mRelLaySecQuestions'"), R.id.rel_lay_sec_question, "field 'mRelLaySecQuestions'", RelativeLayout.class);
    // The date of birth field is a TextView rather than an EditText; any view of that class or a
    // subclass under this id passes the cast.
    target.mTextViewDOB = Utils.castView(Utils.findRequiredView(source, R.id.text_view_dob, "field 'mTextViewDOB'"), R.id.text_view_dob, "field 'mTextViewDOB'", TextView.class);
    target.mEditTextQuestionTwo = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_question_two, "field 'mEditTextQuestionTwo'"), R.id.edit_text_question_two, "field 'mEditTextQuestionTwo'", EditText.class);
    target.mEditTextPdfPassword = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_pdf_password, "field 'mEditTextPdfPassword'"), R.id.edit_text_pdf_password, "field 'mEditTextPdfPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the lines below still reach the fragment
    // after this.target is nulled.
    ESUpdateProfileFragment target = this.target;
    // A second call on the same binding throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the back reference first means this binding object no longer keeps the fragment
    // reachable.
    this.target = null;

    // Nulls the same fields, in the same order the constructor set them, so the fragment holds no
    // references to views of a destroyed layout; code reading these fields after unbind sees null.
    target.mRelativeLayoutAddress = null;
    target.mEditTextAddressLineOne = null;
    target.mLinLayCompanyName = null;
    target.mEditTextOtherCompany = null;
    target.mAutoCompleteTextViewCompanyName = null;
    target.mEditTextAddressLineTwo = null;
    target.mEditTextLandmark = null;
    target.mEditTextPinCode = null;
    target.mSpinnerResidentialType = null;
    target.mAutoCompleteTextViewCity = null;
    target.mAutoCompleteTextViewState = null;
    target.mImageViewArrow = null;
    target.mButtonCancel = null;
    target.mButtonConfirm = null;
    target.mButtonChange = null;
    target.mLinLayChange = null;
    target.mLinLayConfirm = null;
    target.mRelativeLayoutNote = null;
    target.mRelativeLayoutBottom = null;
    target.mLinLayPDFUpload = null;
    target.mImageViewBankStatement = null;
    target.mAutoCompleteTextViewBankName = null;
    target.mRelLaySecQuestions = null;
    target.mTextViewDOB = null;
    target.mEditTextQuestionTwo = null;
    target.mEditTextPdfPassword = null;
  }
}

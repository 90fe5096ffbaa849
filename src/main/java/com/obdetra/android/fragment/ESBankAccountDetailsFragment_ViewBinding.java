/*
 * Fills the fragment's seven view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each view by id in source and casts it to the field's type. A missing
 * id or a view of another type therefore fails during binding, with the quoted field name in the
 * error message. unbind drops the target before clearing the fields, so a second call finds no
 * target and throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

/**
 * Binds the views of ESBankAccountDetailsFragment.
 */
public class ESBankAccountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; null once unbind has run.
   */
  private ESBankAccountDetailsFragment target;

  public ESBankAccountDetailsFragment_ViewBinding(ESBankAccountDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup passes the id twice, once to find the view and once to the cast, along with the
    // same field description for both error messages.
    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title,
            "field 'mRelLayTitle'"), R.id.rel_lay_title,
        "field 'mRelLayTitle'", RelativeLayout.class);
    target.mEditTextAccNo = Utils.castView(Utils.findRequiredView(source,
        R.id.edit_text_bank_account_number, "field 'mEditTextAccNo'"),
        R.id.edit_text_bank_account_number,
        "field 'mEditTextAccNo'", EditText.class);
    target.mEditTextConfirmAccNo = Utils.castView(Utils.findRequiredView(source,
        R.id.edit_text_bank_account_number_confirm, "field 'mEditTextConfirmAccNo'"),
        R.id.edit_text_bank_account_number_confirm, "field 'mEditTextConfirmAccNo'", EditText.class);
    target.mEditTextIfsCode = Utils.castView(Utils.findRequiredView(source,
        R.id.edit_text_ifs_code, "field 'mEditTextIfsCode'"),
        R.id.edit_text_ifs_code,
        "field 'mEditTextIfsCode'", EditText.class);
    target.mEditTextUpi = Utils.castView(Utils.findRequiredView(source,
        R.id.edit_text_upi, "field 'mEditTextUpi'"),
        R.id.edit_text_upi,
        "field 'mEditTextUpi'", EditText.class);
    target.mAutoCompleteTextViewBankName = Utils.castView(Utils.findRequiredView(source,
        R.id.autocomplete_text_view_bank_name, "field 'mAutoCompleteTextViewBankName'"),
        R.id.autocomplete_text_view_bank_name, "field 'mAutoCompleteTextViewBankName'", AutoCompleteTextView.class);
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next,
        "field 'mButtonNext'"), R.id.button_next,
        "field 'mButtonNext'", Button.class);
  }

  @Override
  public void unbind() {
    ESBankAccountDetailsFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of passing
    // silently.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view tree; every field
    // set in the constructor is cleared here.
    target.mRelLayTitle = null;
    target.mEditTextAccNo = null;
    target.mEditTextConfirmAccNo = null;
    target.mEditTextIfsCode = null;
    target.mEditTextUpi = null;
    target.mAutoCompleteTextViewBankName = null;
    target.mButtonNext = null;
  }
}

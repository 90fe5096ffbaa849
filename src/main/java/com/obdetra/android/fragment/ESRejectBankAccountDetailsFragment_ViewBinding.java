/*
 * Connects the seven views of the bank details layout to fields of an
 * ESRejectBankAccountDetailsFragment, and later disconnects them. The constructor finds each view
 * by its resource id and checks that it has the field's type. unbind sets those fields back to
 * null and drops the fragment reference, so each binding can be unbound only once.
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

public class ESRejectBankAccountDetailsFragment_ViewBinding implements Unbinder {
    private ESRejectBankAccountDetailsFragment target;

    /**
     * Each lookup throws IllegalStateException if its id is missing from the view tree or names a
     * view of another class. A layout lacking any of these seven ids fails at binding time, not
     * later through a null field.
     */
    public ESRejectBankAccountDetailsFragment_ViewBinding(ESRejectBankAccountDetailsFragment target, View view) {
        this.target = target;
        target.mRelLayTitle = Utils.castView(Utils.findRequiredView(view, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
        target.mEditTextAccNo = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_bank_account_number, "field 'mEditTextAccNo'"), R.id.edit_text_bank_account_number, "field 'mEditTextAccNo'", EditText.class);
        target.mEditTextConfirmAccNo = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_bank_account_number_confirm, "field 'mEditTextConfirmAccNo'"), R.id.edit_text_bank_account_number_confirm, "field 'mEditTextConfirmAccNo'", EditText.class);
        target.mEditTextIfsCode = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_ifs_code, "field 'mEditTextIfsCode'"), R.id.edit_text_ifs_code, "field 'mEditTextIfsCode'", EditText.class);
        target.mEditTextUpi = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_upi, "field 'mEditTextUpi'"), R.id.edit_text_upi, "field 'mEditTextUpi'", EditText.class);
        target.mAutoCompleteTextViewBankName = Utils.castView(Utils.findRequiredView(view, R.id.autocomplete_text_view_bank_name, "field 'mAutoCompleteTextViewBankName'"), R.id.autocomplete_text_view_bank_name, "field 'mAutoCompleteTextViewBankName'", AutoCompleteTextView.class);
        target.mButtonNext = Utils.castView(Utils.findRequiredView(view, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The target is copied to a local so its fields can be cleared after this.target is set to
        // null.
        ESRejectBankAccountDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting this.target to null first makes a second call throw "Bindings already cleared."
        // instead of quietly clearing the fields again; the fragment's onDestroyView is where this
        // is called.
        this.target = null;
        target.mRelLayTitle = null;
        target.mEditTextAccNo = null;
        target.mEditTextConfirmAccNo = null;
        target.mEditTextIfsCode = null;
        target.mEditTextUpi = null;
        target.mAutoCompleteTextViewBankName = null;
        target.mButtonNext = null;
    }
}

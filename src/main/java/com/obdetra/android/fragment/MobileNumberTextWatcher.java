/*
 * Text watcher that guards the "+91 - " prefix of the mobile-number field. When an edit leaves the
 * text without that prefix, the field is reset to the bare prefix with the cursor after it.
 */
package com.obdetra.android.fragment;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/** Keeps the "+91 - " prefix of the mobile number field in place: typing goes after it. */
class MobileNumberTextWatcher implements TextWatcher {

    private static final String PREFIX = "+91 - ";

    private final ESMobileVerifyManualFragment fragment;

    MobileNumberTextWatcher(ESMobileVerifyManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit that breaks the prefix resets the whole field. Deleting the space in "+91 - 98"
        // leaves just "+91 - ", and the typed digits are lost.
        if (!s.toString().startsWith(PREFIX)) {
            // setText runs this watcher again, but the new text starts with the prefix, so the
            // second pass does nothing.
            fragment.mEditTextMobileNumber.setText(PREFIX);
            // The cursor goes after the six prefix characters so that new digits are typed after
            // it.
            Selection.setSelection(fragment.mEditTextMobileNumber.getText(), PREFIX.length());
        }
    }
}

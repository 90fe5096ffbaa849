/*
 * Text watcher for the work-email field that removes the field's error marker on every text
 * change. A stale error does not stay after the user starts correcting the address.
 */
package com.obdetra.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the work-email field's error as soon as the address is edited. */
class EmailTextWatcher implements TextWatcher {

    private final ESFirstJobberVerifyEmailFragment fragment;

    EmailTextWatcher(ESFirstJobberVerifyEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher can fire before the fragment's field is bound or after it is cleared, so a
        // null field is skipped.
        if (fragment.edtEmailId != null) {
            fragment.edtEmailId.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

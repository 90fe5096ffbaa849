/*
 * Text watcher on the month part of the date of birth that sends focus to the year field once two
 * characters are present.
 */
package com.obdetra.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/** A complete month (two digits) moves the focus on to the year. */
class MonthTextWatcher implements TextWatcher {

    private final ESPersonalDetailsFragment fragment;

    MonthTextWatcher(ESPersonalDetailsFragment fragment) {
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
        // Exactly two characters are checked, not two digits. Deleting back to one character
        // leaves focus where it is.
        if (s.length() == 2) {
            fragment.mEditTextYY.requestFocus();
        }
    }
}

/*
 * Text watcher on the personal details year field that closes the keyboard once the year is
 * entered.
 */
package com.obdetra.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.obdetra.android.utility.Utility;

/** A complete year (four digits) ends the date entry: the keyboard closes. */
class YearTextWatcher implements TextWatcher {

    private final ESPersonalDetailsFragment fragment;

    YearTextWatcher(ESPersonalDetailsFragment fragment) {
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
        // The length must be exactly four: a fifth character does nothing, while deleting one and
        // typing it again closes the keyboard again; with no activity, nothing happens.
        if (s.length() == 4 && fragment.getActivity() != null) {
            Utility.getInstance(fragment.getActivity()).hideKeyboard(fragment.getActivity());
        }
    }
}

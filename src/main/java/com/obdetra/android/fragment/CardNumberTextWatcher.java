/*
 * Rewrites the field's text into the grouped form whenever an edit leaves it ungrouped.
 */
package com.obdetra.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the card number in groups of four digits ("1234 5678 9012 3456"), at most sixteen digits. */
class CardNumberTextWatcher implements TextWatcher {

    private final ESAddCreditCardFragment fragment;

    CardNumberTextWatcher(ESAddCreditCardFragment fragment) {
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
        // 19 is sixteen digits plus three spaces. Calling replace fires the watcher again, and
        // this check ends that repeat once the text is formatted.
        if (!fragment.isFormattedCardNumber(s, 19, 5, ' ')) {
            s.replace(0, s.length(), fragment.formatDigits(fragment.extractDigits(s, 16), 4, ' '));
        }
    }
}

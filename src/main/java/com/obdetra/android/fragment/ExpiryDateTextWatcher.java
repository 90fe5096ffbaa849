/*
 * Reformats the card expiry field after every edit. It keeps the first four digits it finds,
 * ignores any other character, and puts a slash after the second digit once a third exists.
 */
package com.obdetra.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the expiry date as MM/YY: four digits at most, the slash after the month. */
class ExpiryDateTextWatcher implements TextWatcher {

    private final ESAddCreditCardFragment fragment;

    ExpiryDateTextWatcher(ESAddCreditCardFragment fragment) {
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
        StringBuilder digits = new StringBuilder();
        // The loop stops at four digits, so any further digits are dropped; "1/2x345" gives 1234.
        for (int i = 0; i < s.length() && digits.length() < 4; i++) {
            if (Character.isDigit(s.charAt(i))) {
                digits.append(s.charAt(i));
            }
        }
        // "1225" becomes "12/25" and "122" becomes "12/2". Two or fewer digits get no slash, so
        // deleting back to "12/" leaves "12".
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits.toString();
        // replace fires this watcher again. The second pass produces the same string and stops
        // here, so there is no endless loop.
        if (!formatted.contentEquals(s)) {
            s.replace(0, s.length(), formatted);
        }
    }
}

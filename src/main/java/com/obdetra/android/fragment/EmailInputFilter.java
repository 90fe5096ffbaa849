/*
 * Input filter for the profile e-mail field. It copies the inserted range without its whitespace
 * characters, and passes the insertion through untouched when none were found.
 */
package com.obdetra.android.fragment;

import android.text.InputFilter;
import android.text.Spanned;

/** The profile's e-mail field takes no whitespace: typed or pasted spaces are dropped. */
class EmailInputFilter implements InputFilter {

    private final ESUpdateProfileFragment fragment;

    EmailInputFilter(ESUpdateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        return changed ? kept.toString() : null;
    }
}

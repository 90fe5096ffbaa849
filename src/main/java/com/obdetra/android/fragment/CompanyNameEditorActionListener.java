/*
 * Acts only on the Done action of the profile's company field, hiding the soft keyboard from that
 * field's window; any other action is left to the field's own handling.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/** Done on the profile's company field closes the keyboard. */
class CompanyNameEditorActionListener implements TextView.OnEditorActionListener {

    private final ESUpdateProfileFragment fragment;

    CompanyNameEditorActionListener(ESUpdateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true marks Done as consumed, so the field's default Done handling does not
        // also run; this holds even when no input service is found.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }
}

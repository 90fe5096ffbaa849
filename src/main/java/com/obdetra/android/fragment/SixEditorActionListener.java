/*
 * Editor action listener for the sixth OTP box that sends the typed code to be checked.
 */
package com.obdetra.android.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** "Done" on the last OTP box verifies the code. */
class SixEditorActionListener implements TextView.OnEditorActionListener {

    private final ESOTPBottomSheetFragment fragment;

    SixEditorActionListener(ESOTPBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // This is the same request the resend button makes, but with (true, false) in place of
            // (false, true), using the sheet's current otpType; returning true consumes the
            // action.
            fragment.requestOtp(true, false, fragment.otpType);
            return true;
        }
        // Any other action goes to the default handling.
        return false;
    }
}

/*
 * Editor-action listener on the mother's-name field. The Done action hides the soft keyboard
 * through the fragment's activity when the fragment is attached.
 */
package com.obdetra.android.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obdetra.android.utility.Utility;

/** "Done" on the mother's name field closes the keyboard. */
class MotherNameEditorActionListener implements TextView.OnEditorActionListener {

    private final ESPersonalDetailsFragment fragment;

    MotherNameEditorActionListener(ESPersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.getActivity() != null) {
            Utility.getInstance(fragment.getActivity()).hideKeyboard(fragment.getActivity());
        }
        // False leaves the action unconsumed, so the default Done behaviour of the field still
        // applies after the keyboard is hidden.
        return false;
    }
}

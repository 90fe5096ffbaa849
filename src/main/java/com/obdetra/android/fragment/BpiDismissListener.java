/*
 * As a click listener, it dismisses the Dialog it was given, whatever view was tapped.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.view.View;

/** Closes the interest (BPI) sheet. */
class BpiDismissListener implements View.OnClickListener {

    private final Dialog dialog;

    BpiDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

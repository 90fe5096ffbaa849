/*
 * Dismisses the dialog it was built with when the cancel view is tapped, taking no other action on
 * the alert.
 */
package com.obdetra.android.activity;

import android.app.Dialog;
import android.view.View;

/** Cancel on an alert: closes it. */
class CancelClickListener implements View.OnClickListener {

    private final Dialog dialog;

    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

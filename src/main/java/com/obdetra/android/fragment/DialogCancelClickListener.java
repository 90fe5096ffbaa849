/*
 * Dismisses the Dialog it was built with, whatever view was tapped; the dialog is dismissed, not
 * cancelled.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.view.View;

/** Closes the confirmation dialog. */
class DialogCancelClickListener implements View.OnClickListener {

    private final Dialog dialog;

    DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

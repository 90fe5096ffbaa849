/*
 * Each tap on a view in the image options dialog dismisses the Dialog it was built with, without
 * cancelling it.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.view.View;

/** Closes the image options dialog. */
class DismissDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

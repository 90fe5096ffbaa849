/*
 * Each constructor sets exactly one of the two fields and leaves the other null, and onClick
 * closes whichever is set.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Cancel on a dialog or a sheet: closes it. */
class CancelClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final DialogFragment sheet;

    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
        this.sheet = null;
    }

    CancelClickListener(DialogFragment sheet) {
        this.dialog = null;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        } else if (sheet != null && sheet.isAdded()) {
            sheet.dismiss();
        }
    }
}

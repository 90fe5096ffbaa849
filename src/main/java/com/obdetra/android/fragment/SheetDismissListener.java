/*
 * Click listener that dismisses whatever dialog it was given, from whichever view it is set on.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.view.View;

/** Closes the document sheet. */
class SheetDismissListener implements View.OnClickListener {

    private final Dialog dialog;

    SheetDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

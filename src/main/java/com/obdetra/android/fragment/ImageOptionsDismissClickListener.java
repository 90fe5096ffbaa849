/*
 * Click listener for the cancel option of an image's options dialog; it only dismisses the dialog
 * it was built with.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.view.View;

/** Cancel in an image's options closes them. */
class ImageOptionsDismissClickListener implements View.OnClickListener {

    private final Dialog dialog;

    ImageOptionsDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

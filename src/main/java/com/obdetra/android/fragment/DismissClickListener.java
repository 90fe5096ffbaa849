package com.obdetra.android.fragment;

import android.app.Dialog;
import android.view.View;

/** Cancel in the repay amount dialog closes it. */
class DismissClickListener implements View.OnClickListener {

    private final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

package com.obdetra.android.fragment;

import android.app.AlertDialog;
import android.view.View;

/** "Okay" on the Amazon coupon instructions closes them and ends the disbursal screen. */
class AmazonOkayListener implements View.OnClickListener {

    private final ESDisburseConfirmationFragment fragment;
    private final AlertDialog dialog;

    AmazonOkayListener(ESDisburseConfirmationFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}

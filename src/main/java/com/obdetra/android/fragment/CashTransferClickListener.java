package com.obdetra.android.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * "Cash transfer" on the school fee confirmation: the customer does not want the amount paid to
 * the school. The dialog closes and the screen goes back one step, where another product can be
 * chosen.
 */
class CashTransferClickListener implements View.OnClickListener {

    private final ESEducationLoanAgreementFragment fragment;
    private final Dialog dialog;

    CashTransferClickListener(ESEducationLoanAgreementFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}

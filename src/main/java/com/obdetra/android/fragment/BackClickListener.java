package com.obdetra.android.fragment;

import android.view.View;

/** The toolbar's back arrow on the failed repayment confirmation: leaves the screen as the back key does. */
class BackClickListener implements View.OnClickListener {
    private final ESRepaymentConfirmationFragment fragment;

    BackClickListener(ESRepaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}

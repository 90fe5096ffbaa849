package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;

/** "Try again" after a failed salary card repayment: back to the screen the payment was made from. */
class TryAgainSalaryCardListener implements View.OnClickListener {
    private final ESRepaymentConfirmationFragment fragment;

    TryAgainSalaryCardListener(ESRepaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof ESSalaryCardActivity) {
            ((ESSalaryCardActivity) fragment.getActivity()).popFragment();
        }
    }
}

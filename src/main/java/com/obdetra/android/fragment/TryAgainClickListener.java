package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.activity.ESCollectionActivity;

/** "Try again" after a failed repayment: back to the screen the payment was made from. */
class TryAgainClickListener implements View.OnClickListener {
    private final ESRepaymentConfirmationFragment fragment;

    TryAgainClickListener(ESRepaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof ESCollectionActivity) {
            ((ESCollectionActivity) fragment.getActivity()).popFragment();
        }
    }
}

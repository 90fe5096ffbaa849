package com.obdetra.android.fragment;

import androidx.fragment.app.Fragment;

/**
 * The third-party journey's loan amount step: the approved amount, tenure and rate it offers
 * are set before it is shown.
 */
public class CashFlowAmountFragment extends Fragment {
    Integer maxApprovedAmount;
    Integer maxApprovedTenure;
    String rateOfInterest;

    public void setLoanLimits(Integer maxApprovedAmount, Integer maxApprovedTenure, String rateOfInterest) {
        this.maxApprovedAmount = maxApprovedAmount;
        this.maxApprovedTenure = maxApprovedTenure;
        this.rateOfInterest = rateOfInterest;
    }
}

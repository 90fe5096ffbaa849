package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.activity.ESDisbursementActivity;

/**
 * Next on the education-fee information: the disbursement screen goes on to the school fee
 * registration.
 */
class NextClickListener implements View.OnClickListener {

    private final ESEducationFeeInfoFragment fragment;

    NextClickListener(ESEducationFeeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() instanceof ESDisbursementActivity) {
            ((ESDisbursementActivity) fragment.getActivity()).replaceFragment(new ESEducationFeeRegistrationFragment());
        }
    }
}

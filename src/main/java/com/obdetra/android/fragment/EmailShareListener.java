/*
 * Click listener that hands the stored subject and body to Utility.shareToPackage with Gmail's
 * package name, so the share opens in that app rather than in a chooser.
 */
package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.utility.Utility;

/** Shares the referral text through Gmail. */
class EmailShareListener implements View.OnClickListener {
    private final ESRepaymentConfirmationFragment fragment;
    private final String subject;
    private final String body;

    EmailShareListener(ESRepaymentConfirmationFragment fragment, String subject, String body) {
        this.fragment = fragment;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // requireContext is read at click time, so the fragment must still be attached when the
        // button is tapped.
        Utility.getInstance(fragment.requireContext()).shareToPackage(subject, body,
                "com.google.android.gm", false);
    }
}

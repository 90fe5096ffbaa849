/*
 * Click listener that shares the stored subject and body through the device's default SMS app by
 * passing that app's package to Utility.shareToPackage.
 */
package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.utility.Utility;

/** Shares the referral text through the default SMS app. */
class MessageShareListener implements View.OnClickListener {
    private final ESRepaymentConfirmationFragment fragment;
    private final String subject;
    private final String body;

    MessageShareListener(ESRepaymentConfirmationFragment fragment, String subject, String body) {
        this.fragment = fragment;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // The default SMS package is looked up on each click, so a change of default app is picked
        // up. The fragment must be attached for requireContext.
        Utility.getInstance(fragment.requireContext()).shareToPackage(subject, body,
                android.provider.Telephony.Sms.getDefaultSmsPackage(fragment.requireContext()), false);
    }
}

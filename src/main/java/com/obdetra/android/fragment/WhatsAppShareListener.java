/*
 * Click listener that passes a subject and body, both fixed at construction, to Utility's share
 * for the WhatsApp package.
 */
package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.utility.Utility;

/** Shares the referral text through WhatsApp, with the referral image. */
class WhatsAppShareListener implements View.OnClickListener {
    private final ESRepaymentConfirmationFragment fragment;
    private final String subject;
    private final String body;

    WhatsAppShareListener(ESRepaymentConfirmationFragment fragment, String subject, String body) {
        this.fragment = fragment;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        Utility.getInstance(fragment.requireContext()).shareToPackage(subject, body,
                "com.whatsapp", true);
    }
}

package com.obdetra.android.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.obdetra.android.utility.Utility;

/** "Privacy Policy" on the mobile verification screen opens that page in the T&C sheet. */
class PrivacyPolicySpan extends ClickableSpan {

    private final ESMobileVerifyManualFragment fragment;

    PrivacyPolicySpan(ESMobileVerifyManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Utility.getInstance(view.getContext()).showTncSheet("https://dms.company.example/policy");
    }
}

package com.obdetra.android.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.obdetra.android.utility.Utility;

/** "T&C’s" on the mobile verification screen opens that page in the T&C sheet. */
class TermsSpan extends ClickableSpan {

    private final ESMobileVerifyManualFragment fragment;

    TermsSpan(ESMobileVerifyManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Utility.getInstance(view.getContext()).showTncSheet("https://dms.company.example/terms");
    }
}

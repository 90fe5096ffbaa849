package com.obdetra.android.activity;

import android.app.Activity;
import android.view.View;

/** The offline KYC toolbar's back arrow: goes back as the system back does. */
class ErrorDialogHelper implements View.OnClickListener {

    private final Activity activity;

    ErrorDialogHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

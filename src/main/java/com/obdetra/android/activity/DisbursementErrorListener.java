package com.obdetra.android.activity;

import android.os.Bundle;

import com.obdetra.android.dialog.DialogHelper;

/** Closing the disbursal error dialog clears the journey's stack, so back finishes it. */
class DisbursementErrorListener implements DialogHelper.DialogListener {
    private final ThirdPartyJourneyActivity activity;

    DisbursementErrorListener(ThirdPartyJourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(Bundle bundle) {
        activity.clearFragmentStack();
        activity.onBackPressed();
    }
}

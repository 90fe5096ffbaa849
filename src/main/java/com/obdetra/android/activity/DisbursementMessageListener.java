package com.obdetra.android.activity;

import android.os.Bundle;

import com.obdetra.android.dialog.DialogHelper;

/** Closing the disbursal message dialog clears the journey's stack, so back finishes it. */
class DisbursementMessageListener implements DialogHelper.DialogListener {
    private final ThirdPartyJourneyActivity activity;

    DisbursementMessageListener(ThirdPartyJourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(Bundle bundle) {
        activity.clearFragmentStack();
        activity.onBackPressed();
    }
}

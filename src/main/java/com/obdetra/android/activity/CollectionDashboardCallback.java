package com.obdetra.android.activity;

import com.obdetra.android.R;
import com.obdetra.android.utility.DashboardState;

/** The repayment screen's key refresh: without the keys, error 333 is shown over its frame. */
class CollectionDashboardCallback implements DashboardState.Callback {

    private final ESCollectionActivity activity;

    CollectionDashboardCallback(ESCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        if (!success && !activity.isFinishing()) {
            activity.ErrorDialogHelper.showErrorForCode(333, activity.findViewById(R.id.frame_layout));
        }
    }
}

package com.obdetra.android.fragment;

import com.obdetra.android.utility.DashboardState;

/** The dashboard's master keys fetch: once the keys are stored, the dashboard loads again. */
class ConfigCallback implements DashboardState.Callback {

    private final ESDashBoardFragment fragment;

    ConfigCallback(ESDashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success) {
        if (success && fragment.isAdded()) {
            fragment.fetchDashboard();
        }
    }
}

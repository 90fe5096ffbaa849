package com.obdetra.android.listener;

/** A screen that can start the NPS survey (by asking the server for its configuration) and refresh itself once the survey ends. */
public interface NpsCallback {
    void requestDisbursalNps();

    void fetchDashboard();
}

package com.obdetra.android.activity;

/** Ends the window in which a second back press leaves the app. */
class ExitRunnable implements Runnable {

    private final ESHomeActivity activity;

    ExitRunnable(ESHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}

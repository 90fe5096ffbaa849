package com.obdetra.android.utility;

import android.app.Activity;

/** Runs a screen action on the activity's main thread (at once when already on it). */
public class ActionRunner {

    public void run(Activity activity, Runnable action) {
        activity.runOnUiThread(action);
    }

    public void execute(Activity activity, Runnable action) {
        run(activity, action);
    }
}

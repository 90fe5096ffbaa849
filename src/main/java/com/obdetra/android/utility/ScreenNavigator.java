package com.obdetra.android.utility;

import android.app.Activity;
import android.content.Intent;

import com.obdetra.android.activity.ESHomeActivity;

/**
 * Where a logged-in customer lands from the splash: the home screen (step 0, the one step the
 * splash passes), told whether it came from a deep link; the calling screen closes when asked.
 */
public final class ScreenNavigator {

    private ScreenNavigator() {
    }

    public static void navigate(Activity activity, int step, boolean finishCurrent, boolean isDeepLink) {
        activity.startActivity(new Intent(activity, ESHomeActivity.class).putExtra("isDeepLink", isDeepLink));
        if (finishCurrent) {
            activity.finish();
        }
    }
}

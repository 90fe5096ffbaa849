/*
 * Starts the menu screen at its notification position when the home screen's notification icon is
 * tapped; this listener does not finish the home screen.
 */
package com.obdetra.android.activity;

import android.content.Intent;
import android.view.View;

/** The notification icon opens the notification screen (menu position 103). */
class NotificationClickListener implements View.OnClickListener {

    private final ESHomeActivity activity;

    NotificationClickListener(ESHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ESMenuActivity.class).putExtra("menu_position", 103));
    }
}

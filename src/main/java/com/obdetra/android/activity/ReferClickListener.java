/*
 * Starts the menu screen at its refer-and-earn position when the home screen's refer icon is
 * tapped; this listener does not finish the home screen.
 */
package com.obdetra.android.activity;

import android.content.Intent;
import android.view.View;

/** The refer icon opens refer and earn (menu position 7). */
class ReferClickListener implements View.OnClickListener {

    private final ESHomeActivity activity;

    ReferClickListener(ESHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ESMenuActivity.class).putExtra("menu_position", 7));
    }
}

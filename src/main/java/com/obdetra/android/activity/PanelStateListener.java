package com.obdetra.android.activity;

import android.view.View;

/** A tap on the menu's faded area collapses the sliding panel. */
class PanelStateListener implements View.OnClickListener {

    private final ESMenuActivity activity;

    PanelStateListener(ESMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.collapseSlidingPanel(true);
    }
}

package com.obdetra.android.activity;

import android.view.View;

/** The help icon on the profile screen opens its bottom menu. */
class HelpClickListener implements View.OnClickListener {

    private final ESProfileActivity activity;

    HelpClickListener(ESProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ESProfileActivity.showBottomMenu(activity);
    }
}

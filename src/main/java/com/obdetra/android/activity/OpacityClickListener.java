package com.obdetra.android.activity;

import android.view.View;

/** A tap on the dimmed area around the journey card closes the card. */
class OpacityClickListener implements View.OnClickListener {

    private final ESHomeActivity activity;

    OpacityClickListener(ESHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mBaseLayoutParentView.setVisibility(View.GONE);
    }
}

package com.obdetra.android.lohold;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** A tap on the faded area outside the panel collapses it. */
class SlidingPanelCallback implements View.OnClickListener {
    private final ESLoHoldActivity activity;

    SlidingPanelCallback(ESLoHoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}

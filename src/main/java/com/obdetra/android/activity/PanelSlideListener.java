package com.obdetra.android.activity;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** The menu's sliding panel: once it is collapsed, the back arrow the panel hid shows again. */
class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {

    private final ESMenuActivity activity;

    PanelSlideListener(ESMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED && activity.getBackImageView() != null) {
            activity.getBackImageView().setVisibility(View.VISIBLE);
        }
    }
}

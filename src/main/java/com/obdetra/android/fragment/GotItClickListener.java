package com.obdetra.android.fragment;

import android.view.View;

/** "Got it" on the menu hint of the home overlay: turns to the notification hint. */
class GotItClickListener implements View.OnClickListener {

    private final ESOverlayFragment overlay;

    GotItClickListener(ESOverlayFragment overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        overlay.enabled = false;
        overlay.mRelLayMenu.setVisibility(View.GONE);
        overlay.mRelLayNotification.setVisibility(View.VISIBLE);
    }
}

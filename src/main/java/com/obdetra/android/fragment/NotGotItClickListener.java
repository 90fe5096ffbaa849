package com.obdetra.android.fragment;

import android.view.View;

/** "Got it" on the notification hint of the home overlay: closes the overlay. */
class NotGotItClickListener implements View.OnClickListener {

    private final ESOverlayFragment overlay;

    NotGotItClickListener(ESOverlayFragment overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        if (overlay.dialog != null) {
            overlay.dialog.dismiss();
        }
    }
}

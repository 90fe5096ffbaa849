package com.obdetra.android.fragment;

import android.view.View;

/**
 * Next on the profile overlay: the first tap turns from the first hint to the second, the next
 * tap closes the overlay.
 */
class OverlayProfileNextClickListener implements View.OnClickListener {

    private final ESOverlayProfileFragment overlay;

    OverlayProfileNextClickListener(ESOverlayProfileFragment overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        if (overlay.enabled) {
            overlay.enabled = false;
            overlay.mRelLayFirst.setVisibility(View.GONE);
            overlay.mRelLaySecond.setVisibility(View.VISIBLE);
        } else if (overlay.dialog != null) {
            overlay.dialog.dismiss();
        }
    }
}

/*
 * Handles a click for one notification row's holder. On each tap it reads holder.shareCodeValue at
 * that moment and sends it as plain text through a chooser started from the clicked view's
 * context.
 */
package com.obdetra.android.adapter;

import android.content.Intent;
import android.view.View;

/** Shares the notification's share text through the system chooser. */
class ShareCodeListener implements View.OnClickListener {

    private final ESNotificationAdapter.CustomHolder holder;

    ShareCodeListener(ESNotificationAdapter.CustomHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, holder.shareCodeValue);
        view.getContext().startActivity(Intent.createChooser(sendIntent, "Share"));
    }
}

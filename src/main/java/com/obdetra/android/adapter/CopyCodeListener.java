/*
 * Copies the coupon code held on the notification row's holder to the system clipboard under the
 * label couponCode, then shows a short Copied toast.
 */
package com.obdetra.android.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** Copies the notification's coupon code to the clipboard. */
class CopyCodeListener implements View.OnClickListener {

    private final ESNotificationAdapter adapter;
    private final ESNotificationAdapter.CustomHolder holder;

    CopyCodeListener(ESNotificationAdapter adapter, ESNotificationAdapter.CustomHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The code is read from the holder when the tap happens, so it is whatever value the
            // holder was last bound with.
            clipboard.setPrimaryClip(ClipData.newPlainText("couponCode", holder.couponCodeValue));
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Puts the code of the coupon model captured at binding on the system clipboard as plain text
 * under the label coupon, then shows a short Copied toast.
 */
package com.obdetra.android.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obdetra.android.bean.responsemodels.CouponResModel;

/** Copies the code to add on Amazon (the gift card is added there by its code) to the clipboard. */
class AmazonAddClickListener implements View.OnClickListener {

    private final ESShopAmazonWelcomeCouponAdapter.ViewHolder holder;
    private final CouponResModel coupon;

    AmazonAddClickListener(ESShopAmazonWelcomeCouponAdapter.ViewHolder holder, CouponResModel coupon) {
        this.holder = holder;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard service may come back null; then nothing is copied and no toast is shown,
        // so the user gets no feedback.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("coupon", coupon.getCouponCode()));
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        }
    }
}

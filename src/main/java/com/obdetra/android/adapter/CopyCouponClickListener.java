/*
 * Copies the text currently shown in the row's coupon code view to the system clipboard under the
 * label coupon, then confirms with a short Copied toast.
 */
package com.obdetra.android.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obdetra.android.bean.responsemodels.CouponResModel;

/** Copies the coupon code to the clipboard. */
class CopyCouponClickListener implements View.OnClickListener {

    private final ESShopAmazonWelcomeCouponAdapter.ViewHolder holder;

    CopyCouponClickListener(ESShopAmazonWelcomeCouponAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service nothing is copied and no toast is shown.
        if (clipboard != null) {
            // The copy comes from the view rather than from a model, so it is exactly what the row
            // displays at the moment of the tap.
            clipboard.setPrimaryClip(ClipData.newPlainText("coupon", holder.textViewCouponCode.getText().toString()));
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        }
    }
}

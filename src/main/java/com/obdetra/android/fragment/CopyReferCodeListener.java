/*
 * On each tap, reads the refer code view's current text and puts it on the system clipboard as
 * plain text, then shows a short copied toast.
 */
package com.obdetra.android.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obdetra.android.R;

/** Copies the shown refer code to the clipboard. */
class CopyReferCodeListener implements View.OnClickListener {
    private final ESRepaymentConfirmationFragment fragment;
    private final TextView referCode;

    CopyReferCodeListener(ESRepaymentConfirmationFragment fragment, TextView referCode) {
        this.fragment = fragment;
        this.referCode = referCode;
    }

    @Override
    public void onClick(View v) {
        // requireContext throws once the fragment is detached, so this expects taps only while the
        // screen is attached; the context is taken from the fragment, not from the tapped view.
        Context context = fragment.requireContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Referer Code", referCode.getText().toString()));
        Toast.makeText(context, context.getString(R.string.toast_copied), Toast.LENGTH_SHORT).show();
    }
}

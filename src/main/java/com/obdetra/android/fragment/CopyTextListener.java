/*
 * Shared click handler behind the copy listeners: each subclass passes in the TextView to copy,
 * and each click copies that view's text as it is at that moment.
 */
package com.obdetra.android.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obdetra.android.R;

/** Copies the text a view shows to the clipboard and says so. */
class CopyTextListener implements View.OnClickListener {

    private final TextView source;

    CopyTextListener(TextView source) {
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // A subclass may pass null when its view is not found by id; a tap then does nothing.
        if (source == null) {
            return;
        }
        Context context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The context comes from the tapped view, so the source view only has to supply its text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", source.getText()));
        Toast.makeText(context, R.string.toast_copied, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Bound at construction to one image and its options dialog; a tap closes the dialog first, then
 * asks Utility for the full-screen view.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obdetra.android.utility.Utility;

/** "Preview" in an image's options: the options close and the image is shown full screen. */
class PreviewImageClickListener implements View.OnClickListener {

    private final Fragment fragment;
    private final Uri imageUri;
    private final Dialog dialog;

    PreviewImageClickListener(Fragment fragment, Uri imageUri, Dialog dialog) {
        this.fragment = fragment;
        this.imageUri = imageUri;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The dialog closes even with no image or no activity; only the preview is skipped then.
        if (imageUri != null && fragment.getActivity() != null) {
            Utility.getInstance(fragment.getActivity()).showFullScreenImage(imageUri);
        }
    }
}

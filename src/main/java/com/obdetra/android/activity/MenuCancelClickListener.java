/*
 * Closes the profile menu's bottom sheet when its cancel entry is tapped and does nothing else;
 * the sheet is the one passed in by the screen that built it.
 */
package com.obdetra.android.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Cancel on the profile menu closes it. */
class MenuCancelClickListener implements View.OnClickListener {

    private final ESProfileActivity activity;
    private final BottomSheetDialog dialog;

    MenuCancelClickListener(ESProfileActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

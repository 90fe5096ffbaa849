/*
 * When the image preview dialog appears, onShow sets its bottom sheet behavior to the expanded
 * state, so the sheet opens at full height instead of stopping at its peek height.
 */
package com.obdetra.android.lohold;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Opens the image preview sheet fully as soon as it shows. */
class PreviewShowListener implements DialogInterface.OnShowListener {

    private final View sheetView;
    private final BottomSheetBehavior behavior;

    PreviewShowListener(View sheetView, BottomSheetBehavior behavior) {
        this.sheetView = sheetView;
        this.behavior = behavior;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // This runs on each show of the dialog, so the sheet expands again every time it
        // reappears.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

/*
 * Set as the BPI sheet dialog's OnShowListener, it sets the behavior to STATE_EXPANDED each time
 * the dialog shows, so the sheet starts fully open.
 */
package com.obdetra.android.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Opens the interest (BPI) sheet fully as soon as it shows. */
class BpiShowListener implements DialogInterface.OnShowListener {

    private final View sheetView;
    private final BottomSheetBehavior behavior;

    BpiShowListener(View sheetView, BottomSheetBehavior behavior) {
        this.sheetView = sheetView;
        this.behavior = behavior;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

/*
 * Set as the terms sheet dialog's OnShowListener, onShow moves the behavior to STATE_EXPANDED, so
 * the sheet opens at full height rather than collapsed.
 */
package com.obdetra.android.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Opens the terms sheet fully as soon as it shows. */
class BottomSheetShowListener implements DialogInterface.OnShowListener {

    private final BottomSheetBehavior behavior;
    private final View sheetView;

    BottomSheetShowListener(BottomSheetBehavior behavior, View sheetView) {
        this.behavior = behavior;
        this.sheetView = sheetView;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

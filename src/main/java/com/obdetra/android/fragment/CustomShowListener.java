/*
 * When the smart-repay sheet's dialog shows, its bottom-sheet behaviour is set to expanded, so the
 * whole sheet opens at once; if no behaviour is set yet, the state is left unchanged.
 */
package com.obdetra.android.fragment;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Opens the smart-repay sheet fully as soon as it shows. */
class CustomShowListener implements DialogInterface.OnShowListener {

    private final ESSetUpSmartRepayBottomSheetFragment sheet;

    CustomShowListener(ESSetUpSmartRepayBottomSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (sheet.behavior != null) {
            sheet.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

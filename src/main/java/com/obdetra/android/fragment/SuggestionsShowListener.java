/*
 * Show listener for the NPS suggestions sheet that expands it each time it shows.
 */
package com.obdetra.android.fragment;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Opens the NPS suggestions sheet fully as soon as it shows. */
class SuggestionsShowListener implements DialogInterface.OnShowListener {

    private final ESNpsSuggestionsBottomSheetFragment sheet;

    SuggestionsShowListener(ESNpsSuggestionsBottomSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The behavior field is read when the sheet shows; while it is null, there is no expansion
        // and no exception.
        if (sheet.bottomSheetBehavior != null) {
            sheet.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

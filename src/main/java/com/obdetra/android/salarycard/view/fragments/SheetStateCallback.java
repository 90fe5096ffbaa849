package com.obdetra.android.salarycard.view.fragments;

import com.obdetra.android.fragment.HiddenSheetCallback;

/** The state callback of {@link ESSCNotLinkFragment}'s sheet: hidden dismisses it. */
class SheetStateCallback extends HiddenSheetCallback {

    SheetStateCallback(ESSCNotLinkFragment sheet) {
        super(sheet);
    }
}

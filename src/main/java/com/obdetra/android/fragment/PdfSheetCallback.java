package com.obdetra.android.fragment;

/** The state callback of {@link ESPDFViewBottomSheetFragment}'s sheet: hidden dismisses it. */
class PdfSheetCallback extends HiddenSheetCallback {

    PdfSheetCallback(ESPDFViewBottomSheetFragment sheet) {
        super(sheet);
    }
}

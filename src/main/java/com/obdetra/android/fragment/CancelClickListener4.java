package com.obdetra.android.fragment;

/** The cancel icon of {@link ESActiveLoanBottomSheetFragment}: closes the sheet. */
class CancelClickListener4 extends CancelClickListener {

    CancelClickListener4(ESActiveLoanBottomSheetFragment sheet) {
        super(sheet);
    }
}

package com.obdetra.android.fragment;

/** The cancel icon of {@link ESActiveLoanBottomSheetFragment}: closes the sheet. */
class ActiveLoanSheetCancelClickListener extends CancelClickListener {

    ActiveLoanSheetCancelClickListener(ESActiveLoanBottomSheetFragment sheet) {
        super(sheet);
    }
}

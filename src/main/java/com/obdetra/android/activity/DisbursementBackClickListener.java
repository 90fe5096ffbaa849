package com.obdetra.android.activity;

/** The toolbar's back icon of {@link ESDisbursementActivity}: the same as the back key. */
class DisbursementBackClickListener extends BackClickListener {

    DisbursementBackClickListener(ESDisbursementActivity activity) {
        super(activity);
    }
}

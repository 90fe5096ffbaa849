package com.obdetra.android.activity;

/** The toolbar's back icon of {@link ESDisbursementActivity}: the same as the back key. */
class BackClickListener2 extends BackClickListener {

    BackClickListener2(ESDisbursementActivity activity) {
        super(activity);
    }
}

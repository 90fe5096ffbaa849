package com.obdetra.android.fragment;

import android.app.Dialog;

/** Cancel in the UPI address dialog of {@link ESLoanRepaymentOptionsFragment}: closes it. */
class CancelClickListener2 extends CancelClickListener {

    CancelClickListener2(Dialog dialog) {
        super(dialog);
    }
}

package com.obdetra.android.fragment;

import android.app.Dialog;

/** Cancel in the UPI address dialog of {@link ESLoanRepaymentOptionsFragment}: closes it. */
class UpiDialogCancelClickListener extends CancelClickListener {

    UpiDialogCancelClickListener(Dialog dialog) {
        super(dialog);
    }
}

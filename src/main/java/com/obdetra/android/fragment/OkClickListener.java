package com.obdetra.android.fragment;

import android.app.Dialog;

/** OK in the bank-transfer details dialog of {@link ESLoanRepaymentOptionsFragment}: closes it. */
class OkClickListener extends CancelClickListener {

    OkClickListener(Dialog dialog) {
        super(dialog);
    }
}

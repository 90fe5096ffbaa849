package com.obdetra.android.fragment;

import com.obdetra.android.R;

/** Copies the virtual account number shown for a bank-transfer repayment. */
class CopyAccountNumberListener extends CopyTextListener {

    CopyAccountNumberListener(ESRepaymentGoCashFragment fragment) {
        super(fragment.mViewGroupContainer.findViewById(R.id.text_view_account_number_value));
    }
}

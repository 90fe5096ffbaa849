package com.obdetra.android.fragment;

import com.obdetra.android.R;

/** Copies the IFSC code shown for a bank-transfer repayment. */
class CopyIfscListener extends CopyTextListener {

    CopyIfscListener(ESRepaymentGoCashFragment fragment) {
        super(fragment.mViewGroupContainer.findViewById(R.id.text_view_ifsc_code_value));
    }
}

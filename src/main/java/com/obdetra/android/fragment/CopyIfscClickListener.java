package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.R;

/** Copies the IFSC code shown in the bank-transfer dialog of {@link ESLoanRepaymentOptionsFragment}. */
class CopyIfscClickListener extends CopyTextListener {

    CopyIfscClickListener(ESLoanRepaymentOptionsFragment fragment, View dialogView) {
        super(dialogView.findViewById(R.id.text_view_ifsc_code_value));
    }
}

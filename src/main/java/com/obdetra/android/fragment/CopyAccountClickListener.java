package com.obdetra.android.fragment;

import android.view.View;

import com.obdetra.android.R;

/** Copies the virtual account number shown in the bank-transfer dialog of {@link ESLoanRepaymentOptionsFragment}. */
class CopyAccountClickListener extends CopyTextListener {

    CopyAccountClickListener(ESLoanRepaymentOptionsFragment fragment, View dialogView) {
        super(dialogView.findViewById(R.id.text_view_account_number_value));
    }
}

package com.obdetra.android.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The profile menu's entry for the loan calculator (menu position 1); the menu closes first. */
class LoanCalculatorClickListener implements View.OnClickListener {

    private final ESProfileActivity activity;
    private final BottomSheetDialog dialog;

    LoanCalculatorClickListener(ESProfileActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ESMenuActivity.class).putExtra("menu_position", 1));
    }
}

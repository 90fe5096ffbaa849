package com.obdetra.android.fragment;

import android.view.View;

/** "No, I am happy with" the current label: closes the surrogate sheet. */
class HappyClickListener implements View.OnClickListener {
    private final ESSurrogatePopUpBottomSheetFragment sheet;

    HappyClickListener(ESSurrogatePopUpBottomSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}

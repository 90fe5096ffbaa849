package com.obdetra.android.fragment;

import android.view.View;

/** A tap outside the card closes the surrogate sheet. */
class ContainerClickListener implements View.OnClickListener {
    private final ESSurrogatePopUpBottomSheetFragment sheet;

    ContainerClickListener(ESSurrogatePopUpBottomSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}

package com.obdetra.android.fragment;

import android.view.View;

/** Skip on the disbursal permission screen: the user moves on without granting. */
class SkipClickListener implements View.OnClickListener {

    private final ESPermissionDisburseFragment fragment;

    SkipClickListener(ESPermissionDisburseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.proceedToNext();
    }
}

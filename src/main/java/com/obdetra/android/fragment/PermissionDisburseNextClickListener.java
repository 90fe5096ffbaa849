package com.obdetra.android.fragment;

import android.app.Activity;
import android.view.View;

import app.util.PermissionHelper;

/**
 * Next on the disbursal permission screen: with the permissions already held the flow goes on,
 * otherwise they are asked for with request code 124, whose answer the fragment handles.
 */
class PermissionDisburseNextClickListener implements View.OnClickListener {

    private final ESPermissionDisburseFragment fragment;

    PermissionDisburseNextClickListener(ESPermissionDisburseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (PermissionHelper.getInstance(activity).hasPermissions(PermissionHelper.PERMISSIONS)) {
            fragment.proceedToNext();
        } else {
            fragment.requestPermissions(PermissionHelper.PERMISSIONS, 124);
        }
    }
}

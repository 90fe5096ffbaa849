/*
 * Answers the permission dialog of ESPermissionDisburseFragment by opening the system details
 * screen for this app's package.
 */
package com.obdetra.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.obdetra.android.dialog.DialogHelper;

/** "Open Settings" on the permission dialog opens this app's system settings page. */
class PermissionSettingsListener implements DialogHelper.DialogListener {

    private final ESPermissionDisburseFragment fragment;

    PermissionSettingsListener(ESPermissionDisburseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Bundle bundle) {
        // A negative answer, an absent flag (read as false) or a fragment detached from its
        // activity leaves the result unused.
        if (bundle.getBoolean("isPositive") && fragment.getActivity() != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
            fragment.startActivity(intent);
        }
    }
}

package com.obdetra.android.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obdetra.android.dialog.DialogHelper;

/** Closes the screen's activity once the message dialog it showed is done with. */
class DialogCallback implements DialogHelper.DialogListener {

    private final Fragment fragment;

    DialogCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinishRequested(Bundle bundle) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) activity.finish();
    }
}

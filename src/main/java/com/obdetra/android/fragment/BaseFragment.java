package com.obdetra.android.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.listener.FragmentHost;

/**
 * Common base of the app's fragments (the Hilt bases, the Kotlin screens and the ES* screens of
 * this package). app.cashback.BaseFragment builds on it for the card screens. On attach it keeps
 * the DialogHelper for this context and, when the host activity is a FragmentHost, the host.
 */
public abstract class BaseFragment extends Fragment {

    protected DialogHelper dialogHelper;
    protected FragmentHost callback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        dialogHelper = DialogHelper.getInstance(context);
        if (context instanceof FragmentHost) {
            callback = (FragmentHost) context;
        }
    }
}

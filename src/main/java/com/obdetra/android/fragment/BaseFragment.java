package com.obdetra.android.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.ack.AcknowledgementFragment;
import app.ack.ProgressDialogFragment;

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

    /** Shows the full-screen loader over this screen (the name the dashboard and rewards screens use). */
    public void showLoading() {
        app.ack.ProgressDialogFragment.Companion.showProgress(getChildFragmentManager());
    }

    public void hideLoading() {
        app.ack.ProgressDialogFragment.Companion.dismissDelayed();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        dialogHelper = DialogHelper.getInstance(context);
        if (context instanceof FragmentHost) {
            callback = (FragmentHost) context;
        }
    }

    /** Shows the full-screen loader over this screen; one loader shows at a time. */
    public void showLoader() {
        ProgressDialogFragment.Companion.showProgress(getChildFragmentManager());
    }

    public void hideLoader() {
        ProgressDialogFragment.Companion.dismissDelayed();
    }

    /**
     * The loader called with its texts (heading, subheading, detail, animation name and source).
     * The full-screen loader has no text views, so it shows without them.
     */
    public void showLoader(String heading, String subheading, String detail, String animation, String... source) {
        showLoader();
    }

    /** The loader under the names the question and card screens call. */
    public void showProgress() {
        showLoader();
    }

    public void hideProgress() {
        hideLoader();
    }

    /** The loader the KYC screen shows while it waits for the UPI app's payment. */
    public void showPspLoader() {
        showLoader();
    }

    public void hidePspLoader() {
        hideLoader();
    }

    /** The loader called with a message; shown the same way. */
    public void showLoader(String message) {
        showLoader();
    }

    /** Closes the acknowledgement dialog whose action was handled (the name the OTP screen calls). */
    public void getListener(DialogFragment dialog) {
        dismissAcknowledgement(dialog);
    }

    /** Closes the given acknowledgement dialog when it is on screen. */
    public void dismissAcknowledgement(DialogFragment dialog) {
        if (dialog != null && dialog.isAdded()) dialog.dismissAllowingStateLoss();
    }

    /** Leaves this screen the way the back key does (the card activity pops its stack). */
    protected void navigateBack() {
        if (getActivity() != null) getActivity().onBackPressed();
    }

    /** Closes the given dialog, under the name the screens call. */
    public void dismissDialog(DialogFragment dialog) {
        dismissAcknowledgement(dialog);
    }

    /** Closes every acknowledgement dialog this screen shows. */
    public void dismissAcknowledgement() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof AcknowledgementFragment) dismissAcknowledgement((DialogFragment) fragment);
        }
    }
}

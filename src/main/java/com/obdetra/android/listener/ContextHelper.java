package com.obdetra.android.listener;

import android.app.Activity;
import android.view.View;

import com.obdetra.android.dialog.DialogHelper;

/**
 * FragmentHost's own forms of the journey calls, for the hosts that override a call only to hand
 * it on here: a step or journey action goes on to the next form of the call, an event or menu
 * action a host does not handle itself is dropped (as FragmentHost's default does), and an error
 * code is shown over the host's content.
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    public static void onJourneyStep(FragmentHost host, int step) {
        host.onStepChanged(step);
    }

    public static void startJourneyAction(FragmentHost host, int journeyType) {
        host.onHostEvent(journeyType);
    }

    public static void handleEvent(FragmentHost host, int code) {
    }

    public static void dispatchMenuAction(FragmentHost host, int menuId) {
    }

    public static void showErrorCode(FragmentHost host, int errorCode) {
        View content = host instanceof Activity ? ((Activity) host).findViewById(android.R.id.content) : null;
        DialogHelper.showErrorCode(errorCode, content);
    }
}

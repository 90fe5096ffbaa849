package com.obdetra.android.listener;

import android.widget.CheckBox;

/**
 * Host of the offline KYC steps. The step fragments ask it to start the Aadhaar download, to move
 * to a step and to finish; each request form hands on to the one the host implements.
 */
public interface KycFlowListener {

    default void downloadAadhaar(boolean isInstaKyc, CheckBox checkBox) { onDownloadRequested(isInstaKyc, checkBox); }
    default void onDownloadRequested(boolean isInstaKyc, CheckBox checkBox) { startOfflineKyc(isInstaKyc, checkBox); }
    default void startOfflineKyc(boolean isInstaKyc, CheckBox checkBox) { }

    default void setActionType(int step) { setKycStep(step); }
    default void setKycStep(int step) { }

    default void performFinalAction() { onKycStepAction(); }
    default void onKycStepAction() { }

    /** A screen that handles the back press itself; true means it was consumed. */
    interface BackHandler {
        default boolean handleBackPress() { return handleBackPressed(); }
        default boolean handleBackPressed() { return onBackPressed(); }
        default boolean onBackPressed() { return false; }
    }
}

package com.obdetra.android.background;

import android.content.Context;

import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

/**
 * The upload of ESDataSyncWM: reports the device information of the three kinds Utility knows
 * (each is skipped once its stored "sent" flag is set, or while no customer is logged in).
 */
class BuildInformationAndUploadTask implements Runnable {

    private final Context context;

    BuildInformationAndUploadTask(ESDataSyncWM worker) {
        this.context = worker.getApplicationContext();
    }

    @Override
    public void run() {
        try {
            Utility utility = Utility.getInstance(context);
            for (int eventType = 1; eventType <= 3; eventType++) {
                utility.reportDeviceInfo(ESDataSyncWM.class.getSimpleName(), eventType, context);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, ESDataSyncWM.class.getSimpleName());
        }
    }
}

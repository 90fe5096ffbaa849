// Stand-in for the MoEngage push module's MoEPushHelper (com.moengage.pushbase, not served):
// records whether the user allowed notifications.
package com.moengage.pushbase;

import android.content.Context;

import com.moengage.core.internal.CoreRepository;

public final class MoEPushHelper {

    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    private MoEPushHelper() {
    }

    public static MoEPushHelper getInstance() {
        return INSTANCE;
    }

    /** Stores the answer under "notification_permission_granted". */
    public void pushPermissionResponse(Context context, boolean isGranted) {
        CoreRepository repository = CoreRepository.getInstance();
        if (repository != null) {
            repository.putValue("notification_permission_granted", isGranted);
        }
    }
}

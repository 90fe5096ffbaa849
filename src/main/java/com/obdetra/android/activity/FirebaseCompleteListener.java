package com.obdetra.android.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Keeps the Firebase app instance id under APP_INSTANCE_ID, where the dashboard's requests read it. */
class FirebaseCompleteListener implements OnCompleteListener<String> {

    private final ESSplashActivity activity;

    FirebaseCompleteListener(ESSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            activity.preferenceHelper.putString("APP_INSTANCE_ID", task.getResult());
        }
    }
}

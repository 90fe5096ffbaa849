package com.obdetra.android.utility;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.workers.MasterKeysWorker;

import app.context.AppContextHolder;

/**
 * The app's master keys for the older screens: each form of the request runs MasterKeysWorker
 * once more (ForceUpdate), and when it has finished the callback learns, on the main thread,
 * whether the keys the screens need (K1 and K20) are stored.
 */
public class DashboardState {

    public interface Callback {
        void onResult(boolean success);
    }

    public void refresh(Callback callback) {
        Context context = AppContextHolder.INSTANCE.getContext();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MasterKeysWorker.class)
                .setInputData(new Data.Builder().putBoolean("ForceUpdate", true).build())
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(request);
        final LiveData<WorkInfo> liveData = workManager.getWorkInfoByIdLiveData(request.getId());
        liveData.observeForever(new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo workInfo) {
                if (workInfo == null || !workInfo.getState().isFinished()) {
                    return;
                }
                liveData.removeObserver(this);
                callback.onResult(hasKeys());
            }
        });
    }

    public void checkState(Callback callback) {
        refresh(callback);
    }

    public void load(Callback callback) {
        refresh(callback);
    }

    public void fetchConfig(Callback callback) {
        refresh(callback);
    }

    private static boolean hasKeys() {
        String k1 = FeatureFlags.getInstance().getString("K1");
        String k20 = FeatureFlags.getInstance().getString("K20");
        return k1 != null && !k1.isEmpty() && k20 != null && !k20.isEmpty();
    }
}

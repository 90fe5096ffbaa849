package com.obdetra.android.utility;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import app.context.AppContextHolder;

/**
 * Keeps the activity on screen as the shared activity context (AppContextHolder), which the
 * dialogs and helpers without a view of their own show on. The older screens report themselves
 * when they resume or their panel changes, under each of these names.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    private ActivityTracker() {
    }

    public void setCurrentActivity(Activity activity) {
        AppContextHolder.INSTANCE.setContextRef(new WeakReference<Context>(activity));
    }

    public void track(Activity activity) {
        setCurrentActivity(activity);
    }

    public void trackResume(Activity activity) {
        setCurrentActivity(activity);
    }

    public void trackScreen(Activity activity) {
        setCurrentActivity(activity);
    }

    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    public void refresh(Activity activity) {
        setCurrentActivity(activity);
    }
}

package com.obdetra.android.enagagement.views.activities;

/**
 * Injects EngagementActivity; the activity component implements it.
 */
public interface EngagementActivityInjector {
  void inject(EngagementActivity activity);
}

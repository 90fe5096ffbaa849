package com.obdetra.android.ui.main.views.activities;

/**
 * Injects DashboardActivity; the activity component implements it.
 */
public interface DashboardActivityInjector {
  void inject(DashboardActivity activity);
}

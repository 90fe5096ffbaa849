package com.obdetra.android.ui.main.views.activities;

/**
 * Injects SettingsActivity; the activity component implements it.
 */
public interface SettingsActivityInjector {
  void inject(SettingsActivity activity);
}

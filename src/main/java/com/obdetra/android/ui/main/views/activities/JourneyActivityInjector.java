package com.obdetra.android.ui.main.views.activities;

/**
 * Injects JourneyActivity; the activity component implements it.
 */
public interface JourneyActivityInjector {
  void inject(JourneyActivity activity);
}

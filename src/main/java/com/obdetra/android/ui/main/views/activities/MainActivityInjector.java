package com.obdetra.android.ui.main.views.activities;

/**
 * Injects MainActivity; the activity component implements it.
 */
public interface MainActivityInjector {
  void inject(MainActivity activity);
}

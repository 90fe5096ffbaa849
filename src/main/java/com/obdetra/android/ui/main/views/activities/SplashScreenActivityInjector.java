package com.obdetra.android.ui.main.views.activities;

/**
 * Injects SplashScreenActivity; the activity component implements it.
 */
public interface SplashScreenActivityInjector {
  void inject(SplashScreenActivity activity);
}

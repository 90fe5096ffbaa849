package com.obdetra.android.ui.main.views.activities;

/**
 * Injects LoginActivity; the activity component implements it.
 */
public interface LoginActivityInjector {
  void inject(LoginActivity activity);
}

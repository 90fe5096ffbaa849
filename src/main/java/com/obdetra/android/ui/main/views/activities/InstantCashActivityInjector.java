package com.obdetra.android.ui.main.views.activities;

/**
 * Injects InstantCashActivity; the activity component implements it.
 */
public interface InstantCashActivityInjector {
  void inject(InstantCashActivity activity);
}

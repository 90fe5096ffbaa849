package com.obdetra.android.ui.main.views.activities;

/**
 * Injects OnboardingActivity; the activity component implements it.
 */
public interface OnboardingActivityInjector {
  void inject(OnboardingActivity activity);
}

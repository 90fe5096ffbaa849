package com.obdetra.android.ui.main.views.activities;

/**
 * Injects ProfileActivity; the activity component implements it.
 */
public interface ProfileActivityInjector {
  void inject(ProfileActivity activity);
}

package com.obdetra.android.ui.main.views.activities;

/**
 * Injects PermissionActivity; the activity component implements it.
 */
public interface PermissionActivityInjector {
  void inject(PermissionActivity activity);
}

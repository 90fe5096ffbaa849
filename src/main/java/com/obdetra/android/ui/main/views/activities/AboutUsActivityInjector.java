package com.obdetra.android.ui.main.views.activities;

/**
 * Injects AboutUsActivity; the activity component implements it.
 */
public interface AboutUsActivityInjector {
  void inject(AboutUsActivity activity);
}

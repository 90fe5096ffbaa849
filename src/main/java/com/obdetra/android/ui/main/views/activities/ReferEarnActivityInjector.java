package com.obdetra.android.ui.main.views.activities;

/**
 * Injects ReferEarnActivity; the activity component implements it.
 */
public interface ReferEarnActivityInjector {
  void inject(ReferEarnActivity activity);
}

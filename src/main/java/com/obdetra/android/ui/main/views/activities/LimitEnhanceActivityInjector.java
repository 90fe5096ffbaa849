package com.obdetra.android.ui.main.views.activities;

/**
 * Injects LimitEnhanceActivity; the activity component implements it.
 */
public interface LimitEnhanceActivityInjector {
  void inject(LimitEnhanceActivity activity);
}

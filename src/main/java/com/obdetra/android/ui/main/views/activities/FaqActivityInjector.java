package com.obdetra.android.ui.main.views.activities;

/**
 * Injects FaqActivity; the activity component implements it.
 */
public interface FaqActivityInjector {
  void inject(FaqActivity activity);
}

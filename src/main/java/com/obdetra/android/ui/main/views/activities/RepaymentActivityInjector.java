package com.obdetra.android.ui.main.views.activities;

/**
 * Injects RepaymentActivity; the activity component implements it.
 */
public interface RepaymentActivityInjector {
  void inject(RepaymentActivity activity);
}

package com.obdetra.android.ui.main.views.activities;

/**
 * Injects LoanStatementActivity; the activity component implements it.
 */
public interface LoanStatementActivityInjector {
  void inject(LoanStatementActivity activity);
}

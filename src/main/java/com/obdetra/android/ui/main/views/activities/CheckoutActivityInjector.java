package com.obdetra.android.ui.main.views.activities;

/**
 * Injects CheckoutActivity; the activity component implements it.
 */
public interface CheckoutActivityInjector {
  void inject(CheckoutActivity activity);
}

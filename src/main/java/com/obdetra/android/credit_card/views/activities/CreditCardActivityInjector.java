package com.obdetra.android.credit_card.views.activities;

/**
 * Injects CreditCardActivity; the activity component implements it.
 */
public interface CreditCardActivityInjector {
  void inject(CreditCardActivity activity);
}

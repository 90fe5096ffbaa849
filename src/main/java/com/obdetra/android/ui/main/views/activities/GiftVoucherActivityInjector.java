package com.obdetra.android.ui.main.views.activities;

/**
 * Injects GiftVoucherActivity; the activity component implements it.
 */
public interface GiftVoucherActivityInjector {
  void inject(GiftVoucherActivity activity);
}

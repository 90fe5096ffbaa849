package app.di2;

import app.network2.EncryptedApiService;

import pi.c0_2;

public final class ApiServiceProvider implements mg.a_2 {
  /**
   * Static, so callers need no provider instance; each call reaches NetworkModule again.
   */
  public static EncryptedApiService provideApiService(c0_2 retrofit) {
    return fg.d_2.d(NetworkModule.INSTANCE.provideCcApiService(retrofit));
  }
}

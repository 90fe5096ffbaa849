package app.di2;

import qi.a_2;

public final class SessionStoreProvider implements mg.a_2 {
  /**
   * Returns whatever provideGsonConverterFactory yields; this class holds no state of its own.
   */
  public static a_2 provideSessionStore() {
    return fg.d_2.d(NetworkModule.INSTANCE.provideGsonConverterFactory());
  }
}

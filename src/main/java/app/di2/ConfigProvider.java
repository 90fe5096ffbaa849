package app.di2;

import wh.a_2;

public final class ConfigProvider implements mg.a_2 {
  /**
   * Yields NetworkModule's logging interceptor as type a_2; no copy is cached here.
   */
  public static a_2 provideConfig() {
    return fg.d_2.d(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }
}

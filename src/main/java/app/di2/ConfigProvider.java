package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ConfigProvider {
  /**
   * Yields NetworkModule's logging interceptor as type HttpLoggingInterceptor; no copy is cached here.
   */
  public static HttpLoggingInterceptor provideConfig() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }
}

package app.di2;

import okhttp3.OkHttpClient;

import wh.a_2;

public final class HttpClientProvider implements mg.a_2 {
  /**
   * Each call builds through NetworkModule; interceptor ordering is decided there, not here.
   */
  public static OkHttpClient provideHttpClient(a_2 loggingInterceptor, HeaderInterceptor headerInterceptor) {
    return fg.d_2.d(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, headerInterceptor));
  }
}

/*
 * Builds the OkHttpClient from the logging and header interceptors by delegating to NetworkModule.
 */
package app.di2;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientProvider {
  public static OkHttpClient provideHttpClient(HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor) {
    // A null client from the module fails here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, headerInterceptor));
  }
}

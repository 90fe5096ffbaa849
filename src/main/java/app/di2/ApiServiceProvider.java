/*
 * Turns a Retrofit instance into the EncryptedApiService by delegating to NetworkModule.
 */
package app.di2;

import app.network2.EncryptedApiService;

import retrofit2.Retrofit;

public final class ApiServiceProvider {
  public static EncryptedApiService provideApiService(Retrofit retrofit) {
    // Throws rather than passing on a null from the module.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCcApiService(retrofit));
  }
}

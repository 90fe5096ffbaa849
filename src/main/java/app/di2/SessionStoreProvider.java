/*
 * Supplies NetworkModule's GsonConverterFactory, the converter that ResponseConverterProvider
 * takes in.
 */
package app.di2;

import retrofit2.converter.gson.GsonConverterFactory;

public final class SessionStoreProvider {
  public static GsonConverterFactory provideSessionStore() {
    // Fails if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonConverterFactory());
  }
}

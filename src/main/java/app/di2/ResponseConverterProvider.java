/*
 * Builds the Retrofit instance from an OkHttpClient and a Gson converter factory through
 * NetworkModule; despite the class name, the result is Retrofit itself.
 */
package app.di2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ResponseConverterProvider {
  public static Retrofit provideResponseConverter(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
    // Throws rather than passing on a null from the module.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, converterFactory));
  }
}

package app.di2;

import okhttp3.OkHttpClient;

import pi.c0_2;

import qi.a_2;

public final class ResponseConverterProvider implements mg.a_2 {
  /**
   * Each call goes to NetworkModule.provideRetrofit; nothing is cached in this class.
   */
  public static c0_2 provideResponseConverter(OkHttpClient okHttpClient, a_2 converterFactory) {
    return fg.d_2.d(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, converterFactory));
  }
}

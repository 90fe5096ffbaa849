/*
 * Builds the networking stack by hand in a fixed order. A logging interceptor and a
 * HeaderInterceptor go into provideOkHttpClient. That client and a Gson converter factory go into
 * either Retrofit builder, and the resulting Retrofit is turned into an ApiService. Nothing is
 * cached, so each call builds a new object and callers must keep what they create.
 */
package app.di

import app.api.ApiService
import app.util.AppUrls
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Provides the logging interceptor, OkHttp client, Retrofit instances and ApiService.
 */
object NetworkModule {

    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE makes this interceptor pass requests through without logging anything.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    fun createGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: HeaderInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request before HeaderInterceptor adds its headers; the write timeout stays at
        // the OkHttp default.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(headerInterceptor)
            .build()
    }

    fun provideRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit {
        // The base URL passes through AppUrls.baseUrl first, and Retrofit rejects the result if
        // its path does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(AppUrls.baseUrl("https://api.primary.example/"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    fun provideApiService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

    fun provideSwapiRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit {
        return Retrofit.Builder()
            .baseUrl(AppUrls.baseUrl("https://api.secondary.example/"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    fun createApiService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)
}

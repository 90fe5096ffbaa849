/*
 * Wires the network stack by hand: logging and header interceptors feed provideOkHttpClient, whose
 * client plus a Gson converter feed provideRetrofit, and that Retrofit creates the
 * EncryptedApiService. Each provider takes the previous one's output, so they must be called in
 * that order; nothing is cached, so every call builds a new object.
 */
package app.di2

import app.network2.EncryptedApiService
import app.util.AppUrls
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {

    /**
     * Provide cc api service
     */
    fun provideCcApiService(retrofit: Retrofit): EncryptedApiService {
        return retrofit.create(EncryptedApiService::class.java)
    }

    /**
     * Provide gson converter factory
     *
     */
    fun provideGsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    /**
     * Provide ok http client
     */
    fun provideOkHttpClient(
        ccLoggingInterceptor: HttpLoggingInterceptor, headerInterceptor: HeaderInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ccLoggingInterceptor)
            .addInterceptor(headerInterceptor)
            .build()
    }

    /**
     * Provide retrofit
     */
    fun provideRetrofit(
        ccOkHttpClient: OkHttpClient,
        ccGsonConverterFactory: GsonConverterFactory
    ): Retrofit {

        return Retrofit.Builder()
            .baseUrl(AppUrls.baseUrl("https://api.company.example/"))
            .client(ccOkHttpClient)
            .addConverterFactory(ccGsonConverterFactory)

            .build()
    }

    /**
     * Provide logging interceptor
     *
     */
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // Level NONE makes this interceptor pass traffic through without logging anything.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }


}

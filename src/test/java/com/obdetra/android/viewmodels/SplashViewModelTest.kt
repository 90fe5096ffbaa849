/*
 * Checks SplashViewModel against the local Backend. The repository is built by hand from the app's
 * NetworkModule and the card NetworkModule, with one OkHttp client and one Gson converter shared
 * by the three Retrofit services. The test asks for the certificate and the app-click data, then
 * pumps the main looper until either live data value is set or 20 s pass. It expects a stored
 * preference, no error and an offer URL rooted at the Backend's base URL.
 */
package com.obdetra.android.viewmodels

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.di.HeaderInterceptor
import app.di.NetworkModule
import app.di.PrefManager
import app.di2.NetworkModule as CardNetworkModule
import com.obdetra.android.ui.base.FibeApplication
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ApiRepository
import repository.RemoteDataSource
import stub.backend.Backend

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SplashViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() {
            // Backend.start returns the base URL, which is published as the app.baseUrl system
            // property before any test runs.
            System.setProperty("app.baseUrl", Backend.start())
        }
    }

    /** The repository as the app's component builds it, on the app's own network module. */
    private fun repository(app: FibeApplication): ApiRepository {
        val client = NetworkModule.provideOkHttpClient(NetworkModule.createLoggingInterceptor(), HeaderInterceptor(app))
        val converter = NetworkModule.createGsonConverterFactory()
        return ApiRepository(
            RemoteDataSource(
                NetworkModule.provideApiService(NetworkModule.provideRetrofit(client, converter)),
                NetworkModule.createApiService(NetworkModule.provideSwapiRetrofit(client, converter)),
                CardNetworkModule.provideCcApiService(CardNetworkModule.provideRetrofit(client, converter))
            )
        )
    }

    @Test
    fun splashFetchesTheCertificateThenReadsTheSealedAppClick() {
        val app = RuntimeEnvironment.getApplication() as FibeApplication
        val viewModel = SplashViewModel(repository(app), app)

        viewModel.callCertificateAndAppClick()
        viewModel.postDelayedProceed()
        // The loop ends on whichever comes first: a response, an error or the deadline; on timeout
        // nothing throws here, and the assertions below fail instead.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.appClickResponseLiveData.value == null && viewModel.errorMessageLiveData.value == null &&
            System.currentTimeMillis() < deadline
        ) {
            // idleFor advances the main looper's clock by 100 ms and runs what is due, so posted
            // and delayed callbacks fire; the short real sleep gives the network threads time to
            // deliver.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        assertNotNull(PrefManager.getString("firszhak"))
        assertEquals(null, viewModel.errorMessageLiveData.value)
        // The expected value is the Backend's base URL plus the offers path; if no response
        // arrived, the ?. call yields null and the equality fails.
        assertEquals(Backend.get().baseUrl() + "pages/offers?sso=<SSO_TOKEN>", viewModel.appClickResponseLiveData.value?.offerSectionURL)
    }
}

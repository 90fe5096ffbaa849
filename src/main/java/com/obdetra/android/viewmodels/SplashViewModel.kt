/*
 * Runs the splash startup sequence: it makes sure a public certificate is stored, then makes an
 * app-click request, and publishes that request's body only after a 3-second timer has also run
 * out. `handleAppClickResult` then reads the published body and routes to onboarding or to
 * social-login state. Replies in the redirect range and HTTP 403 reset preferences and restart the
 * current step. A 503 fills the error fields for a failure screen, and any other failure goes to
 * `errorMessageLiveData`. The flags `loading`, `appClickSucceeded` and `delayElapsed` link the
 * network path to the timer path.
 */
package com.obdetra.android.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.ack.AcknowledgementFragment
import app.context.appContext as sharedApplication
import app.context.appContext as sharedApplicationContext
import app.di.PrefManager
import repository.ApiRepository
import network.ApiResult
import app.security.CertificateProvider
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.DeviceInfo
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.requests.AppClickRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.GetKeyRequest
import com.obdetra.android.models.responses.AppClickMainResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CertificateResponse
import com.obdetra.android.models.responses.OnboardingScreensData
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.workers.MasterKeysWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SplashViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * Each LiveData here starts as null, so observers see null until a step posts a real value.
     */
    val socialLoginNeededLiveData = MutableLiveData<Boolean>(null)
    val appClickResponseLiveData = MutableLiveData<AppClickMainResponse>(null)
    val errorMessageLiveData = MutableLiveData<String>(null)
    val onboardingScreensLiveData = MutableLiveData<ArrayList<OnboardingScreensData>>(null)
    val loadingLiveData = MutableLiveData<Boolean>(null)

    /**
     * Set only in `handleAppClickResult`, for a logged-in customer whose response has no logout
     * flag.
     */
    private var referralScreenShown: Boolean = false
    /**
     * Once true, this stops any later `callAppClick` from sending another request.
     */
    private var appClickSucceeded: Boolean = false
    private var delayElapsed: Boolean = false
    /**
     * Stops a second app-click launch while one is still waiting for its first emission.
     */
    private var loading: Boolean = false
    /**
     * Assigned only inside `callAppClick`, so calling `handleAppClickResult` before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var type: ApiEndpoint
    private lateinit var httpSuccessBody: BaseResponseNew<AppClickMainResponse>
    /**
     * These fields, with `screenType`, are filled only on a 503 reply. `screenType` stays
     * uninitialised until then.
     */
    var errorCode: Int = 0
    var errorDescription: String? = null
    var errorMessage: String? = null
    var retryText: String? = null
    lateinit var screenType: AcknowledgementFragment.ScreenType

    fun getReferralScreenShown(): Boolean = referralScreenShown

    fun clearSession() {
        // Copies the current fingerprint setting into the check key before the app-start worker is
        // scheduled.
        PrefManager.putBoolean("is_fingerprint_enabled_check", PrefManager.getBoolean("is_fingerprint_enabled"))
        DeviceInfo.scheduleAppStartWorker()
    }

    private fun callAppClick() {
        viewModelScope.launch {
            if (loading || appClickSucceeded) return@launch
            loading = true
            val appClickRequest = AppClickRequest()
            type = ApiEndpoint.APP_CLICK_FOR_NEW_CUSTOMER
            // A non-empty stored cid switches the request to the logged-in customer endpoint.
            if (PrefManager.getString("cid").isNullOrEmpty().not()) {
                type = ApiEndpoint.APP_CLICK_FOR_ALREADY_LOGIN_CUSTOMER
            }
            AppLogger.logDebug(message = "FCM token ${appClickRequest.gcmId}")
            AppLogger.logDebug(message = "UTM source ${appClickRequest.utmResource}")
            val baseRequest = BaseRequest()
            baseRequest.data = appClickRequest
            repository.apiCall<BaseResponseNew<AppClickMainResponse>>(type, baseRequest).flowOn(Dispatchers.IO).collect {
                // Cleared before branching, so the retry calls below get past the guard at the
                // top.
                loading = false
                when (it) {
                    is ApiResult.SuccessResult -> {
                        if (it.data?.statusCode != 200) {
                            // A redirect-range status wipes preferences, except the preserved
                            // keys, and sends the app-click again.
                            if (it.data?.statusCode in ResponseCodeRanges.getRedirectRange()) {
                                PrefManager.resetPreservingKeys()
                                callAppClick()
                            } else {
                                errorMessageLiveData.value = it.data?.statusMsg
                            }
                            // Logged for every non-200 status, including redirects that are being
                            // retried.
                            DataLakeLogger.logScreenError(
                                sharedApplicationContext,
                                "${it.data?.statusCode} - ${it.data?.statusMsg} ${it.data?.statusDes}",
                                "SplashScreen",
                                type.name,
                                null
                            )
                        } else {
                            appClickSucceeded = true
                            // Here `statusCode` equalled 200, so `it.data` is non-null.
                            httpSuccessBody = it.data
                            // Publishes now only if the timer has already run out; otherwise the
                            // timer's callback publishes later.
                            publishAppClickBody()
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        // A 403 resets preferences and retries, the same way as a redirect-range
                        // status.
                        if (it.code == 403) {
                            PrefManager.resetPreservingKeys()
                            callAppClick()
                        } else if (it.code == 503) {
                            errorCode = it.code
                            screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            errorDescription = it.description
                            errorMessage = it.message
                            retryText = sharedApplication.getString(R.string.cta_retry)
                            loadingLiveData.value = false
                        } else {
                            it.message?.let { message -> AppLogger.logDebug(message = message) }
                            errorMessageLiveData.value = it.message
                        }
                    }
                }
            }
        }
    }

    private fun publishAppClickBody() {
        // Example: if the call succeeds at 1 s, the body is published at 3 s by the timer; if it
        // succeeds at 5 s, it is published at once.
        if (delayElapsed) {
            appClickResponseLiveData.value = httpSuccessBody.body
        }
    }

    // The app-click body is only published once both the delay has elapsed and the call succeeded.
    fun postDelayedProceed() {
        // Runs on the main looper, the same thread as `viewModelScope`'s default dispatcher,
        // because `flowOn` only moves the upstream work. The flags are therefore never touched
        // from two threads.
        Handler(Looper.getMainLooper()).postDelayed({
            delayElapsed = true
            if (appClickSucceeded) {
                publishAppClickBody()
            }
        }, 3000)
    }

    fun startMasterKeysWork() {
        // Builds a new one-time request on each call and enqueues it with no unique name.
        val masterKeysWorkRequest: WorkRequest = OneTimeWorkRequestBuilder<MasterKeysWorker>().build()
        WorkManager.getInstance(application)
            .enqueue(masterKeysWorkRequest)
    }

    private fun buildOnboardingScreens(): ArrayList<OnboardingScreensData> {
        val titles = sharedApplicationContext.resources.getStringArray(R.array.onboarding_title)
        val subtitles = sharedApplicationContext.resources.getStringArray(R.array.onboarding_subtitle)
        val data = ArrayList<OnboardingScreensData>()
        // Makes one entry per title. A missing subtitle becomes null, and extra subtitles are
        // dropped; for example, 3 titles and 2 subtitles give a third entry with a null subtitle.
        for (i in titles.indices) {
            data.add(OnboardingScreensData(titles.getOrNull(i), subtitles.getOrNull(i), null))
        }
        return data
    }

    fun handleAppClickResult() {
        // A new customer always goes to onboarding. A logged-in customer goes to onboarding only
        // when the response flags a logout.
        if (type == ApiEndpoint.APP_CLICK_FOR_ALREADY_LOGIN_CUSTOMER) {
            if (appClickResponseLiveData.value?.appClickVo?.isLogout == true) {
                // A logout flag wipes preferences, except the preserved keys, before onboarding is
                // shown.
                PrefManager.resetPreservingKeys()
                onboardingScreensLiveData.value = buildOnboardingScreens()
            } else {
                appClickResponseLiveData.value?.let { referralScreenShown = it.showReferralScreen }
                // Posts false when no body has been published yet.
                socialLoginNeededLiveData.value = appClickResponseLiveData.value?.isSocialLoginNeeded == true
            }
        } else {
            onboardingScreensLiveData.value = buildOnboardingScreens()
        }
    }

    fun callCertificateAndAppClick() {
        viewModelScope.launch {
            // A stored certificate that still verifies lets the certificate call be skipped.
            if (PrefManager.getString("firszhak") != null && !CertificateProvider.isBackupCertificateInvalid()) {
                callAppClick()
                return@launch
            }
            val request = BaseRequest()
            val requestData = GetKeyRequest()
            request.data = requestData
            repository.apiCall<BaseResponseNew<CertificateResponse>>(ApiEndpoint.GET_PUBLIC_CERTIFICATE, request).flowOn(Dispatchers.IO).collect {
                when (it) {
                    is ApiResult.SuccessResult -> {
                        if (it.data?.statusCode != 200) {
                            if (it.data?.statusCode in ResponseCodeRanges.getRedirectRange()) {
                                PrefManager.resetPreservingKeys()
                                // A redirect status restarts the whole sequence, including the
                                // stored-certificate check.
                                callCertificateAndAppClick()
                            } else {
                                errorMessageLiveData.value = it.data?.statusMsg
                            }
                        } else {
                            val publicKey = it.data.body?.certificate
                            // Stores the certificate that the check at the top of this method
                            // reads on the next run; a null certificate is stored as it comes.
                            PrefManager.putString("firszhak", publicKey)
                            // The app-click starts only after the certificate has been saved.
                            callAppClick()
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        if (it.code == 403) {
                            PrefManager.resetPreservingKeys()
                            // A 403 resets preferences and restarts the whole
                            // certificate-then-app-click sequence.
                            callCertificateAndAppClick()
                        } else if (it.code == 503) {
                            errorCode = it.code
                            screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            errorDescription = it.description
                            errorMessage = it.message
                            retryText = sharedApplication.getString(R.string.cta_retry)
                            // This 503 handling matches `callAppClick`, so the failure screen
                            // looks the same whichever step failed.
                            loadingLiveData.value = false
                        } else {
                            it.message?.let { message -> AppLogger.logDebug(message = message) }
                            errorMessageLiveData.value = it.message
                        }
                    }
                }
            }
        }
    }
}

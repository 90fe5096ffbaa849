/*
 * Runs a two-step phone login: it checks the mobile number and terms acceptance, asks the server
 * to send an OTP, then verifies the entered OTP and stores the returned session data. Each network
 * call is launched in viewModelScope, and flowOn moves the repository call to Dispatchers.IO while
 * results are collected back on the main thread, so LiveData values are assigned directly. The
 * view watches the MutableLiveData fields for loading, field errors, OTP visibility and the final
 * social-login result. The mobile number saved by sendOtp is reused by verifyOtp and
 * onLoginSuccess, so an OTP must be sent before one is verified.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.SendOtpRequest
import com.obdetra.android.models.requests.VerifyLoginOtpRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyLoginOtpResponse
import com.obdetra.android.ui.base.FibeApplication
import network.ApiResult
import repository.ApiRepository
import app.context.AppContextHolder
import app.di.PrefManager
import app.util.ApiEndpoint
import app.util.AppInitializer
import app.util.DataLakeLogger
import app.util.InputValidator
import analytics.AnalyticsEvent
import messaging.MessageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class LoginViewModel(
    private val repository: ApiRepository,
    val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * Set to true when a first-time send or a verify starts; each result path of those calls sets
     * it back to false.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Stays null until a verify succeeds; it then takes the response's isSocialLoginNeeded, which
     * may itself be null.
     */
    val socialLoginNeeded: MutableLiveData<Boolean?> = MutableLiveData(null)
    val otpVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val otpSent: MutableLiveData<Boolean> = MutableLiveData(false)
    val mobileError: MutableLiveData<String?> = MutableLiveData(null)
    val tncError: MutableLiveData<String?> = MutableLiveData(null)
    val otpError: MutableLiveData<String?> = MutableLiveData(null)
    val tncAccepted: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Assigned only in sendOtp; reading it in verifyOtp before any send throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mobileNo: String
    var showReferralScreen = false
        private set

    fun submitMobile(mobile: String) {
        // The number is checked before the terms, and each failure sets only its own error and
        // returns, so both errors are never raised by one call.
        if (!isValidMobile(mobile)) {
            setMobileError(AppContextHolder.getAppContext().getString(R.string.err_mobile_validation))
            return
        }

        if (tncAccepted.value == false) {
            setTncError(AppContextHolder.getAppContext().getString(R.string.error_login_tnc))
            return
        }

        // Clearing both errors before sending drops messages left over from earlier attempts.
        setMobileError(null)
        setTncError(null)
        sendOtp(mobile, false)
    }

    fun submitOtp(otp: String) {
        // Only the length is checked, so any six characters, digits or not, reach the server.
        if (otp.length != 6) {
            setOtpError(AppContextHolder.getAppContext().getString(R.string.error_otp))
            return
        }

        verifyOtp(otp)
    }

    fun sendOtp(mobile: String, isResend: Boolean) = viewModelScope.launch {

        // A resend leaves the loading flag and OTP visibility alone and reports failures through
        // otpError rather than mobileError, since the OTP field is already on screen.
        if (!isResend)
            loading.value = true

        // Stored before the request, so verifyOtp uses this number even if the send fails.
        mobileNo = mobile

        val request = BaseRequest()
        request.data = SendOtpRequest("OTP_LOGIN_APP", mobileNo = mobile, isResend = isResend)

        // The flow emits a single result; flowOn runs only callApi on the IO dispatcher, while
        // collect runs in viewModelScope on the main thread.
        flow {
            emit(repository.callApi<BaseResponseNew<JSONObject>>(ApiEndpoint.SEND_OTP, request))
        }.flowOn(Dispatchers.IO).collect {
            if (!isResend)
                loading.value = false

            when (it) {
                is ApiResult.SuccessResult -> {
                    val res = it.data

                    // A null response or any status other than 200 takes the else branch; a null
                    // statusMsg then clears the error field instead of showing text.
                    if (res?.statusCode == 200) {

                        if (!isResend)
                            setOtpVisible(true)

                        // Set on both first sends and resends, so observers get a signal for each
                        // successful send.
                        otpSent.value = true

                    } else {

                        if (isResend)
                            setOtpError(res?.statusMsg)
                        else
                            setMobileError(res?.statusMsg)

                        DataLakeLogger.logScreenError(AppContextHolder.getContext(),
                            "${res?.statusCode} - ${res?.statusMsg} ${res?.statusDes}",
                            "LoginScreen",
                            "SEND_OTP",
                            null)
                    }
                }
                is ApiResult.ErrorResult -> {

                    if (isResend)
                        setOtpError(it.message)
                    else
                        setMobileError(it.message)
                }
            }

        }
    }

    private fun verifyOtp(otp: String) = viewModelScope.launch {
        loading.value = true
        val request = BaseRequest()
        // Besides the number and OTP, the request carries attribution values read from PrefManager
        // and the AppsFlyer UID for this application.
        val verifyRequest = VerifyLoginOtpRequest(
            "OTP_LOGIN_APP",
            mobileNo,
            otp,
            aggregatorId = PrefManager.getString("agregid"),
            utmSource = PrefManager.getString("utmsrc"),
            appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(application),
            afii = PrefManager.getString("afii")
        )
        request.data = verifyRequest

        flow {
            emit(repository.callApi<BaseResponseNew<VerifyLoginOtpResponse>>(ApiEndpoint.VERIFY_LOGIN_OTP, request))
        }.flowOn(Dispatchers.IO).collect {
            when (it) {
                is ApiResult.SuccessResult -> {
                    val res = it.data

                    if (res?.statusCode == 200) {
                        val body = res.body

                        // a response carrying another request's id is rejected
                        if (body?.requestId != null && body.requestId != verifyRequest.requestId) {
                            // Loading must be cleared here because onLoginSuccess, which clears it
                            // on the other path, is not reached.
                            setOtpError("There is some technical issue")
                            loading.value = false
                        } else {

                            // A null body also passes the requestId check, so onLoginSuccess can
                            // receive null and stores null values.
                            onLoginSuccess(body)
                        }
                    } else {
                        setOtpError(res?.statusMsg)
                        loading.value = false
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(),
                            "${res?.statusCode} - ${res?.statusMsg} ${res?.statusDes}",
                            "LoginScreen",
                            "VERIFY_LOGIN_OTP",
                            null)
                    }
                }
                is ApiResult.ErrorResult -> {

                    loading.value = false
                    setOtpError(it.message)
                }
            }

        }
    }

    private fun onLoginSuccess(response: VerifyLoginOtpResponse?) {
        // The session tokens and customer identifiers are saved before any tracking calls run.
        PrefManager.putString("fatv", response?.token)
        PrefManager.putString("ssoatv", response?.ssoToken)
        PrefManager.putString("crn", response?.customerRefNum)
        PrefManager.putString("cid", response?.customerId.toString())
        PrefManager.putBoolean("isSLN", response?.isSocialLoginNeeded)
        PrefManager.putBoolean("smgbdsg", response?.showRepayTile)

        DataLakeLogger.logEvent(AppContextHolder.getContext(), "LOGIN_DONE")

        // The same customer id string is reused as the unique id here and as the AppsFlyer
        // customer user id below.
        AppInitializer.setUniqueId(response?.customerId.toString())

        val event = AnalyticsEvent()
        event.addAttribute(application.getString(R.string.attr_mobile_number), mobileNo)
        AppInitializer.trackEvent(application.getString(R.string.event_mobile_login), event)
        MessageHelper.sendMessage(application, mobileNo)

        AppsFlyerLib.getInstance().setCustomerUserId(response?.customerId.toString())
        AppsFlyerLib.getInstance().setPhoneNumber(mobileNo)

        loading.value = false

        if (response != null) {
            // The previous value is kept when the response is null.
            showReferralScreen = response.showReferralScreen
        }
        // Set last, so an observer reacting to this value finds the stored preferences and
        // showReferralScreen already updated.
        socialLoginNeeded.value = response?.isSocialLoginNeeded
    }

    private fun isValidMobile(mobileNo: String): Boolean {
        // A new InputValidator is created on each call; its rules decide which numbers pass.
        return InputValidator().isValidMobileNumber(mobileNo)
    }

    fun setMobileError(err: String?) {
        mobileError.value = err
    }

    fun setOtpError(err: String?) {
        otpError.value = err
    }

    fun setTncError(err: String?) {
        tncError.value = err
    }

    fun setOtpVisible(visible: Boolean) {
        otpVisible.value = visible
    }
}

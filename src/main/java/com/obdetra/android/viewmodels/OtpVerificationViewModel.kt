/*
 * Sends and checks one-time passwords for an existing user and reports the outcome through
 * LiveData fields that the screen observes. Each public method starts a coroutine in
 * viewModelScope, wraps its own request object in a BaseRequest and collects the repository's
 * flow. The network work runs on the IO dispatcher, while the results are handled on the scope's
 * main dispatcher, where LiveData values may be set. Every failure, whether an error result or a
 * status other than 200, goes through setErrorMessage.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import repository.ApiRepository
import network.ApiResult
import app.util.ApiEndpoint
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.SendOtpRequest
import com.obdetra.android.models.requests.VerifyLoginOtpRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyOtpForAlreadyLoginResponse
import com.google.gson.JsonElement
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

class OtpVerificationViewModel(private val repository: ApiRepository, private val application: FibeApplication): AndroidViewModel(application) {

    /**
     * A null value means no message; callers can clear it by passing null to setErrorMessage.
     */
    val errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * A null value means no call has shown or hidden the spinner yet.
     */
    val loading: MutableLiveData<Boolean?> = MutableLiveData(null)
    val otpSent: MutableLiveData<Boolean> = MutableLiveData(false)
    val otpVerified: MutableLiveData<Boolean> = MutableLiveData(false)

    fun sendOtp(
        templateType: String,
        resendOtp: Boolean,
        mobileNumber: String?,
        emailId: String? = null,
        txnAmount: Double? = null
    ) = viewModelScope.launch {
        // The spinner is shown only for a resend or the OTP_FIRST_JOBBER template, so a first send
        // for any other template stays silent.
        if (resendOtp || templateType == "OTP_FIRST_JOBBER") {
            loading.value = true
        }

        val baseRequest = BaseRequest()
        val loginRequest = SendOtpRequest()
        loginRequest.templateType = templateType
        loginRequest.isResendOtp = resendOtp

        // The amount is sent only when positive, so both null and 0.0 leave the request's default
        // in place.
        if (txnAmount != null && txnAmount > 0) {
            loginRequest.txnAmount = txnAmount
        }

        loginRequest.emailId = emailId

        // A null or empty number is not copied, so "" does not overwrite the request's default.
        if(!mobileNumber.isNullOrEmpty()) {
            loginRequest.mobileNumber = mobileNumber
        }

        baseRequest.data = loginRequest

        // flowOn moves only the upstream call onto IO, so the collect block still runs where it
        // may set LiveData values.
        repository.apiCall<BaseResponseNew<JsonElement>>(ApiEndpoint.SEND_OTP_FOR_EXISTING_USER, baseRequest)
            .flowOn(Dispatchers.IO)
            .collect { apiResult ->
                if (resendOtp || templateType == "OTP_FIRST_JOBBER") {
                    loading.value = false
                }
                when (apiResult) {
                    is ApiResult.SuccessResult -> {
                        val response = apiResult.data

                        // A null response compares as null != 200, so it counts as a failure with
                        // a null message.
                        if (response?.statusCode != HttpURLConnection.HTTP_OK) {
                            otpSent.value = false
                            setErrorMessage(response?.statusMsg)
                        }
                        else {
                            // The same condition as the spinner applies here, so a successful
                            // silent first send leaves otpSent at its current value.
                            if (resendOtp || templateType == "OTP_FIRST_JOBBER") {
                                otpSent.value = true
                            }
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        otpSent.value = false
                        setErrorMessage(apiResult.message)
                    }
                }
            }
    }

    fun verifyOtp(
        templateType: String,
        otp: String,
        requestId: String? = null,
        mobileNumber: String? = null,
        extraValue: String? = null
    ) = viewModelScope.launch {
        // Unlike sendOtp, verification always shows the spinner.
        loading.value = true

        val baseRequest = BaseRequest()
        val loginRequest = VerifyLoginOtpRequest(templateType, mobileNumber = mobileNumber, otpCode = otp, sentRequestId = requestId)

        baseRequest.data = loginRequest

        repository.apiCall<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>(ApiEndpoint.VERIFY_OTP_FOR_EXISTING_USER, baseRequest)
            .flowOn(Dispatchers.IO)
            .collect { apiResult ->
                loading.value = false

                // The spinner is cleared before branching, so every outcome hides it.
                when (apiResult) {
                    is ApiResult.SuccessResult -> {
                        val response = apiResult.data

                        if (response?.statusCode != HttpURLConnection.HTTP_OK) {
                            setErrorMessage(response?.statusMsg)
                            otpVerified.value = false
                        }
                        else {
                            // When no request id comes back, a 200 status alone counts as
                            // verified.
                            if (response?.body?.requestId == null) {
                                otpVerified.value = true
                            }
                            else {
                                // A returned request id must match the one that was sent
                                if (response?.body?.requestId == loginRequest.requestId) {
                                    otpVerified.value = true
                                }
                                else {
                                    // On a mismatch, only the error message is set and otpVerified
                                    // keeps its earlier value.
                                    setErrorMessage("There is some technical issue")
                                }
                            }
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        setErrorMessage(apiResult.message)
                        otpVerified.value = false
                    }
                }
            }
    }

    /**
     * Because this sets value directly, it must be called on the main thread.
     */
    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage.value = errorMessage
    }
}

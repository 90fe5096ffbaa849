/*
 * Sends a user-chosen reason to the reason-submission endpoint and turns the reply into screen
 * state. submitSelectedReason builds the request on the main thread, then runs a flow on the IO
 * dispatcher. The flow encrypts the payload with a fresh AES key, posts it, decrypts and parses
 * the reply, and folds every outcome, including thrown exceptions, into one ApiResult. The
 * collector then sets loadingState, and either successState with forceBankUpload, or the failure
 * fields followed by errorState. Observers of errorState can read statusCode, screenType, title,
 * subtitle and ctaText, because all of them are assigned before errorState becomes true.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.AppLogger
import app.util.ApiEndpoint
import app.util.DataLakeLogger
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.DocUploadRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.SuspendAndHoldData
import com.obdetra.android.models.responses.SuspendJourneyReasonResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.ApiRepository
import java.io.IOException
import java.util.concurrent.CancellationException

class SalaryMissingViewModel(private val repository: ApiRepository, private val application: FibeApplication) :
    AndroidViewModel(application) {

    var statusCode = 0
    /**
     * Starts as null rather than false, so an observer can tell "nothing submitted yet" apart from
     * a finished call; it is only ever set to true.
     */
    val errorState: MutableLiveData<Boolean> = MutableLiveData(null)
    /**
     * Reading this, title or ctaText before the first failure throws
     * UninitializedPropertyAccessException, so read them only after errorState turns true.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType
    lateinit var title: String
    var subtitle: String? = null
    lateinit var ctaText: String
    val successState: MutableLiveData<Boolean> = MutableLiveData(null)
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(null)
    /**
     * Stays null unless a reply with status 200 carries a body.
     */
    var forceBankUpload: Boolean? = null


    /**
     * Returns the launched Job. Each call builds a new request object, so calling it again after a
     * failure starts from the plain, unencrypted data.
     */
    fun submitSelectedReason(selectedReason: String?) =
        viewModelScope.launch {

            // Set on the main thread before the flow starts; the collector clears it before
            // looking at the result, whatever the result is.
            loadingState.value = true
            var request = BaseRequest()
            var requestData =
                SuspendAndHoldData(null, remark = null, reason = selectedReason)
            // The reason is the only field filled in; the SuspendAndHoldData remark is sent as
            // null.
            request.data = DocUploadRequest(suspendAndHoldData = requestData)
            val endpoint = ApiEndpoint.UW_BS_SUBMIT_REASON
            flow {
                // Per-request key: encrypts the payload and decrypts the response
                val key = CryptoHelper.randomString()
                val result: ApiResult<BaseResponseNew<SuspendJourneyReasonResponse>> =
                    try {

                        // Overwrites request.data with its encrypted form, which is why the
                        // request is never reused once the flow has run.
                        request.data = CryptoHelper.encryptAes(request.data, key)
                        // The AES key travels with the request, encrypted with RSA, so the server
                        // can read the payload and encrypt its reply with the same key.
                        val response = repository.apiService.postEncrypted(endpoint, request, AesCipher.encryptKeyWithRsa(key))
                        if (response.isSuccessful) {
                            response.body()?.let {
                                val data =
                                    if (endpoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(it.response, null)
                                    } else {
                                        AesCipher.decryptPrefixedIv(it.response, key)
                                    }
                                AppLogger.logDebug("data === $data")
                                // Both a literal "{}" and an empty string map to code 909090; only
                                // the logged text tells them apart.
                                if (data == "{}") {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty {} body",
                                        "",
                                        endpoint.endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        message = repository.genericErrorMessageFor(909090)
                                    )
                                } else if (data.isEmpty()) {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        endpoint.endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        message = repository.genericErrorMessageFor(909090)
                                    )
                                } else {

                                    // Lenient mode lets Gson accept JSON that is not strictly well
                                    // formed instead of throwing. A parse failure that still
                                    // happens is caught by the outer catch and becomes a 9999
                                    // result.
                                    val gson =
                                        GsonBuilder().setLenient().create()
                                    // The anonymous TypeToken keeps the generic argument
                                    // SuspendJourneyReasonResponse, which would be lost to erasure
                                    // if a plain class literal were passed.
                                    val listType =
                                        object : TypeToken<BaseResponseNew<SuspendJourneyReasonResponse>>() {}.type

                                    val data1 = gson.fromJson<BaseResponseNew<SuspendJourneyReasonResponse>>(data, listType)
                                    // Success here only means the HTTP call and the decoding
                                    // worked; the status code inside the body still decides
                                    // success or failure in the collector.
                                    ApiResult.SuccessResult(response.code(), data1)

                                }

                            } ?: run {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endpoint.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909099,
                                    repository.errorMessageFor(909099),
                                    message = repository.genericErrorMessageFor(909099)
                                )
                            }
                        } else {
                            when (response.code()) {
                                // Only 503 reads the server's error body for its own texts, and
                                // this branch does not send a data lake log; every other non-2xx
                                // code uses the repository's messages and is logged.
                                503 -> {
                                    response.errorBody()?.let {
                                        try {
                                            val errorBody = response.errorBody()
                                            val gson = GsonBuilder().setLenient().create()
                                            // errorBody.string() consumes the stream, so the body
                                            // can be read only once here.
                                            val data1 = gson.fromJson<HttpErrorResponse>(
                                                errorBody?.string(),
                                                HttpErrorResponse::class.java
                                            )

                                            ApiResult.ErrorResult(
                                                response.code(),
                                                data1.statusDes,
                                                message = data1.statusMsg ?: repository.genericErrorMessageFor(response.code())
                                            )

                                        } catch (e: Exception) {
                                            // If the error body is not valid JSON, the result
                                            // falls back to the same repository messages as the
                                            // no-body case.
                                            e.printStackTrace()
                                            ApiResult.ErrorResult(
                                                response.code(),
                                                repository.errorMessageFor(response.code()),
                                                message = repository.genericErrorMessageFor(response.code())
                                            )


                                        }
                                    } ?: run {
                                        ApiResult.ErrorResult(
                                            response.code(),
                                            repository.errorMessageFor(response.code()),
                                            message = repository.genericErrorMessageFor(response.code())
                                        )
                                    }

                                }

                                else -> {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                        "",
                                        endpoint.endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        repository.errorMessageFor(response.code()),
                                        message = repository.genericErrorMessageFor(response.code())
                                    )



                                }
                            }


                        }

                    } catch (cancel: CancellationException) {
                        // On the JVM this is the exception thrown when a coroutine is cancelled.
                        // Here it is turned into a network-style 9999 result and emitted instead
                        // of being rethrown.
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.logDebug("inside exception")
                        if (endpoint.endPath.contains(
                                ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath
                            ) && endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            //dont call recursive
                        } else {
                            DataLakeLogger.logException(AppContextHolder.getContext(), e)
                        }
                        // IOException, such as a timeout or no connection, gets the network
                        // message; any other exception gets the engineers message. Both use code
                        // 9999 and the same looks_like_prb text.
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                9999,
                                AppContextHolder.getContext().getString(R.string.network_default_err),
                                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                9999,
                                AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                            )

                        }


                    }
                // Exactly one value is emitted per call, so collect runs its block once.
                emit(result)
            }.flowOn(Dispatchers.IO).collect { result ->
                loadingState.value = false
                when (result) {

                    is ApiResult.SuccessResult -> {
                        // The status code is compared as text, so a numeric 200 becomes "200" and
                        // matches; any other value takes the failure branch.
                        when (result.data?.statusCode.toString()) {
                            "200" -> {
                                successState.value = true
                                result.data?.body?.let {
                                    forceBankUpload = it.forceBankUpload
                                }

                            }

                            else -> {
                                // The failure fields are set before errorState so that an observer
                                // reacting to it sees this call's values. statusDes and statusMsg
                                // fall back to empty strings.
                                statusCode = result.data?.statusCode!!
                                screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                title = result.data?.statusMsg ?: ""
                                subtitle = result.data?.statusDes ?: ""
                                ctaText = AppContextHolder.sharedActivityContext.getString(R.string.cta_retry)
                                errorState.value = true

                            }
                        }

                    }

                    is ApiResult.ErrorResult -> {
                        // For transport and decoding errors, the ErrorResult message becomes the
                        // title and its description becomes the subtitle. For example, an
                        // IOException shows looks_like_prb as the title with code 9999.
                        statusCode = result.code
                        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        title = result.message!!
                        subtitle = result.description
                        ctaText = AppContextHolder.sharedActivityContext.getString(R.string.cta_retry)
                        errorState.value = true

                    }
                }


            }

        }

}

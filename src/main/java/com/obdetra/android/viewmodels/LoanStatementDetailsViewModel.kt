/*
 * Fetches one loan's details from an encrypted endpoint and publishes either the parsed body or an
 * error state through LiveData and plain fields for the screen to read. A single call to
 * callLoanDetailsAPI clears the previous error fields, encrypts the request with a fresh AES key,
 * sends that key RSA-encrypted with the request, then decrypts and parses the reply on the IO
 * dispatcher. Every outcome, including transport failures and malformed replies, becomes one
 * ApiResult. The collector then routes that result into loanDetails, errorMessageLive or
 * retryVisibility. The error fields statusCode, errorTitle, errorMessage, buttonText and
 * screenType are written just before the LiveData that signals them, so observers should read them
 * only after that signal.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ack.AcknowledgementFragment.ScreenType

import network.ApiResult

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.LoanDetailsRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.LoanDetailsBody
import com.obdetra.android.ui.base.FibeApplication

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import repository.ApiRepository

import app.context.AppContextHolder

import okhttp3.ResponseBody

import app.security.CryptoHelper
import app.util.AesCipher
import app.util.AppLogger
import app.util.ApiEndpoint
import app.util.DataLakeLogger

/**
 * The repository supplies the API service and the code-to-message lookups used for every
 * synthesized error. The application is handed to AndroidViewModel.
 */
class LoanStatementDetailsViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {
    /**
     * Starts as null, becomes true when a request begins and false once its single result has been
     * collected.
     */
    val loadingState = MutableLiveData<Boolean?>(null)
    /**
     * Set only when the decoded response carries statusCode 200.
     */
    val loanDetails = MutableLiveData<LoanDetailsBody>()
    /**
     * Carries the text for non-503 failures and for successful HTTP replies whose body status is
     * not 200.
     */
    val errorMessageLive = MutableLiveData<String?>(null)
    /**
     * Reset to null at the start of each call and set to false only for 503 errors.
     */
    val retryVisibility = MutableLiveData<Boolean?>(null)
    var statusCode: Int = 0
    var errorTitle: String? = null
    var errorMessage: String? = null
    var buttonText: String? = null
    /**
     * Assigned only on the 503 path, so reading it before any 503 has been handled throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenType: ScreenType

    /**
     * Clears the previous call's error state. buttonText becomes an empty string rather than null,
     * and errorMessageLive, loadingState and screenType keep their old values.
     */
    private fun resetFields() {
        retryVisibility.value = null
        statusCode = 0
        errorTitle = null
        errorMessage = null
        buttonText = ""
    }

    /**
     * Returns the launched Job so the caller can cancel or join it. Each call builds its own
     * request and key, so concurrent calls do not share encryption state.
     */
    fun callLoanDetailsAPI(loanId: String?): Job {
        return viewModelScope.launch {
            resetFields()
            loadingState.value = true
            val body = LoanDetailsRequest(loanId)
            val genericBody = BaseRequest()
            // The plain request is stored first and replaced by its encrypted form inside the flow
            // before sending.
            genericBody.data = body
            val api_id = ApiEndpoint.GET_LOAN_DETAILS
            // The flow emits exactly one ApiResult. Every branch of the try/catch below evaluates
            // to an ApiResult, so errors never escape to the collector.
            flow<ApiResult<BaseResponseNew<LoanDetailsBody>>> {
                // A random key per request: the body is encrypted with it and the key
                // itself is sent encrypted along with the request.
                val aesKey = CryptoHelper.randomAlphanumeric()
                emit(
                    try {
                        // Overwrites data in place, so genericBody holds ciphertext from here on.
                        genericBody.data = CryptoHelper.encryptAes(genericBody.data, aesKey)
                        val service = repository.apiService
                        // The same random key later decrypts the reply, so it must stay in scope
                        // until decryptPrefixedIv below.
                        val encryptedAesKey = AesCipher.encryptKeyWithRsa(aesKey)

                        val response =
                            service.postEncrypted(
                                endpoint = api_id,
                                request = genericBody,
                                uuid = encryptedAesKey
                            )
                        // A 2xx reply is decrypted and parsed. Any other status goes to the error
                        // branch further down.
                        if (response.isSuccessful) {
                            // The body carries the encrypted payload; decrypt it with the request key.
                            val body = response.body() as EncryptedResponse?
                            if (body != null) {
                                val decrypted =
                                    AesCipher.decryptPrefixedIv(body.response, aesKey)
                                AppLogger.logDebug(message = "data === $decrypted")
                                // A literal empty JSON object and a fully empty payload both
                                // become code 909090. Only the logged text tells them apart.
                                if (decrypted == "{}") {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty {} body",
                                        "",
                                        api_id.endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        message = repository.genericErrorMessageFor(909090)
                                    )
                                } else if (decrypted.isEmpty()) {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        api_id.endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        message = repository.genericErrorMessageFor(909090)
                                    )
                                } else {
                                    // The TypeToken keeps the generic argument LoanDetailsBody so
                                    // Gson can build the nested body type.
                                    val type =
                                        object : TypeToken<BaseResponseNew<LoanDetailsBody>>() {}.type
                                    // The lenient parser accepts loosely formed JSON. The result
                                    // can be null, which the collector treats as a non-200 status.
                                    val res = GsonBuilder().setLenient().create()
                                        .fromJson<BaseResponseNew<LoanDetailsBody>?>(decrypted, type)
                                    // The HTTP code is stored with the parsed data. The body's own
                                    // statusCode is checked later, during collection.
                                    ApiResult.SuccessResult(response.code(), res)
                                }
                            } else {
                                // A 2xx reply without a body becomes code 909099.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    api_id.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909099,
                                    repository.errorMessageFor(909099),
                                    message = repository.genericErrorMessageFor(909099)
                                )
                            }
                        } else {
                            // Non-503 errors are logged and mapped to the repository's messages.
                            // Only a 503 with an error body is parsed for server-provided text.
                            if (response.code() != 503) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                    "",
                                    api_id.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            } else if (response.errorBody() == null) {
                                ApiResult.ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            } else {
                                try {
                                    val body: ResponseBody? = response.errorBody()
                                    // Reads the error body as HttpErrorResponse, taking statusDes
                                    // as the second argument and statusMsg as the message.
                                    val resp: HttpErrorResponse = GsonBuilder().setLenient().create()
                                        .fromJson(body?.string(), HttpErrorResponse::class.java)
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        resp.statusDes,
                                        message = resp.statusMsg
                                    )
                                } catch (e: Exception) {
                                    // If the error body cannot be read or parsed, the repository's
                                    // messages for that code are used instead.
                                    e.printStackTrace()
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        repository.errorMessageFor(response.code()),
                                        message = repository.genericErrorMessageFor(response.code())
                                    )
                                }
                            }
                        }
                    } catch (e: CancellationException) {
                        // A cancelled call is reported as a network error.
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        // Any other failure, whether thrown during encryption, the call or
                        // decryption, ends up here.
                        e.printStackTrace()
                        AppLogger.logDebug(message = "inside exception")
                        if (!api_id.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !api_id.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getContext(), e)
                        }
                        // Both branches use code 9999. An IOException gets the network message and
                        // everything else gets the engineers message, with the same secondary
                        // text.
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
                )
            }.flowOn(Dispatchers.IO).collect { value ->
                loadingState.value = false
                // Runs on viewModelScope's main dispatcher rather than IO, which is why setting
                // LiveData.value here is allowed.
                when (value) {
                    is ApiResult.SuccessResult -> {
                        // The HTTP call can succeed while the body reports failure. For example,
                        // HTTP 200 with a body statusCode of 400 sets statusCode to 200 (the HTTP
                        // code), uses statusMsg for both title and message, and posts statusMsg to
                        // errorMessageLive. A null parse result takes this branch too.
                        if ((value.data as BaseResponseNew<LoanDetailsBody>?)?.statusCode != 200) {
                            statusCode = value.code
                            errorTitle = (value.data as BaseResponseNew<LoanDetailsBody>?)?.statusMsg ?: ""
                            errorMessage = (value.data as BaseResponseNew<LoanDetailsBody>?)?.statusMsg ?: ""
                            buttonText = AppContextHolder.getInstance().getString(R.string.cta_ok_got_it)
                            errorMessageLive.value =
                                (value.data as BaseResponseNew<LoanDetailsBody>?)?.statusMsg
                        } else {
                            // The non-null cast holds because a null data value fails the check
                            // above.
                            loanDetails.value =
                                (value.data as BaseResponseNew<LoanDetailsBody>).body
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        // A 503 is signalled by setting screenType and setting retryVisibility to
                        // false, and errorMessageLive is left untouched. All other codes,
                        // including the synthetic 909090, 909099 and 9999, post their description
                        // to errorMessageLive.
                        if (value.code == 503) {
                            statusCode = value.code
                            screenType = ScreenType.SCREEN_FAILURE
                            errorTitle = value.message
                            errorMessage = value.description
                            buttonText = AppContextHolder.getInstance().getString(R.string.cta_retry)

                            // The fields above are assigned before this LiveData changes, so an
                            // observer reacting to it sees the new values.
                            retryVisibility.value = false
                        } else {
                            statusCode = value.code
                            // Falls back to an empty title when the result has no message, which
                            // the 503 branch does not do.
                            errorTitle = value.message ?: ""
                            errorMessage = value.description
                            buttonText = AppContextHolder.getInstance().getString(R.string.cta_retry)
                            errorMessageLive.value = value.description
                        }
                    }
                }
            }
        }
    }
}

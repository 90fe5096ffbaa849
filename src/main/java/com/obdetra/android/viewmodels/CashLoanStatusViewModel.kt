/*
 * Polls a loan-status endpoint until the server reports a settled status, then exposes the result
 * to the UI. Callers store the query values with setLoanStatusParams or fetchCashLoanStatus.
 * checkStatus builds an encrypted request from them, runs it on Dispatchers.IO inside a flow, and
 * collects the ApiResult back on the view model's scope. A response whose body statusCode is not
 * 200, or any error result, schedules another checkStatus five seconds later on the main looper,
 * so polling repeats with whatever values are stored then. A 200 response fills the journey type,
 * journey data and top-up details and sets loadingState to true, after which the accessor methods
 * can be read.
 */
package com.obdetra.android.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.CheckLoanStatus
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ComputationalModalData
import com.obdetra.android.models.responses.DisbursementJourneyData
import com.obdetra.android.models.responses.DisbursementMainResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import network.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.ApiEndpoint
import app.util.AppLogger
import app.security.CryptoHelper
import app.util.DataLakeLogger
import app.util.AesCipher
import java.io.IOException

/**
 * Holds the query values and the settled result between polls. The repository supplies apiService
 * and the error-text lookups used by every failure branch, and the application is handed to
 * AndroidViewModel.
 */
class CashLoanStatusViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {
    /**
     * Sent as the first CheckLoanStatus value, and a non-null value alone is enough for
     * checkStatus to send a request; fetchCashLoanStatus fills it from loanId.
     */
    private var loanStatus: String? = null
    /**
     * Zero is treated like null: checkStatus neither sends a request on it alone nor puts it into
     * the request body. fetchCashLoanStatus fills it from tpLeadId.
     */
    private var statusCode: Int? = null
    /**
     * Passed through unchanged as the third CheckLoanStatus value and plays no part in deciding
     * whether to send; fetchCashLoanStatus fills it from uin.
     */
    private var referenceId: String? = null
    /**
     * Set from topUpLoanDetails on a settled response and read through popUpData and
     * getComputationalModalData; null before any settled result or when the response has none.
     */
    private var computationalModalData: ComputationalModalData? = null
    /**
     * Assigned only when a response with body statusCode 200 and a non-null body arrives; reading
     * it earlier, directly or through loanStatus(), throws UninitializedPropertyAccessException.
     */
    lateinit var disbursementJourneyType: String
    /**
     * Assigned at the same moment as disbursementJourneyType; a missing value in the response is
     * replaced by an empty DisbursementJourneyData(), so it is always set once the settled branch
     * runs.
     */
    lateinit var disbursementJourneyData: DisbursementJourneyData
    /**
     * Starts as null, and this class sets it only to true and only after a settled result has been
     * stored, so observers can take true as the signal that the lateinit fields are initialized.
     */
    val loadingState = MutableLiveData<Boolean?>(null)
    /**
     * Sends one status request when there is something to ask about, then decides from the answer
     * whether to poll again. Guard examples: loanStatus null with statusCode 0 sends and schedules
     * nothing; loanStatus null with statusCode 7 sends statusCode 7; loanStatus "A" with
     * statusCode 0 sends statusCode null. Each call reads the fields at that moment, so values
     * changed between polls go into the next request.
     */
    fun checkStatus() {
        AppLogger.logDebug(message = "inside status $loanStatus")
        // The null test is needed alongside the zero test because a null statusCode would pass
        // statusCode != 0 on its own.
        if (loanStatus != null || (statusCode != null && statusCode != 0)) {
            // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
            // cleared, and its collect block runs on that scope's main-thread dispatcher.
            viewModelScope.launch {
                val baseRequest = BaseRequest()
                // A statusCode of 0 becomes null here, so the body never carries a zero code; a
                // zero can still reach this line when loanStatus is non-null.
                baseRequest.data = CheckLoanStatus(
                    loanStatus,
                    if (statusCode != 0) statusCode else null,
                    referenceId
                )
                // The endpoint is fixed, and CHECK_LOAN_STATUS is not among the constants named in
                // the branches below, so the request goes through the final else branch; the other
                // branches are reached only if this value changes.
                val endpoint = ApiEndpoint.CHECK_LOAN_STATUS

                // The request is built inside a cold flow that emits a single ApiResult; flowOn
                // moves the request, encryption and parsing to Dispatchers.IO, while collection
                // stays on the launching dispatcher.
                flow {
                    // Every branch ends in an ApiResult value: network, HTTP and parsing failures
                    // inside each try become ApiResult.Error instead of propagating out of the
                    // flow.
                    val result: ApiResult<BaseResponseNew<DisbursementMainResponse>> = when (endpoint) {
                        // Plain JSON branch: the body arrives as a JsonElement and is parsed with
                        // no decryption step.
                        ApiEndpoint.FETCH_CITY_STATE -> {
                            val endPath = endpoint.endPath
                            try {
                                val response = repository.apiService.fetchCityState(endpoint, baseRequest as String)
                                if (response.isSuccessful) {
                                    val body: JsonElement? = response.body()
                                    if (body != null) {
                                        // The anonymous TypeToken subclass keeps the generic
                                        // arguments at runtime, which Gson needs to build the
                                        // nested BaseResponseNew<DisbursementMainResponse>; a
                                        // plain class literal would lose them.
                                        val type = object : TypeToken<BaseResponseNew<DisbursementMainResponse>>() {}.type
                                        // setLenient lets Gson accept JSON that a strict reader
                                        // would reject.
                                        val data = GsonBuilder().setLenient().create()
                                            .fromJson<BaseResponseNew<DisbursementMainResponse>>(body, type)
                                        AppLogger.logDebug(message = "data === before return $data")
                                        ApiResult.Success(response.code(), data)
                                    } else {
                                        // A successful HTTP status with no body is logged with
                                        // code 909099 and turned into an error that uses the
                                        // repository texts for that code.
                                        DataLakeLogger.logApiError(
                                            AppContextHolder.getContext(),
                                            "909099 - Received null body", "", endPath, null
                                        )
                                        ApiResult.Error(
                                            message = repository.genericErrorMessageFor(909099),
                                            code = 909099,
                                            description = repository.errorMessageFor(909099)
                                        )
                                    }
                                } else {
                                    // In this branch every non-2xx code, 503 included, is logged
                                    // and mapped to an error whose message and description come
                                    // from the repository lookups for that HTTP code.
                                    DataLakeLogger.logApiError(
                                        AppContextHolder.getContext(),
                                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                        "", endPath, null
                                    )
                                    ApiResult.Error(
                                        message = repository.genericErrorMessageFor(response.code()),
                                        code = response.code(),
                                        description = repository.errorMessageFor(response.code())
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // The exception is sent to DataLakeLogger unless endPath contains
                                // both data-lake end paths.
                                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                                ) {
                                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                                }
                                AppLogger.logDebug(message = "inside exception")
                                // An IOException gets the network text as description and any
                                // other exception gets the engineering text; both use code 9999
                                // and the same message.
                                if (e is IOException) {
                                    ApiResult.Error(
                                        code = 9999,
                                        description = AppContextHolder.getContext().getString(R.string.network_default_err),
                                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                    )
                                } else {
                                    ApiResult.Error(
                                        code = 9999,
                                        description = AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                    )
                                }
                            }
                        }

                        // These endpoints call fetchExternal instead of fetchCityState, but their
                        // response is handled exactly as in the branch above.
                        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                        ApiEndpoint.GOOGLE_PLACE_API,
                        ApiEndpoint.GOOGLE_GEOCODER_API -> {
                            val endPath = endpoint.endPath
                            try {
                                val response = repository.apiService.fetchExternal(endpoint, baseRequest as String)
                                if (response.isSuccessful) {
                                    val body: JsonElement? = response.body()
                                    if (body != null) {
                                        val type = object : TypeToken<BaseResponseNew<DisbursementMainResponse>>() {}.type
                                        val data = GsonBuilder().setLenient().create()
                                            .fromJson<BaseResponseNew<DisbursementMainResponse>>(body, type)
                                        AppLogger.logDebug(message = "data === before return $data")
                                        ApiResult.Success(response.code(), data)
                                    } else {
                                        DataLakeLogger.logApiError(
                                            AppContextHolder.getContext(),
                                            "909099 - Received null body", "", endPath, null
                                        )
                                        ApiResult.Error(
                                            message = repository.genericErrorMessageFor(909099),
                                            code = 909099,
                                            description = repository.errorMessageFor(909099)
                                        )
                                    }
                                } else {
                                    DataLakeLogger.logApiError(
                                        AppContextHolder.getContext(),
                                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                        "", endPath, null
                                    )
                                    ApiResult.Error(
                                        message = repository.genericErrorMessageFor(response.code()),
                                        code = response.code(),
                                        description = repository.errorMessageFor(response.code())
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                                ) {
                                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                                }
                                AppLogger.logDebug(message = "inside exception")
                                if (e is IOException) {
                                    ApiResult.Error(
                                        code = 9999,
                                        description = AppContextHolder.getContext().getString(R.string.network_default_err),
                                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                    )
                                } else {
                                    ApiResult.Error(
                                        code = 9999,
                                        description = AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                    )
                                }
                            }
                        }

                        // Encrypted branch without a per-request key: AesCipher handles both the
                        // request data and the reply with a null key, and no key is sent with the
                        // request.
                        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                            val endPath = endpoint.endPath
                            // isEncrypted is a constant true, so the plain body.response path
                            // below is never taken in this branch.
                            val isEncrypted = true
                            try {
                                // The cast succeeds because baseRequest is built as a BaseRequest;
                                // replacing data with its encrypted form means this object no
                                // longer holds the plain CheckLoanStatus.
                                val request = baseRequest as BaseRequest
                                request.data = AesCipher.encrypt(request.data, null)
                                val response = repository.apiService.postEncrypted(endpoint, request, null)
                                if (response.isSuccessful) {
                                    val body: EncryptedResponse? = response.body()
                                    if (body != null) {
                                        // Both inner branches make the same null-key decrypt call,
                                        // so endPath does not change the result here.
                                        val data = if (isEncrypted) {
                                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                                AesCipher.decrypt(body.response, null)
                                            } else {
                                                AesCipher.decrypt(body.response, null)
                                            }
                                        } else {
                                            body.response
                                        }
                                        AppLogger.logDebug(message = "data === $data")
                                        // A decrypted literal {} and an empty string both count as
                                        // no data and produce code 909090; only other text reaches
                                        // the parser.
                                        if (data == "{}") {
                                            DataLakeLogger.logApiError(
                                                AppContextHolder.getContext(),
                                                "909090 - Received Empty {} body", "", endPath, null
                                            )
                                            ApiResult.Error(
                                                message = repository.genericErrorMessageFor(909090),
                                                code = 909090,
                                                description = repository.errorMessageFor(909090)
                                            )
                                        } else if (data.isEmpty()) {
                                            DataLakeLogger.logApiError(
                                                AppContextHolder.getContext(),
                                                "909090 - Received Empty body", "", endPath, null
                                            )
                                            ApiResult.Error(
                                                message = repository.genericErrorMessageFor(909090),
                                                code = 909090,
                                                description = repository.errorMessageFor(909090)
                                            )
                                        } else {
                                            val type = object : TypeToken<BaseResponseNew<DisbursementMainResponse>>() {}.type
                                            val parsed = GsonBuilder().setLenient().create()
                                                .fromJson<BaseResponseNew<DisbursementMainResponse>>(data, type)
                                            ApiResult.Success(response.code(), parsed)
                                        }
                                    } else {
                                        DataLakeLogger.logApiError(
                                            AppContextHolder.getContext(),
                                            "909099 - Received null body", "", endPath, null
                                        )
                                        ApiResult.Error(
                                            message = repository.genericErrorMessageFor(909099),
                                            code = 909099,
                                            description = repository.errorMessageFor(909099)
                                        )
                                    }
                                } else if (response.code() != 503) {
                                    // Failures other than 503 are reported to DataLakeLogger. A 503
                                    // is not reported, and its text is taken from the server when
                                    // the error body can be parsed.
                                    DataLakeLogger.logApiError(
                                        AppContextHolder.getContext(),
                                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                        "", endPath, null
                                    )
                                    ApiResult.Error(
                                        message = repository.genericErrorMessageFor(response.code()),
                                        code = response.code(),
                                        description = repository.errorMessageFor(response.code())
                                    )
                                } else if (response.errorBody() == null) {
                                    // A 503 without an error body is returned without logging,
                                    // using the repository texts for 503.
                                    ApiResult.Error(
                                        message = repository.genericErrorMessageFor(response.code()),
                                        code = response.code(),
                                        description = repository.errorMessageFor(response.code())
                                    )
                                } else {
                                    // 503 responses carry their own status message and description
                                    try {
                                        // If the error text cannot be parsed, the catch below
                                        // falls back to the repository texts for 503.
                                        val gson = GsonBuilder().setLenient().create()
                                        val errorResponse: HttpErrorResponse = gson.fromJson(
                                            response.errorBody()?.string(),
                                            HttpErrorResponse::class.java
                                        )
                                        ApiResult.Error(
                                            message = errorResponse.statusMsg,
                                            code = response.code(),
                                            description = errorResponse.statusDes
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        ApiResult.Error(
                                            message = repository.genericErrorMessageFor(response.code()),
                                            code = response.code(),
                                            description = repository.errorMessageFor(response.code())
                                        )
                                    }
                                }
                            } catch (e: CancellationException) {
                                // This catch must stay ahead of the general Exception catch.
                                // There, a cancellation would be reported to DataLakeLogger as an
                                // exception. Here it maps to the same network error as an
                                // IOException, without logging.
                                ApiResult.Error(
                                    code = 9999,
                                    description = AppContextHolder.getContext().getString(R.string.network_default_err),
                                    message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AppLogger.logDebug(message = "inside exception")
                                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                                ) {
                                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                                }
                                if (e is IOException) {
                                    ApiResult.Error(
                                        code = 9999,
                                        description = AppContextHolder.getContext().getString(R.string.network_default_err),
                                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                    )
                                } else {
                                    ApiResult.Error(
                                        code = 9999,
                                        description = AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                    )
                                }
                            }
                        }

                        else -> {
                            // A new random key is made for every request. It encrypts the outgoing
                            // data, is itself sent RSA-encrypted through encryptKeyWithRsa, and is
                            // needed again to decrypt the reply, so the same value must be used
                            // throughout this branch.
                            val key = CryptoHelper.randomAlphanumeric()
                            val endPath = endpoint.endPath
                            val isEncrypted = true
                            try {
                                // request refers to the same object as baseRequest, so from here
                                // on baseRequest.data also holds ciphertext; a new BaseRequest is
                                // built on every checkStatus call, so each retry starts again from
                                // plain data.
                                val request = baseRequest as BaseRequest
                                request.data = CryptoHelper.encryptAes(request.data, key)
                                val response = repository.apiService.postEncrypted(
                                    endpoint, request, AesCipher.encryptKeyWithRsa(key)
                                )
                                if (response.isSuccessful) {
                                    val body: EncryptedResponse? = response.body()
                                    if (body != null) {
                                        val data = if (isEncrypted) {
                                            // Any endPath other than the certificate's is
                                            // decrypted with decryptPrefixedIv and the key
                                            // generated above; the certificate's endPath uses the
                                            // null-key decrypt of the previous branch.
                                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                                AesCipher.decrypt(body.response, null)
                                            } else {
                                                AesCipher.decryptPrefixedIv(body.response, key)
                                            }
                                        } else {
                                            body.response
                                        }
                                        AppLogger.logDebug(message = "data === $data")
                                        // The tests run in this order: literal {} first, then
                                        // empty text. An empty decrypted string fails the first
                                        // test and gets the second log message, and both cases
                                        // give code 909090.
                                        if (data == "{}") {
                                            DataLakeLogger.logApiError(
                                                AppContextHolder.getContext(),
                                                "909090 - Received Empty {} body", "", endPath, null
                                            )
                                            ApiResult.Error(
                                                message = repository.genericErrorMessageFor(909090),
                                                code = 909090,
                                                description = repository.errorMessageFor(909090)
                                            )
                                        } else if (data.isEmpty()) {
                                            DataLakeLogger.logApiError(
                                                AppContextHolder.getContext(),
                                                "909090 - Received Empty body", "", endPath, null
                                            )
                                            ApiResult.Error(
                                                message = repository.genericErrorMessageFor(909090),
                                                code = 909090,
                                                description = repository.errorMessageFor(909090)
                                            )
                                        } else {
                                            // Only this path yields Success; later the statusCode
                                            // inside the parsed body, not the HTTP code, decides
                                            // whether polling stops.
                                            val type = object : TypeToken<BaseResponseNew<DisbursementMainResponse>>() {}.type
                                            val parsed = GsonBuilder().setLenient().create()
                                                .fromJson<BaseResponseNew<DisbursementMainResponse>>(data, type)
                                            ApiResult.Success(response.code(), parsed)
                                        }
                                    } else {
                                        DataLakeLogger.logApiError(
                                            AppContextHolder.getContext(),
                                            "909099 - Received null body", "", endPath, null
                                        )
                                        ApiResult.Error(
                                            message = repository.genericErrorMessageFor(909099),
                                            code = 909099,
                                            description = repository.errorMessageFor(909099)
                                        )
                                    }
                                } else if (response.code() != 503) {
                                    // Non-503 failures are logged with the HTTP code and the
                                    // repository text; a 403, for example, becomes an error with
                                    // code 403 and the repository's texts for 403.
                                    DataLakeLogger.logApiError(
                                        AppContextHolder.getContext(),
                                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                        "", endPath, null
                                    )
                                    ApiResult.Error(
                                        message = repository.genericErrorMessageFor(response.code()),
                                        code = response.code(),
                                        description = repository.errorMessageFor(response.code())
                                    )
                                } else if (response.errorBody() == null) {
                                    ApiResult.Error(
                                        message = repository.genericErrorMessageFor(response.code()),
                                        code = response.code(),
                                        description = repository.errorMessageFor(response.code())
                                    )
                                } else {
                                    // 503 responses carry their own status message and description
                                    try {
                                        // HttpErrorResponse supplies statusMsg and statusDes,
                                        // which replace the repository texts only for a 503 whose
                                        // body parses.
                                        val gson = GsonBuilder().setLenient().create()
                                        val errorResponse: HttpErrorResponse = gson.fromJson(
                                            response.errorBody()?.string(),
                                            HttpErrorResponse::class.java
                                        )
                                        ApiResult.Error(
                                            message = errorResponse.statusMsg,
                                            code = response.code(),
                                            description = errorResponse.statusDes
                                        )
                                    } catch (e: Exception) {
                                        // A 503 body that cannot be parsed falls back to the same
                                        // repository texts as a 503 with no body.
                                        e.printStackTrace()
                                        ApiResult.Error(
                                            message = repository.genericErrorMessageFor(response.code()),
                                            code = response.code(),
                                            description = repository.errorMessageFor(response.code())
                                        )
                                    }
                                }
                            } catch (e: CancellationException) {
                                // This is kept ahead of the Exception catch so that a cancellation
                                // is not sent to DataLakeLogger and becomes the plain network error.
                                ApiResult.Error(
                                    code = 9999,
                                    description = AppContextHolder.getContext().getString(R.string.network_default_err),
                                    message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                )
                            } catch (e: Exception) {
                                // As in the other branches, an IOException maps to the network
                                // text and anything else to the engineering text, both with code
                                // 9999.
                                e.printStackTrace()
                                AppLogger.logDebug(message = "inside exception")
                                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                                ) {
                                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                                }
                                if (e is IOException) {
                                    ApiResult.Error(
                                        code = 9999,
                                        description = AppContextHolder.getContext().getString(R.string.network_default_err),
                                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                    )
                                } else {
                                    ApiResult.Error(
                                        code = 9999,
                                        description = AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                    )
                                }
                            }
                        }
                    }
                    // emit sits outside every try, so it runs once with whichever result the
                    // branch produced.
                    emit(result)
                }
                    .flowOn(Dispatchers.IO)
                    .collect { result ->
                        when (result) {
                            is ApiResult.SuccessResult -> {
                                // The poll counts as settled only when the parsed body's own
                                // statusCode is exactly 200. A null data, a null statusCode or any
                                // other number, such as 102, schedules another attempt.
                                val value = result.data?.statusCode
                                if (value == null || value != 200) {
                                    // not settled yet, poll again
                                    val handler =
                                        Handler(Looper.getMainLooper())
                                    // The retry is posted to the main looper with a 5000 ms delay
                                    // and calls checkStatus again, which re-checks the guard and
                                    // reads the current fields.
                                    handler.postDelayed({ checkStatus() }, 5000)
                                } else {
                                    // If a settled response has a null body, nothing is stored,
                                    // loadingState stays as it was and no further poll is
                                    // scheduled.
                                    result.data?.body?.let {
                                        disbursementJourneyType = it.disbursementJourneyType
                                        // A settled response without journey data leaves every
                                        // detail empty, as the status screen shows a missing one.
                                        disbursementJourneyData = it.disbursementJourneyData ?: DisbursementJourneyData()
                                        // This assignment runs even when topUpLoanDetails is null,
                                        // clearing any value stored earlier through
                                        // setComputationalModalData.
                                        computationalModalData = it.topUpLoanDetails
                                        // Set last, after all three fields, so an observer
                                        // reacting to true finds them assigned; assigning value
                                        // needs the main thread, which this collect block runs on.
                                        loadingState.value = true
                                    }
                                }
                            }

                            is ApiResult.ErrorResult -> {
                                // Every error result, whatever its code, is retried after 5000 ms
                                // in the same way as an unsettled status.
                                val handler =
                                    Handler(Looper.getMainLooper())
                                handler.postDelayed(
                                    {
                                        checkStatus()
                                    },
                                    5000
                                )
                            }

                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * Only stores the three values and sends nothing; the next checkStatus call, direct or
     * scheduled, picks them up.
     */
    fun setLoanStatusParams(loanStatus: String?, statusCode: Int?, referenceId: String?) {
        this.loanStatus = loanStatus
        this.statusCode = statusCode
        this.referenceId = referenceId
    }

    /**
     * Stores loanId as loanStatus, tpLeadId as statusCode and uin as referenceId, then starts a
     * check at once; a tpLeadId of 0 with a null loanId sends nothing.
     */
    fun fetchCashLoanStatus(loanId: String?, tpLeadId: Int?, uin: String?) {
        setLoanStatusParams(loanId, tpLeadId, uin)
        checkStatus()
    }

    /**
     * Starts another check with the stored values; if a delayed poll is already pending, both run
     * and each may schedule its own follow-up.
     */
    fun refreshStatus() = checkStatus()

    /**
     * Returns the loadingState instance itself, so observers of either see the same updates.
     */
    fun statusUpdated(): MutableLiveData<Boolean?> = loadingState

    /**
     * Returns disbursementJourneyType, not the loanStatus field, and throws
     * UninitializedPropertyAccessException before a settled result has been stored.
     */
    fun loanStatus(): String = disbursementJourneyType

    /**
     * Throws UninitializedPropertyAccessException until the settled branch of checkStatus has run.
     */
    fun journeyData(): DisbursementJourneyData = disbursementJourneyData

    /**
     * Returns the same field as getComputationalModalData: null until a settled response supplies
     * top-up details or the setter stores a value.
     */
    fun popUpData(): ComputationalModalData? = computationalModalData

    fun getComputationalModalData(): ComputationalModalData? {
        return computationalModalData
    }

    /**
     * A value stored here lasts only until the next settled response, which replaces it with
     * topUpLoanDetails.
     */
    fun setComputationalModalData(computationalModalData: ComputationalModalData?) {
        this.computationalModalData = computationalModalData
    }
}

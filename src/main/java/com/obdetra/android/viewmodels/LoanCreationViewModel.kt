/*
 * Sends a loan-creation request and turns the server's answer into screen state for the UI. Both
 * public builders put their arguments into a LoanCreationRequest and pass it to createLoan.
 * createLoan wraps it in a BaseRequest, posts it on the IO dispatcher inside a flow, and converts
 * every outcome (success, HTTP error, empty or null body, exception) into one ApiResult. The
 * collector, running in viewModelScope, copies that result into the public fields and then sets
 * showRetry. Observers should read the lateinit fields only after showRetry has changed, because
 * that is when they have been filled.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment.ScreenType
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.appContext
import app.context.sharedActivityContext
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.LoanCreationRequest
import com.obdetra.android.models.requests.ProductDetail
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.DisbursementJourneyData
import com.obdetra.android.models.responses.DisbursementMainResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import app.security.CryptoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ApiResult
import repository.ApiRepository
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ViewUtils
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

class LoanCreationViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) :
    AndroidViewModel(application) {
    /**
     * True while a request is in flight and false once its single result is collected; null until
     * the first call.
     */
    val loading = MutableLiveData<Boolean?>(null)
    /**
     * Outcome flag read by observers: true after a successful creation or a pending 504, false
     * after any failure, null before any result. It is assigned only after the fields below have
     * been filled.
     */
    val showRetry = MutableLiveData<Boolean?>(null)
    /**
     * Set from the response body on success and cleared to null on a 504. The createLoan
     * overload's loanId parameter is separate and goes into the request's leadId.
     */
    var loanId: String? = null
    /**
     * These lateinit fields are only assigned by the collector in createLoan, so reading one
     * before a matching result arrives throws UninitializedPropertyAccessException.
     */
    lateinit var disbursementJourneyData: DisbursementJourneyData
    lateinit var disbursementJourneyType: String
    /**
     * HTTP or response status of the last failure; success results do not reset it.
     */
    var statusCode = 0
    lateinit var title: String
    var statusDes: String? = null
    lateinit var screenType: ScreenType
    lateinit var ctaText: String

    /**
     * Builds the salaried-flow request. A null holdId leaves productDetail null, so no product is
     * sent; for example holdId 12 becomes ProductDetail(productId = 12). Fields this request does
     * not set keep their LoanCreationRequest defaults.
     */
    fun createLoan(
        userEnterAmount: Double,
        loanId: String?,
        holdId: Int?,
        otpCode: String,
        fromSalaried: Boolean?,
        tenure: Int?,
        leadConsent: Boolean?,
        referralCode: String?
    ) = createLoan(
        LoanCreationRequest(
            loanAmount = userEnterAmount,
            leadId = loanId,
            productDetail = holdId?.let { ProductDetail(productId = it) },
            otpCode = otpCode,
            isSalaried = fromSalaried,
            leadConsent = leadConsent,
            tenure = tenure,
            referralCode = referralCode
        )
    )

    /**
     * The instant-cash loan: the chosen tenure's product, the promo code, the income consent and
     * the insurance cross-sell the customer ticked, with its provider.
     */
    fun createCashLoan(
        loanAmt: Double,
        promoCode: String?,
        tenureId: Int?,
        otp: String,
        canObtainIncome: Boolean?,
        leadId: Int?,
        isConfirmed: Boolean?,
        partnerName: String?
    ) = createLoan(
        LoanCreationRequest(
            loanAmount = loanAmt,
            promoCode = promoCode,
            productDetail = tenureId?.let { ProductDetail(productId = it) },
            otpCode = otp,
            isLowIncomeConsent = canObtainIncome,
            isCrossSellRequired = isConfirmed,
            tpLeadId = leadId,
            provider = partnerName
        )
    )

    /**
     * Returns the launched Job. Nothing deduplicates calls: each one starts its own coroutine, and
     * every result overwrites the same shared fields and LiveData.
     */
    fun createLoan(loanRequest: LoanCreationRequest) = viewModelScope.launch {

        // Set on the main thread before the flow starts, so the spinner shows even if the request
        // fails at once.
        loading.value = true

        // This BaseRequest object is the one later cast from requestBody. The encrypting branches
        // replace its data with ciphertext in place, so the original loanRequest is not reachable
        // through it afterwards.
        val request = BaseRequest().apply {

            data = loanRequest
        }

        // CREATE_CASH_LOAN is not one of the cases listed in the when below, so this request takes
        // the else branch (random key, AES body, decryptPrefixedIv).
        val endpoint = ApiEndpoint.CREATE_CASH_LOAN

        // Calls the endpoint on the IO dispatcher and turns the HTTP response into an ApiResult
        flow {
            // Fixed to true here, so both encrypting branches always decrypt the response instead
            // of taking the raw text.
            val isEncrypted = true
            // Typed as Any so each branch can cast it to the form its API call expects: a String
            // for the plain calls, a BaseRequest for the encrypted ones.
            val requestBody: Any = request
            // Every branch yields an ApiResult and never throws past its own try, so emit always
            // receives exactly one value.
            val result: ApiResult<BaseResponseNew<DisbursementMainResponse>> = when (endpoint) {
                ApiEndpoint.FETCH_CITY_STATE -> {
                    val endPath = endpoint.endPath
                    try {
                        // This branch sends the body as a String and parses the returned text
                        // directly, with no decryption.
                        val response = repository.apiService.fetchCityState(endpoint, requestBody as String)
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                // The token subclass keeps the generic arguments that erasure
                                // would drop, so lenient Gson can build the nested
                                // DisbursementMainResponse instead of a plain map.
                                val type: Type = BaseResponseTypeTokenA().type
                                val parsed = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<DisbursementMainResponse>>(body, type)
                                AppLogger.debug(message = "data === before return $parsed")
                                ApiResult.SuccessResult(response.code(), parsed)
                            } else {
                                // A 2xx reply with no body becomes error code 909099, with message
                                // and description looked up in the repository, after a data-lake
                                // log entry.
                                DataLakeLogger.logApiFailure(appContext, "909099 - Received null body", "", endPath, null)
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(909099),
                                    code = 909099,
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else {
                            // Any non-2xx status is logged with the repository's text for that
                            // code. For example, a 404 becomes ErrorResult(code = 404) with the
                            // repository's 404 messages.
                            DataLakeLogger.logApiFailure(
                                appContext,
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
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
                            DataLakeLogger.logException(appContext, e)
                        }
                        AppLogger.debug(message = "inside exception")
                        // Network I/O failures and other exceptions both become code 9999; they
                        // differ only in which string resource is used as the second argument.
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                9999,
                                appContext.getString(R.string.network_default_err),
                                message = appContext.getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                9999,
                                appContext.getString(R.string.our_engineers_look_err),
                                message = appContext.getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                ApiEndpoint.GOOGLE_PLACE_API,
                ApiEndpoint.GOOGLE_GEOCODER_API -> {
                    val endPath = endpoint.endPath
                    try {
                        // This branch handles the external lookups through fetchExternal and uses
                        // the same plain-text parse and error mapping as the city-state branch.
                        val response = repository.apiService.fetchExternal(endpoint, requestBody as String)
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                val type: Type = BaseResponseTypeTokenB().type
                                val parsed = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<DisbursementMainResponse>>(body, type)
                                AppLogger.debug(message = "data === before return $parsed")
                                ApiResult.SuccessResult(response.code(), parsed)
                            } else {
                                DataLakeLogger.logApiFailure(appContext, "909099 - Received null body", "", endPath, null)
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(909099),
                                    code = 909099,
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else {
                            DataLakeLogger.logApiFailure(
                                appContext,
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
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
                            DataLakeLogger.logException(appContext, e)
                        }
                        AppLogger.debug(message = "inside exception")
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                9999,
                                appContext.getString(R.string.network_default_err),
                                message = appContext.getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                9999,
                                appContext.getString(R.string.our_engineers_look_err),
                                message = appContext.getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                    val endPath = endpoint.endPath
                    try {
                        // The body is encrypted by AesCipher.encrypt with a null key and sent with
                        // a null third argument, so unlike the else branch no per-request key
                        // travels with it.
                        val baseRequest = requestBody as BaseRequest
                        baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                        val response = repository.apiService.postEncrypted(endpoint, baseRequest, null)
                        if (response.isSuccessful) {
                            val encryptedResponse = response.body()
                            if (encryptedResponse != null) {
                                val responseData = if (isEncrypted) {
                                    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(encryptedResponse.response, null)
                                    } else {
                                        AesCipher.decrypt(encryptedResponse.response, null)
                                    }
                                } else {
                                    encryptedResponse.response
                                }
                                AppLogger.debug(message = "data === $responseData")
                                // A literal "{}" is checked before the empty string. Both produce
                                // code 909090 but write different log messages, so the data-lake
                                // entry shows which case occurred.
                                if (responseData == "{}") {
                                    DataLakeLogger.logApiFailure(
                                        appContext,
                                        "909090 - Received Empty {} body",
                                        "",
                                        endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        message = repository.genericErrorMessageFor(909090),
                                        code = 909090,
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else if (responseData.isEmpty()) {
                                    DataLakeLogger.logApiFailure(
                                        appContext,
                                        "909090 - Received Empty body",
                                        "",
                                        endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        message = repository.genericErrorMessageFor(909090),
                                        code = 909090,
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else {
                                    // Only non-empty decrypted text reaches Gson; a malformed
                                    // payload throws here and is caught by the general Exception
                                    // handler below.
                                    val type: Type = BaseResponseTypeTokenC().type
                                    val parsed = GsonBuilder().setLenient().create()
                                        .fromJson<BaseResponseNew<DisbursementMainResponse>>(responseData, type)
                                    ApiResult.SuccessResult(response.code(), parsed)
                                }
                            } else {
                                DataLakeLogger.logApiFailure(appContext, "909099 - Received null body", "", endPath, null)
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(909099),
                                    code = 909099,
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else if (response.code() != 503) {
                            // For every unsuccessful status except 503, the repository's fixed
                            // text for the code is used and the server's error body is ignored.
                            DataLakeLogger.logApiFailure(
                                appContext,
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        } else if (response.errorBody() == null) {
                            // A 503 with no error body falls back to the repository text, as with
                            // other codes, but without a data-lake log entry.
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        } else {
                            // A 503 with an error body uses the server's statusMsg and statusDes.
                            // If that JSON cannot be read, the inner catch falls back to the
                            // repository text for 503.
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                val errorBody = response.errorBody()
                                val errorResponse: HttpErrorResponse =
                                    gson.fromJson(errorBody?.string(), HttpErrorResponse::class.java)
                                ApiResult.ErrorResult(
                                    message = errorResponse.statusMsg,
                                    code = response.code(),
                                    description = errorResponse.statusDes
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code())
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // Caught before the general handler, so a cancelled call yields the
                        // network-error result with code 9999 and is neither printed nor sent to
                        // the data lake.
                        ApiResult.ErrorResult(
                            9999,
                            appContext.getString(R.string.network_default_err),
                            message = appContext.getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.debug(message = "inside exception")
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(appContext, e)
                        }
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                9999,
                                appContext.getString(R.string.network_default_err),
                                message = appContext.getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                9999,
                                appContext.getString(R.string.our_engineers_look_err),
                                message = appContext.getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                else -> {
                    // Created before the try because the same key both encrypts the request and,
                    // through decryptPrefixedIv, decrypts the reply; each call gets a new key.
                    val key = CryptoHelper.randomAlphanumeric()
                    val endPath = endpoint.endPath
                    try {
                        val baseRequest = requestBody as BaseRequest
                        // Replaces the BaseRequest's data with the AES ciphertext under the random
                        // key; the JSON sent no longer contains the plain LoanCreationRequest.
                        baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, key)
                        // The third argument carries the random key in the form returned by
                        // AesCipher.encryptKeyWithRsa, so the server can decrypt the body and
                        // encrypt its reply with that same key.
                        val response = repository.apiService.postEncrypted(endpoint, baseRequest, AesCipher.encryptKeyWithRsa(key))
                        if (response.isSuccessful) {
                            val encryptedResponse = response.body()
                            if (encryptedResponse != null) {
                                val responseData = if (isEncrypted) {
                                    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(encryptedResponse.response, null)
                                    } else {
                                        // The reply's response field is decrypted with the request
                                        // key. Any failure to decrypt throws and ends in the
                                        // general handler's 9999 result.
                                        AesCipher.decryptPrefixedIv(encryptedResponse.response, key)
                                    }
                                } else {
                                    encryptedResponse.response
                                }
                                AppLogger.debug(message = "data === $responseData")
                                // Same empty-body rules as the certificate branch: "{}" and ""
                                // each give 909090, each with its own log message.
                                if (responseData == "{}") {
                                    DataLakeLogger.logApiFailure(
                                        appContext,
                                        "909090 - Received Empty {} body",
                                        "",
                                        endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        message = repository.genericErrorMessageFor(909090),
                                        code = 909090,
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else if (responseData.isEmpty()) {
                                    DataLakeLogger.logApiFailure(
                                        appContext,
                                        "909090 - Received Empty body",
                                        "",
                                        endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        message = repository.genericErrorMessageFor(909090),
                                        code = 909090,
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else {
                                    // The decrypted JSON is parsed with lenient Gson into the
                                    // response wrapper; the HTTP code, usually 200, goes into
                                    // SuccessResult.
                                    val type: Type = BaseResponseTypeTokenD().type
                                    val parsed = GsonBuilder().setLenient().create()
                                        .fromJson<BaseResponseNew<DisbursementMainResponse>>(responseData, type)
                                    ApiResult.SuccessResult(response.code(), parsed)
                                }
                            } else {
                                DataLakeLogger.logApiFailure(appContext, "909099 - Received null body", "", endPath, null)
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(909099),
                                    code = 909099,
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else if (response.code() != 503) {
                            // A non-503 failure such as 500 is logged and becomes ErrorResult(code
                            // = 500) with the repository messages for 500.
                            DataLakeLogger.logApiFailure(
                                appContext,
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        } else if (response.errorBody() == null) {
                            // A 503 without an error body gets the repository's 503 messages and,
                            // unlike the branch above, no data-lake entry.
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        } else {
                            // Reading errorBody().string() consumes the stream, so it is read once
                            // here. A null or unparsable body is handled by the inner catch.
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                val errorBody = response.errorBody()
                                val errorResponse: HttpErrorResponse =
                                    gson.fromJson(errorBody?.string(), HttpErrorResponse::class.java)
                                ApiResult.ErrorResult(
                                    message = errorResponse.statusMsg,
                                    code = response.code(),
                                    description = errorResponse.statusDes
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code())
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation surfaces as the 9999 network-error result and skips the
                        // data-lake exception log that the next handler writes.
                        ApiResult.ErrorResult(
                            9999,
                            appContext.getString(R.string.network_default_err),
                            message = appContext.getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.debug(message = "inside exception")
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(appContext, e)
                        }
                        // Both cases use code 9999 with the same message; an I/O error chooses the
                        // network string and anything else, including parse errors, the other
                        // string.
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                9999,
                                appContext.getString(R.string.network_default_err),
                                message = appContext.getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                9999,
                                appContext.getString(R.string.our_engineers_look_err),
                                message = appContext.getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
            }
            // The only emission. flowOn moves the block above onto the IO dispatcher, while the
            // collector still runs in viewModelScope, so the LiveData writes below happen on the
            // main thread.
            emit(result)
        }.flowOn(Dispatchers.IO).collect {

            // Cleared before the result is examined, so loading ends even when neither success
            // sub-branch assigns anything.
            loading.value = false
            when (it) {
                is ApiResult.SuccessResult -> {
                    val res = it.data

                    // The HTTP call can succeed while the wrapped status reports failure; any
                    // statusCode other than 200 is shown as a failure screen.
                    if (res?.statusCode != 200) {
                        // Records the wrapped status. For example, statusCode 422 with statusMsg
                        // null gives statusCode 422 and an empty title.
                        statusCode = res?.statusCode!!
                        screenType = ScreenType.SCREEN_FAILURE
                        title = if (res.statusMsg == null) "" else res.statusMsg!!
                        statusDes = res.statusDes
                        ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        // The failure fields are all set before this write, so observers that
                        // react to false can read them.
                        showRetry.value = false

                    } else if (res?.body != null) {

                        // Reached only for status 200 with a non-null body. A 200 with a null body
                        // matches neither branch, so only loading changes and showRetry keeps its
                        // earlier value.
                        this@LoanCreationViewModel.loanId = res.body?.loanId
                        // Must be set before showRetry becomes true, because observers read the
                        // journey type when they handle success.
                        disbursementJourneyType = res.body!!.disbursementJourneyType
                        // When the body has no journey data, the field keeps whatever an earlier
                        // call assigned.
                        if (res.body?.disbursementJourneyData != null) {
                            disbursementJourneyData = res.body?.disbursementJourneyData!!
                        }

                        // Set last on success so loanId and the journey fields are already in
                        // place when observers run.
                        showRetry.value = true
                    }
                }

                is ApiResult.ErrorResult -> {

                    // A gateway timeout means the loan is still being processed
                    if(it.code == 504 ){
                        // A 504 clears any earlier loanId and fills the journey fields itself, so
                        // the UI shows the pending outcome instead of the failure screen.
                        this@LoanCreationViewModel.loanId = null
                        disbursementJourneyType = "CASH_LOAN_PENDING"
                        // The pending data echoes the requested amount. For example, loanAmount
                        // 5000.0 becomes the string ViewUtils.formatCurrency returns for 5000.0,
                        // and the bank and UTR references are left empty.
                        disbursementJourneyData = DisbursementJourneyData(statusDes = "Your loan process is Pending will be sent to your account shortly.", bankRefNumber = "", utrNumber = "", defaultMessage = ViewUtils.formatCurrency(amount = loanRequest.loanAmount))
                        // Pending is reported as true, the same as a success, so observers tell
                        // the two apart by disbursementJourneyType.
                        showRetry.value = true
                    }else{
                        // Every other error, including the 9999 exception results and the 909090
                        // and 909099 body errors, fills the failure screen. A null message becomes
                        // an empty title.
                        statusCode = it.code
                        screenType = ScreenType.SCREEN_FAILURE
                        title = it.message ?: ""
                        statusDes = it.description
                        ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        // Assigned after all failure fields so observers reading them on false see
                        // this call's values.
                        showRetry.value = false
                    }
                }


            }
        }
    }


}

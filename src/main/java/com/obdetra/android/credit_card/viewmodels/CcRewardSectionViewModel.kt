/*
 * Loads two cashback figures for a credit card and exposes them, along with loading flags and
 * error details, to the UI through LiveData. Each public fetch builds an inner request tagged with
 * a fresh request UUID and a service code, and encrypts it with a per-call key, sKey. It then
 * hands the request to safeApiCall, which adds a second encryption layer, posts it, decrypts the
 * reply in two stages and maps every failure to ApiResult.Error. The network work runs on the IO
 * dispatcher inside a one-shot flow, while results are collected on the ViewModel scope, where the
 * fields and LiveData are written. Both fetches write the same error fields, so whichever one last
 * takes an error path decides what the error screen shows.
 */
package com.obdetra.android.credit_card.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import app.context.AppContextHolder
import network.ApiResult
import api.ApiProvider
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.AesCipher
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequest
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequestBody
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequestMain
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Uses the ApiProvider for the credit card repository and its error-message lookups, and the
 * application to read CTA strings.
 */
class CcRewardSectionViewModel(
    private val repository: ApiProvider,
    val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * Status code behind the latest error. It is an upstream code, an ApiResult code, or 5000 when
     * a reply's request UUID does not match the one sent. Both fetches share it.
     */
    var statusCode: Int = 0
    var errorTitle: String? = null
    var errorSubTitle: String? = null
    var ctaText: String? = null
    var subtitle: String? = null
        private set
    /**
     * Every assignment in this class sets it to AnimationType.FIBO_ERROR_DEFAULT, so only that
     * type or the null start value occurs here.
     */
    var errorKind: AcknowledgementFragment.AnimationType? = null

    /**
     * Each fetch has its own flag, set before its request is built and cleared when its flow
     * emits, so one fetch finishing does not clear the other's flag.
     */
    val loadingTotalCashback = MutableLiveData(false)
    val loadingLastMonthCashback = MutableLiveData(false)
    /**
     * Holds rewardPoints from the total-cashback reply. It becomes "-" on a missing figure, a null
     * status, an ApiResult error, or a non-200 status outside the maintenance and upstream ranges.
     */
    val totalCashback = MutableLiveData<String?>(null)
    /**
     * Holds cashbackEarned as text, or "-". Unlike totalCashback, every non-200 status sets "-"
     * here without raising the error screen.
     */
    val lastMonthCashback = MutableLiveData<String?>(null)
    /**
     * Recomputed from statusCode with ResponseCodeRanges.toScreenState each time an error is
     * raised; until then it stays on the failure screen.
     */
    var screenState: ScreenType = ScreenType.SCREEN_FAILURE
    /**
     * Stays null until the first error and is only set to true in this class. Each error path sets
     * it last, so the title, subtitle, CTA, screen state and kind are already filled in when it
     * changes.
     */
    val errorVisible = MutableLiveData<Boolean?>(null)

    /**
     * Returns the Job from launch. Calling it twice runs two independent requests, each with its
     * own key and UUID.
     */
    fun fetchLastMonthCashback(iCardNo: String) = viewModelScope.launch {

        loadingLastMonthCashback.value = true

        val requestObj = CcBaseRequest()
        // sKey encrypts the inner request below and is passed to safeApiCall as responseKey, which
        // uses it to decrypt the reply body. Its RSA-encrypted form travels in enckey.
        val sKey = CryptoHelper.randomString()
        // The UUID is sent in the sub-header and compared with the one echoed in the reply. A
        // mismatch raises the 5000 error instead of showing the figure.
        val requestUUID = CryptoHelper.randomAlphanumeric()

        val encRequestKey = CryptoHelper.encryptWithRsa(sKey)
        val requestPayload = CcBaseDataRequest(enckey = encRequestKey, requestUUID = requestUUID)

        val subHeader = SubHeader(requestUUID, "AX.ICC.LCM.FTCH.LST.STMT.CON")
        val body = LCMGetCardDetailsRequestBody(iCardNo)

        val lcmGetCardDetailsRequest = LCMGetCardDetailsRequest(subHeader, body)

        val lcmGetCardDetailsRequestMain =
            LCMGetCardDetailsRequestMain(lcmGetCardDetailsRequest)

        // The inner request is encrypted with sKey into requestData. safeApiCall then encrypts the
        // whole data payload again with its own key, so the request carries two layers.
        val encCompleteRequest = CryptoHelper.encryptAes(lcmGetCardDetailsRequestMain, sKey)

        requestPayload.requestData = encCompleteRequest

        requestObj.data = requestPayload

        val endpoint = ApiEndpoint.CC_LAST_STMT_CONCISE

        // flowOn(Dispatchers.IO) runs safeApiCall off the main thread, while collect runs on
        // viewModelScope's main dispatcher, where setting LiveData.value is allowed.
        val flow = flow {
            val result = safeApiCall(endpoint, requestObj, sKey)
            emit(result)
        }.flowOn(Dispatchers.IO)

        flow.collect { aPiResult ->

            loadingLastMonthCashback.value = false

            when (aPiResult) {

                is ApiResult.SuccessResult -> {
                    val ccBaseResponse = aPiResult.data

                    // Switches on the status code inside the decrypted envelope, not the HTTP
                    // code. safeApiCall returns Success only after a successful HTTP response.
                    when (ccBaseResponse?.statusCode) {

                        200 -> {
                            // A 200 whose body is null skips the let block and leaves the figure
                            // unchanged. safeApiCall returns exactly that shape when the envelope
                            // carries no body.
                            ccBaseResponse.body?.let {
                                if (requestUUID == it.lcmGetCardDetailsResponse?.subHeader?.requestUUID) {

                                    val lastStatementResp =
                                        it.lcmGetCardDetailsResponse?.LCMGetCardDetailsResponseBody?.fetchLastStatementConciseResponse

                                    // The safe call turns a missing cashbackEarned into null, so
                                    // it falls through to "-" below; a present value is shown as
                                    // its toString text.
                                    lastMonthCashback.value = lastStatementResp?.cashbackEarned?.toString()

                                    if (lastMonthCashback.value == null) {
                                        lastMonthCashback.value = "-"
                                    }
                                } else {
                                    // 5000 marks a UUID mismatch. The tech-issue title and
                                    // subtitle come from AppContextHolder, while the retry CTA is
                                    // read from application.
                                    statusCode = 5000
                                    errorTitle = AppContextHolder.context.getString(R.string.cc_tech_issue_title)
                                    errorSubTitle = AppContextHolder.context.getString(R.string.cc_tech_issue_sub_title)
                                    ctaText = application.getString(R.string.cta_retry)
                                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                                    errorKind = AnimationType.FIBO_ERROR_DEFAULT
                                    errorVisible.value = true
                                }
                            }
                        }

                        // A null status means the SuccessResult had no data or no status code. The
                        // figure shows "-" and no error screen is raised.
                        null -> {
                            lastMonthCashback.value = "-"
                        }

                        else -> {
                            /**
                             *Section is in maintenance mode or
                             * an upstream/error has occurred or an informational error is present.
                             */
                            lastMonthCashback.value = "-"
                        }
                    }
                }

                is ApiResult.ErrorResult -> {
                    /**
                     * some technical error has occurred
                     */

                    lastMonthCashback.value = "-"

                    // The code, description and message come from safeApiCall's mapping. For
                    // example, an IOException arrives as 9999 with the slow-connection text.
                    statusCode = aPiResult.code
                    errorTitle = aPiResult.description!!
                    errorSubTitle = aPiResult.message
                    ctaText = application.getString(R.string.cta_retry)
                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                    errorKind = AnimationType.FIBO_ERROR_DEFAULT
                    errorVisible.value = true
                }
            }
        }
    }

    /**
     * Builds the same request shape as fetchLastMonthCashback, but with its own service code and
     * endpoint. It reads the available-cashback part of the reply and splits non-200 statuses into
     * maintenance, upstream and other cases.
     */
    fun fetchTotalCashback(iCardNo: String) = viewModelScope.launch {

        loadingTotalCashback.value = true

        val requestObj = CcBaseRequest()
        val sKey = CryptoHelper.randomString()
        val requestUUID = CryptoHelper.randomAlphanumeric()

        val encRequestKey = CryptoHelper.encryptWithRsa(sKey)
        val requestPayload = CcBaseDataRequest(enckey = encRequestKey, requestUUID = requestUUID)

        val subHeader = SubHeader(requestUUID, "AX.ICC.LCM.FTCH.ALL.CSHBCK")
        val body = LCMGetCardDetailsRequestBody(iCardNo)

        val lcmGetCardDetailsRequest = LCMGetCardDetailsRequest(subHeader, body)

        val lcmGetCardDetailsRequestMain =
            LCMGetCardDetailsRequestMain(lcmGetCardDetailsRequest)

        val encCompleteRequest = CryptoHelper.encryptAes(lcmGetCardDetailsRequestMain, sKey)

        requestPayload.requestData = encCompleteRequest

        requestObj.data = requestPayload

        val endpoint = ApiEndpoint.CC_FETCH_TOTAL_CASHBACK

        val flow = flow {
            val result = safeApiCall(endpoint, requestObj, sKey)
            emit(result)
        }.flowOn(Dispatchers.IO)

        flow.collect { aPiResult ->

            loadingTotalCashback.value = false

            when (aPiResult) {

                is ApiResult.SuccessResult -> {
                    val ccBaseResponse = aPiResult.data

                    when (ccBaseResponse?.statusCode) {

                        200 -> {
                            ccBaseResponse.body?.let {
                                if (requestUUID == it.lcmGetCardDetailsResponse?.subHeader?.requestUUID) {

                                    val availableCashbackResp =
                                        it.lcmGetCardDetailsResponse?.LCMGetCardDetailsResponseBody?.fetchAvailableCashbackResponse

                                    // rewardPoints is assigned as is, so it is already text; a
                                    // null still falls through to "-".
                                    totalCashback.value = availableCashbackResp?.rewardPoints

                                    if (totalCashback.value == null) {
                                        totalCashback.value = "-"
                                    }
                                } else {
                                    statusCode = 5000
                                    errorTitle = AppContextHolder.context.getString(R.string.cc_tech_issue_title)
                                    errorSubTitle = AppContextHolder.context.getString(R.string.cc_tech_issue_sub_title)
                                    ctaText = application.getString(R.string.cta_retry)
                                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                                    errorKind = AnimationType.FIBO_ERROR_DEFAULT
                                    errorVisible.value = true
                                }
                            }
                        }

                        null -> {
                            totalCashback.value = "-"
                        }

                        else -> {

                            // Non-200 codes are checked against the maintenance range first, then
                            // the upstream range. A code in neither shows "-" with no error
                            // screen. Maintenance shows the server's statusMsg and statusDes with
                            // the continue CTA.
                            val isMaintenance =
                                ResponseCodeRanges.maintenanceRange.contains(ccBaseResponse?.statusCode)

                            if (isMaintenance) {
                                statusCode = ccBaseResponse?.statusCode ?: 0
                                errorTitle = ccBaseResponse?.statusMsg ?: ""
                                errorSubTitle = ccBaseResponse?.statusDes ?: ""
                                ctaText = application.getString(R.string.cta_continue)
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                errorKind = AnimationType.FIBO_ERROR_DEFAULT
                                errorVisible.value = true
                                // return@collect ends handling of this emission, so totalCashback
                                // keeps its previous value instead of becoming "-".
                                return@collect
                            }

                            val isUpstream =
                                ResponseCodeRanges.upstreamErrorRange.contains(ccBaseResponse?.statusCode)

                            if (isUpstream) {
                                statusCode = ccBaseResponse?.statusCode ?: 0
                                errorTitle = ccBaseResponse?.statusMsg ?: ""
                                errorSubTitle = ccBaseResponse?.statusDes ?: ""
                                ctaText =
                                    if (statusCode in ResponseCodeRanges.infoRange) {
                                        application.getString(R.string.cta_retry)
                                    } else {
                                        application.getString(R.string.okay_got_it_exclamation)
                                    }
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                errorKind = AnimationType.FIBO_ERROR_DEFAULT
                                errorVisible.value = true
                                return@collect
                            }

                            /**
                             *Section is in maintenance mode or
                             * an upstream/error has occurred or an informational error is present.
                             */

                            totalCashback.value = "-"
                        }
                    }
                }

                is ApiResult.ErrorResult -> {
                    /**
                     * some technical error has occurred
                     */

                    totalCashback.value = "-"

                    statusCode = aPiResult.code
                    errorTitle = aPiResult.description!!
                    errorSubTitle = aPiResult.message
                    ctaText = application.getString(R.string.cta_retry)
                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                    errorKind = AnimationType.FIBO_ERROR_DEFAULT
                    errorVisible.value = true
                }
            }
        }
    }

    /**
     * Encrypts the request with a fresh key, calls the endpoint, decrypts the response
     * (outer layer with the fresh key, body with [responseKey]) and maps failures to [ApiResult.Error].
     */
    private suspend fun safeApiCall(
        endpoint: ApiEndpoint,
        request: Any?,
        responseKey: String,
        decryptResponse: Boolean = true
    ): ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>> {
        // requestKey is distinct from responseKey. It encrypts the data payload and decrypts the
        // outer response, while responseKey only decrypts the inner body. Its RSA-encrypted form
        // is sent with the request.
        val requestKey = CryptoHelper.randomString()
        val endPath = endpoint.endPath
        try {
            // A request that is not a CcBaseRequest throws ClassCastException, which the general
            // catch maps to 9999 with the engineers message.
            val ccBaseRequest = request as CcBaseRequest
            // The cast keeps the same object, so the caller's requestObj now holds the encrypted
            // data.
            ccBaseRequest.data = CryptoHelper.encryptAes(ccBaseRequest.data, requestKey)
            val response = repository.ccApiRepository.submitRequest(
                endpoint,
                ccBaseRequest,
                AesCipher.encryptKeyWithRsa(requestKey)
            )

            // A non-success HTTP response is logged and returned with its HTTP code and the
            // repository's messages for that code.
            if (!response.isSuccessful) {
                DataLakeLogger.logApiError(
                    AppContextHolder.appContext,
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPath,
                    "CREDIT_CARD"
                )
                return ApiResult.Error(
                    code = response.code(),
                    description = repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            }

            val encryptedResponse = response.body()
            // 909099 marks a missing body here, and again below when the inner body cannot be
            // decrypted or parsed.
            if (encryptedResponse == null) {
                DataLakeLogger.logApiError(
                    AppContextHolder.appContext,
                    "909099 - Received null body",
                    "",
                    endPath,
                    "CREDIT_CARD"
                )
                return ApiResult.Error(
                    code = 909099,
                    description = repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }

            // decryptResponse defaults to true and neither fetch overrides it, so the outer
            // response is decrypted with requestKey.
            val data = if (decryptResponse) {
                AesCipher.decryptPrefixedIv(encryptedResponse.response, requestKey)
            } else {
                encryptedResponse.response
            }
            AppLogger.log(message = "data === $data")

            // A literal "{}" and an empty string both become 909090, but they are logged with
            // different messages so the two can be told apart.
            if (data == "{}") {
                DataLakeLogger.logApiError(
                    AppContextHolder.appContext,
                    "909090 - Received Empty {} body",
                    "",
                    endPath,
                    "CREDIT_CARD"
                )
                return ApiResult.Error(
                    code = 909090,
                    description = repository.errorMessageFor(909090),
                    message = repository.genericErrorMessageFor(909090)
                )
            }

            if (data.isEmpty()) {
                DataLakeLogger.logApiError(
                    AppContextHolder.appContext,
                    "909090 - Received Empty body",
                    "",
                    endPath,
                    "CREDIT_CARD"
                )
                return ApiResult.Error(
                    code = 909090,
                    description = repository.errorMessageFor(909090),
                    message = repository.genericErrorMessageFor(909090)
                )
            }

            val type = object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type
            // Lenient Gson parses the outer envelope, leaving the body still encrypted inside
            // EncryptedResponse.
            val ccResponse: CcBaseResponse<EncryptedResponse> = GsonBuilder().setLenient().create().fromJson(data, type)

            AppLogger.log(message = "CC status code ${ccResponse.statusCode}")
            AppLogger.log(message = "CC body ${ccResponse.body?.response}")

            // A missing body and a non-200 status both return Success carrying only the status
            // fields, so the caller decides from statusCode. The HTTP code, not statusCode, goes
            // in as the Success code.
            if (ccResponse.body == null) {
                val result = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                    statusCode = ccResponse.statusCode,
                    statusDes = ccResponse.statusDes,
                    statusMsg = ccResponse.statusMsg
                )
                result.body = null
                return ApiResult.Success(response.code(), result)
            }

            if (ccResponse.statusCode != 200) {
                val result = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                    statusCode = ccResponse.statusCode,
                    statusDes = ccResponse.statusDes,
                    statusMsg = ccResponse.statusMsg
                )
                result.body = null
                return ApiResult.Success(response.code(), result)
            }

            val encryptedBody = ccResponse.body!!.response

            // A decryption or parse failure here is logged and turned into null instead of
            // reaching the outer catch, so it ends as the 909099 error below.
            val decryptedBody: LCMGetCardDetailsResponseMain? = try {
                val bodyType = object : TypeToken<LCMGetCardDetailsResponseMain>() {}.type
                GsonBuilder().setLenient().create().fromJson(AesCipher.decryptPrefixedIv(encryptedBody, responseKey), bodyType)
            } catch (e: Exception) {
                e.printStackTrace()
                DataLakeLogger.logException(AppContextHolder.appContext, e, "CREDIT_CARD")
                null
            }

            val result = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                statusCode = ccResponse.statusCode,
                statusDes = ccResponse.statusDes,
                statusMsg = ccResponse.statusMsg
            )
            result.body = decryptedBody
            if (decryptedBody != null) {
                return ApiResult.Success(response.code(), result)
            }

            DataLakeLogger.logApiError(
                AppContextHolder.appContext,
                "909099 - Received null body",
                "",
                endPath,
                "CREDIT_CARD"
            )
            return ApiResult.Error(
                code = 909099,
                description = repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        } catch (e: CancellationException) {
            // Cancellation is caught and returned as the same 9999 slow-connection error used for
            // IOException.
            return ApiResult.Error(
                code = 9999,
                description = "Your internet connection seems be slow. Please check internet connection & try again.",
                message = "Look's like there's some problem"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log(message = "inside exception")
            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            ) {
                DataLakeLogger.logException(AppContextHolder.appContext, e, "CREDIT_CARD")
            }
            // IOException gets the connectivity text; any other exception, such as a failed
            // envelope parse, gets the generic text. Both use code 9999.
            return if (e is IOException) {
                ApiResult.Error(
                    code = 9999,
                    description = "Your internet connection seems be slow. Please check internet connection & try again.",
                    message = "Look's like there's some problem"
                )
            } else {
                ApiResult.Error(
                    code = 9999,
                    description = "Our engineers are looking into this! Please try again later",
                    message = "Look's like there's some problem"
                )
            }
        }
    }
}

/*
 * Drives a spin-and-win wheel: it fetches a reward configuration from the server, keeps it, and
 * turns it into wheel geometry and an eligibility flag for a screen to read. loadSpinAndWinConfig
 * builds a request from the current spinner, runs the network call and response decoding on
 * Dispatchers.IO inside a flow, and collects the one ApiResult back in viewModelScope, where it
 * either stores rewardDetails or fills the status fields for an acknowledgement screen. A
 * successful load only sets rewardDetails; publishEligibility must then be called to push it into
 * rewardDetailsLiveData and run applyRewardDetails, which derives the sector count, angles, target
 * sector and spinner. Since the next request carries the spinner that applyRewardDetails set, the
 * order of load, publish and load again decides what the server receives.
 */
package com.obdetra.android.enagagement.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import network.ApiResult
import app.context.AppContextHolder as AppContextProvider
import app.util.AesCipher
import app.spinwheel.FortuneWheelDialog.DialogResultType
import app.util.ApiEndpoint
import app.util.AppLogger
import app.security.CryptoHelper
import com.obdetra.android.utility.ErrorLogger
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.requests.FortuneWheelRequest
import com.obdetra.android.enagagement.models.requests.Spinner
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import repository.ApiRepository
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Holds mutable wheel and status state that the screen reads directly through plain properties,
 * plus a few LiveData fields it can observe; nothing here is reset between loads, so each field
 * keeps its last value until a later step overwrites it.
 */
class FortuneWheelViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * Starts at 6 but is replaced on every applyRewardDetails call, falling back to 0 when the
     * details or spinner carry no sector to select.
     */
    var sectorToSelect: Int = 6
        private set
    /**
     * Starts at 90, the value for a 4-sector wheel, and changes only when applyRewardDetails sees
     * a count of 4, 6 or 8.
     */
    var spinAngle: Int = 90
        private set
    /**
     * Written only by the collector in loadSpinAndWinConfig: either the statusCode of a parsed
     * body that was not 200, or the transport code of an ErrorResult with code 403 or 503.
     */
    var statusCode: Int = 0 // This will be used for checking status Code.
    var statusMessage: String? = null // This will indicate status Message.
    var statusDescription: String? = null // This will indicate status Description.
    var ctaText: String? = null // This will indicate CTA text
    /**
     * Assigned only in the collector's failure branches, so reading it before any failed load
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screenState: ScreenType // This will indicate State of the screen.
    /**
     * Set only for status codes in the server or client error ranges; the redirect and fallback
     * branches leave whatever value an earlier load stored.
     */
    var fiboState: AnimationType? = null // This will indicate animation type of dialog.
    /**
     * Starts at 45f, which with spinAngle 90 matches a 4-sector wheel.
     */
    var sectorAngle = 45f


    /**
     * Starts at 4, but applyRewardDetails uses 6 when the details are null or carry no sector
     * count.
     */
    private var noOfSectors = 4
    /**
     * Keeps its initial SPIN_REWARD value throughout this class.
     */
    var spinType = DialogResultType.SPIN_REWARD // This will be used for checking the result of the spin.
    /**
     * Read only through publishEligibility's return value; it becomes false whenever the details
     * are missing or carry no eligibility flag.
     */
    private var eligibleForSpin = false
    /**
     * Stays null until the first load, becomes true when a load starts and false as soon as its
     * result is collected, whether the result succeeded or failed.
     */
    val spinLoading = MutableLiveData<Boolean?>(null)
    /**
     * Holds the body of the last response with status 200; it is not observable, and the screen
     * sees it only after publishEligibility copies it into rewardDetailsLiveData.
     */
    var rewardDetails: RewardResponseDetails? = null
    val rewardDetailsLiveData = MutableLiveData<RewardResponseDetails?>(null)
    /**
     * Cleared at the start of every applyRewardDetails call.
     */
    private val errorMessage = MutableLiveData<String?>(null)
    /**
     * Every failure branch in the collector sets this to false; nothing in this class sets it to
     * true.
     */
    val retryVisible = MutableLiveData<Boolean?>(null)

    /**
     * Comes from the applied details' gameResult and is sent back inside the next
     * FortuneWheelRequest, so it is null on the first load and after details without a game
     * result.
     */
    var spinner: Spinner? = null
        private set

    /**
     * Reads everything from rewardDetailsLiveData's current value rather than from rewardDetails,
     * so it reflects only what has been published; with a null value it yields ineligible, 6
     * sectors (angles 30f and 60), a null spinner and sectorToSelect 0.
     */
    fun applyRewardDetails() {
        errorMessage.value = null
        eligibleForSpin = rewardDetailsLiveData.value?.isEligibleForSpin ?: false
        // Example: details with noOfSectors 8 select the 22f and 45 angles below; a null count
        // becomes 6 and selects 30f and 60.
        noOfSectors = rewardDetailsLiveData.value?.noOfSectors ?: 6
        spinner = rewardDetailsLiveData.value?.gameResult?.spinner

        // For 4, 6 and 8 sectors, spinAngle is 360 divided by the count (360/4 = 90, 360/6 = 60,
        // 360/8 = 45). sectorAngle is half of that rounded down (45, 30, 22). Any count other than
        // 4, 6 or 8 leaves both angles at their previous values.
        when (noOfSectors) {
            4 -> {
                sectorAngle = 45f
                spinAngle = 90
            }

            6 -> {
                sectorAngle = 30f
                spinAngle = 60
            }

            8 -> {
                sectorAngle = 22f
                spinAngle = 45
            }
        }
        // Example: a spinner with sectorToSelect 3 gives 3; a missing gameResult or spinner gives
        // 0 rather than the initial 6.
        sectorToSelect = rewardDetailsLiveData.value?.gameResult?.spinner?.sectorToSelect ?: 0
    }

    // This function will be used for checking the eligibility of the spin.
    fun publishEligibility(): Boolean {
        // The LiveData must be set first, because applyRewardDetails reads the value back from it;
        // setting value is synchronous, so this must run on the main thread and observers are
        // notified before the derived fields change.
        rewardDetailsLiveData.value = rewardDetails
        applyRewardDetails()
        return eligibleForSpin
    }

    // Fetch Spin and Win configuration from the server.
    fun loadSpinAndWinConfig(requestType: String = "GET") = viewModelScope.launch {
        // Set on the viewModelScope context before the flow starts, so observers see the loading
        // state before any network work begins.
        spinLoading.value = true
        // Built fresh on each call; the encrypting branches replace its data field in place, so
        // reusing one request across calls would encrypt already encrypted data.
        val request: Any = BaseRequest().apply { data = FortuneWheelRequest(requestType, spinner) }
        // The endpoint is fixed here, and the when below picks the transport, encryption and
        // decoding by comparing it with the listed endpoints.
        val endpoint = ApiEndpoint.GET_SPIN_AND_WIN_CONFIG
        flow {
            // Each branch ends in exactly one ApiResult value, either from the response or from a
            // catch block, and that value is emitted once.
            val result: ApiResult<BaseResponseNew<RewardResponseDetails>> = when (endpoint) {
                // Sends the request through fetchCityState and parses the raw string body
                // directly, with no encryption on either side.
                ApiEndpoint.FETCH_CITY_STATE -> {
                    val endPath = endpoint.endPath
                    try {
                        val response = repository.apiService.fetchCityState(endpoint, request as String)
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                // The anonymous TypeToken subclass keeps the generic argument
                                // RewardResponseDetails at runtime, which Gson needs to build the
                                // nested body instead of plain maps.
                                val type: Type = object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type
                                // A lenient Gson accepts loosely formed JSON; a string that still
                                // cannot be parsed throws and lands in the catch below.
                                val data = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<RewardResponseDetails>>(body, type)
                                AppLogger.debugMessage(message = "data === before return $data")
                                ApiResult.SuccessResult(response.code(), data)
                            } else {
                                // A successful HTTP status with no body is turned into the fixed
                                // local code 909099, logged, and given the repository's messages
                                // for that code.
                                ErrorLogger.logApiError(
                                    AppContextProvider.getContext(), "909099 - Received null body", "", endPath, null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = repository.genericErrorMessageFor(909099),
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else {
                            // Any non-2xx status is logged with its code and returned with the
                            // repository's messages for that same code.
                            ErrorLogger.logApiError(
                                AppContextProvider.getContext(),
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
                        // Any exception from the call or the parse ends here and becomes code
                        // 9999; an IOException gets the network message, anything else the generic
                        // engineers message, and both share the looks_like_prb title.
                        e.printStackTrace()
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            ErrorLogger.logException(AppContextProvider.getContext(), e)
                        }
                        AppLogger.debugMessage(message = "inside exception")
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextProvider.getContext().getString(R.string.network_default_err),
                                message = AppContextProvider.getContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextProvider.getContext().getString(R.string.our_engineers_look_err),
                                message = AppContextProvider.getContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                // Same decoding and error mapping as the FETCH_CITY_STATE branch, but the request
                // goes through fetchExternal.
                ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                    val endPath = endpoint.endPath
                    try {
                        val response = repository.apiService.fetchExternal(endpoint, request as String)
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                val type: Type = object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type
                                val data = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<RewardResponseDetails>>(body, type)
                                AppLogger.debugMessage(message = "data === before return $data")
                                ApiResult.SuccessResult(response.code(), data)
                            } else {
                                ErrorLogger.logApiError(
                                    AppContextProvider.getContext(), "909099 - Received null body", "", endPath, null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = repository.genericErrorMessageFor(909099),
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else {
                            ErrorLogger.logApiError(
                                AppContextProvider.getContext(),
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
                        // Mirrors the catch above: code 9999 with the network description for an
                        // IOException and the engineers description otherwise.
                        e.printStackTrace()
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            ErrorLogger.logException(AppContextProvider.getContext(), e)
                        }
                        AppLogger.debugMessage(message = "inside exception")
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextProvider.getContext().getString(R.string.network_default_err),
                                message = AppContextProvider.getContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextProvider.getContext().getString(R.string.our_engineers_look_err),
                                message = AppContextProvider.getContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                // Sends the request through postEncrypted with no key argument and decrypts the
                // response with AesCipher using a null key, so no per-request key is needed.
                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                    val endPath = endpoint.endPath
                    try {
                        val baseRequest = request as BaseRequest
                        // The certificate request is encrypted without a session key.
                        baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                        // Always true, so the unencrypted path below is never taken; both inner
                        // paths decrypt with a null key.
                        val isEncrypted = true
                        val response = repository.apiService.postEncrypted(endpoint, baseRequest, null)
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                val data = if (isEncrypted) {
                                    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(body.response, null)
                                    } else {
                                        AesCipher.decrypt(body.response, null)
                                    }
                                } else {
                                    body.response
                                }
                                AppLogger.debugMessage(message = "data === $data")
                                // "{}" is checked before isEmpty so the two cases log different
                                // messages, though both return the local code 909090.
                                if (data == "{}") {
                                    ErrorLogger.logApiError(
                                        AppContextProvider.getContext(), "909090 - Received Empty {} body", "", endPath, null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = repository.genericErrorMessageFor(909090),
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else if (data.isEmpty()) {
                                    ErrorLogger.logApiError(
                                        AppContextProvider.getContext(), "909090 - Received Empty body", "", endPath, null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = repository.genericErrorMessageFor(909090),
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else {
                                    // Only a non-empty decrypted string that is not "{}" reaches
                                    // the parser; the HTTP status code is kept in the
                                    // SuccessResult, while the body's own statusCode is checked
                                    // later by the collector.
                                    val type: Type = object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type
                                    val parsed = GsonBuilder().setLenient().create()
                                        .fromJson<BaseResponseNew<RewardResponseDetails>>(data, type)
                                    ApiResult.SuccessResult(response.code(), parsed)
                                }
                            } else {
                                ErrorLogger.logApiError(
                                    AppContextProvider.getContext(), "909099 - Received null body", "", endPath, null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = repository.genericErrorMessageFor(909099),
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else if (response.code() != 503) {
                            // Non-2xx responses other than 503 are logged and mapped to the
                            // repository's messages for their code.
                            ErrorLogger.logApiError(
                                AppContextProvider.getContext(),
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
                            // A 503 without an error body is not logged and falls back to the
                            // repository's messages.
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        } else {
                            // 503 responses carry their own status message and description.
                            try {
                                // For a 503 the server's error body is parsed into
                                // HttpErrorResponse, and its statusMsg and statusDes become the
                                // message and description; string() reads the body stream, so it
                                // is read only once here.
                                val gson = GsonBuilder().setLenient().create()
                                val errorResponse: HttpErrorResponse = gson.fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                                ApiResult.ErrorResult(
                                    message = errorResponse.statusMsg,
                                    code = response.code(),
                                    description = errorResponse.statusDes
                                )
                            } catch (e: Exception) {
                                // An unreadable or malformed 503 body falls back to the
                                // repository's messages instead of failing the whole call.
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code())
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // Caught before the general Exception handler, so a cancelled call is
                        // neither printed nor logged and yields the same 9999 network-error result
                        // as an IOException.
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = AppContextProvider.getContext().getString(R.string.network_default_err),
                            message = AppContextProvider.getContext().getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        // Other failures, including decryption and JSON errors, become code 9999;
                        // only an IOException gets the network description.
                        e.printStackTrace()
                        AppLogger.debugMessage(message = "inside exception")
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            ErrorLogger.logException(AppContextProvider.getContext(), e)
                        }
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextProvider.getContext().getString(R.string.network_default_err),
                                message = AppContextProvider.getContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextProvider.getContext().getString(R.string.our_engineers_look_err),
                                message = AppContextProvider.getContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                else -> {
                    // Each request is encrypted with a fresh AES key, which is sent encrypted alongside it.
                    val aesKey = CryptoHelper.randomAlphanumeric()
                    // The AES key is created before the try so the same key is used both to
                    // encrypt this request and to decrypt its response.
                    val endPath = endpoint.endPath
                    try {
                        val baseRequest = request as BaseRequest
                        // Replaces the plain payload with its AES-encrypted form using this call's
                        // key.
                        baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, aesKey)
                        val apiService = repository.apiService
                        // The AES key itself travels with the request in RSA-encrypted form, which
                        // is what allows the server to read the payload and encrypt its reply with
                        // the same key.
                        val encryptedKey = AesCipher.encryptKeyWithRsa(aesKey)
                        val isEncrypted = true
                        // Passes the encrypted key as the third argument, where the certificate
                        // branch passes null.
                        val response = apiService.postEncrypted(endpoint, baseRequest, encryptedKey)
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                val data = if (isEncrypted) {
                                    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(body.response, null)
                                    } else {
                                        // Responses on this path are decrypted with the key
                                        // generated for this call, using decryptPrefixedIv; the
                                        // null-key decrypt is used only when the path matches the
                                        // certificate endpoint.
                                        AesCipher.decryptPrefixedIv(body.response, aesKey)
                                    }
                                } else {
                                    body.response
                                }
                                AppLogger.debugMessage(message = "data === $data")
                                // Example: a reply that decrypts to "{}" and one that decrypts to
                                // "" both return 909090, logged as "Received Empty {} body" and
                                // "Received Empty body".
                                if (data == "{}") {
                                    ErrorLogger.logApiError(
                                        AppContextProvider.getContext(), "909090 - Received Empty {} body", "", endPath, null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = repository.genericErrorMessageFor(909090),
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else if (data.isEmpty()) {
                                    ErrorLogger.logApiError(
                                        AppContextProvider.getContext(), "909090 - Received Empty body", "", endPath, null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = repository.genericErrorMessageFor(909090),
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else {
                                    // The decrypted JSON is parsed into the generic response
                                    // wrapper; a SuccessResult here means only that the transport
                                    // and decoding worked.
                                    val type: Type = object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type
                                    val parsed = GsonBuilder().setLenient().create()
                                        .fromJson<BaseResponseNew<RewardResponseDetails>>(data, type)
                                    ApiResult.SuccessResult(response.code(), parsed)
                                }
                            } else {
                                // A 2xx reply with no body becomes local code 909099, logged with
                                // the endpoint path.
                                ErrorLogger.logApiError(
                                    AppContextProvider.getContext(), "909099 - Received null body", "", endPath, null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = repository.genericErrorMessageFor(909099),
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else if (response.code() != 503) {
                            // Logged with the status code and the repository's description before
                            // being returned.
                            ErrorLogger.logApiError(
                                AppContextProvider.getContext(),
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
                            // A 503 with no error body is returned without logging, using the
                            // repository's messages.
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        } else {
                            // 503 responses carry their own status message and description.
                            try {
                                // The 503 error body supplies the server's own message and
                                // description; if parsing throws, the catch below falls back to
                                // the repository's messages.
                                val gson = GsonBuilder().setLenient().create()
                                val errorResponse: HttpErrorResponse = gson.fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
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
                        // Mapped to the network-error result without printing or logging, since
                        // this handler runs before the general one.
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = AppContextProvider.getContext().getString(R.string.network_default_err),
                            message = AppContextProvider.getContext().getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        // Any other failure in encryption, the call, decryption or parsing becomes
                        // code 9999, split into network and generic descriptions by whether it is
                        // an IOException.
                        e.printStackTrace()
                        AppLogger.debugMessage(message = "inside exception")
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            ErrorLogger.logException(AppContextProvider.getContext(), e)
                        }
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextProvider.getContext().getString(R.string.network_default_err),
                                message = AppContextProvider.getContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextProvider.getContext().getString(R.string.our_engineers_look_err),
                                message = AppContextProvider.getContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
            }
            // The flow emits exactly one result; flowOn below moves this block, including network
            // and crypto work, onto Dispatchers.IO, while collection stays on the viewModelScope
            // context.
            emit(result)
        }.flowOn(
            Dispatchers.IO
        )
            .collect(object : FlowCollector<ApiResult<BaseResponseNew<RewardResponseDetails>>> {
                // Runs on the viewModelScope context, which is why it can set LiveData values
                // directly.
                override suspend fun emit(value: ApiResult<BaseResponseNew<RewardResponseDetails>>) {
                    // Cleared first so the loading state ends for every outcome, including error
                    // codes that change no other state.
                    spinLoading.value = false
                    when (value) {
                        is ApiResult.SuccessResult -> {
                            // Success means the body's own statusCode is 200, not just a 2xx HTTP
                            // status; then only rewardDetails is stored and publishEligibility
                            // must still be called to apply it.
                            if (value.data?.statusCode == 200) {
                                rewardDetails = value.data.body
                            } else {
                                // The ranges are tested in order, so the redirect range wins over
                                // the error ranges if they overlap; codes in none of them fall to
                                // the last branch.
                                when (value.data?.statusCode) {
                                    in ResponseCodeRanges.getRedirectRange() -> {
                                        // In this branch the status code is known to be present
                                        // because it matched a range, so the non-null assertion
                                        // holds.
                                        statusCode = value.data?.statusCode!!
                                        screenState = ScreenType.SCREEN_FAILURE
                                        statusMessage = value.data.statusMsg ?: ""
                                        statusDescription = value.data.statusDes ?: ""
                                        // Redirect-range codes show the failure screen with a
                                        // retry label but leave fiboState unchanged.
                                        ctaText = AppContextProvider.getApplicationContext().getString(R.string.cta_retry)
                                        retryVisible.value = false
                                    }
                                    in ResponseCodeRanges.getServerErrorRange(), in ResponseCodeRanges.getClientErrorRange() -> {
                                        statusCode = value.data?.statusCode!!
                                        // Client-range codes get the neutral screen and animation
                                        // with an acknowledgement label; server-range codes get
                                        // the failure screen and error animation.
                                        screenState = if (statusCode in ResponseCodeRanges.getClientErrorRange()) {
                                            ScreenType.SCREEN_NEUTRAL
                                        } else {
                                            ScreenType.SCREEN_FAILURE
                                        }
                                        fiboState = if (statusCode in ResponseCodeRanges.getClientErrorRange()) {
                                            AnimationType.FIBO_NEUTRAL_DEFAULT
                                        } else {
                                            AnimationType.FIBO_ERROR_DEFAULT
                                        }
                                        statusMessage = value.data.statusMsg ?: ""
                                        statusDescription = value.data.statusDes ?: ""
                                        // The acknowledgement label is used here instead of retry,
                                        // unlike the redirect and fallback branches.
                                        ctaText = AppContextProvider.getApplicationContext().getString(R.string.cta_ok_got_it)
                                        retryVisible.value = false
                                    }
                                    else -> {
                                        // Any other non-200 body status gets the failure screen
                                        // and retry label; fiboState stays as it was.
                                        statusCode = value.data?.statusCode!!
                                        screenState = ScreenType.SCREEN_FAILURE
                                        statusMessage = value.data.statusMsg ?: ""
                                        statusDescription = value.data.statusDes ?: ""
                                        ctaText = AppContextProvider.getApplicationContext().getString(R.string.cta_retry)
                                        retryVisible.value = false
                                    }
                                }
                            }
                        }
                        is ApiResult.ErrorResult -> {
                            // Only transport codes 403 and 503 update the status fields; every
                            // other ErrorResult, including local codes 9999, 909090 and 909099,
                            // only clears the loading flag and leaves all earlier state in place.
                            when (value.code) {
                                403, 503 -> {
                                    statusCode = value.code
                                    screenState = ScreenType.SCREEN_FAILURE
                                    // For a 503 these come from the server's error body when it
                                    // could be parsed, otherwise from the repository's messages.
                                    statusMessage = value.message
                                    statusDescription = value.description
                                    ctaText = AppContextProvider.getApplicationContext().getString(R.string.cta_retry)
                                    retryVisible.value = false
                                }
                                else -> { }
                            }
                        }
                    }
                }
            })
    }
}

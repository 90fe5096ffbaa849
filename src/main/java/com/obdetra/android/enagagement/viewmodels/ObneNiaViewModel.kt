/*
 * Fetches a CoinsPedia payload from the GET_COIN_PEDIA endpoint and turns the outcome into state
 * for a screen to observe. fetchCoinsPedia sets loading, builds an empty BaseRequest, and runs a
 * cold flow on Dispatchers.IO that sends the request, decrypts and parses the reply with Gson, and
 * emits one ApiResult. The collector runs back in viewModelScope. It clears loading and then
 * either publishes the body through coinsPedia, or fills the plain status fields and sets
 * buttonVisible to false. The status fields only hold meaning after a non-200 body or a 403/503
 * error has been handled, and screenType is lateinit, so it must not be read before such a result.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.CoinsPedia
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * AndroidViewModel that holds both the LiveData a screen observes and plain status fields
 * describing the last failure. The repository supplies apiService for the HTTP calls and the
 * lookups errorMessageFor and genericErrorMessageFor, which build the texts of error results.
 */
class ObneNiaViewModel(private val repository: ApiRepository,
                        private val application : FibeApplication
) :
    AndroidViewModel(application) {

/**
 * Code of the last handled failure. For a SuccessResult whose body is not 200 it is the body's
 * statusCode, and for an ErrorResult it is the HTTP code, either 403 or 503. It stays 0 until one
 * of those cases is collected.
 */
var statusCode: Int = 0
    /**
     * Headline text for the failure screen. From a SuccessResult it is the body's statusMsg, with
     * null turned into an empty string. From an ErrorResult it is the result's message and may be
     * null.
     */
    var statusMsg: String? = null
    /**
     * Detail text for the failure screen. It takes the body's statusDes, with null turned into an
     * empty string, or the ErrorResult's description, which is stored as is.
     */
    var statusDes: String? = null
    /**
     * Label for the failure screen's button, read from string resources per case. Redirect-range,
     * unmatched and 403/503 outcomes get the retry text; the client and server error ranges get
     * the cta_ok_got_it text.
     */
    var ctaText: String? = null
    /**
     * Because this is lateinit, reading it before any non-200 body or 403/503 error has been
     * collected throws UninitializedPropertyAccessException. It is SCREEN_NEUTRAL only for the
     * client-error range and SCREEN_FAILURE in every other failure branch.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType
    /**
     * Only the client/server error-range branch sets this. Other failure branches leave whatever
     * value an earlier fetch stored, and it stays null until that branch first runs.
     */
    var fiboType: AcknowledgementFragment.AnimationType? = null

    /**
     * All four LiveData are constructed holding null, so an observer receives null before the
     * first fetch completes. loading goes true at the start of fetchCoinsPedia and false as soon
     * as a result is collected, whatever its kind.
     */
    val loading = MutableLiveData<Boolean>(null)
    /**
     * Within this class this is only ever reset to null, after a 200 body is published.
     */
    val errorMessage = MutableLiveData<String>(null)
    /**
     * Receives the parsed body only when the result is a SuccessResult whose body statusCode is
     * 200. Every other outcome leaves the previous value in place.
     */
    val coinsPedia = MutableLiveData<CoinsPedia>(null)
    /**
     * Set to false only after the status fields have been written. LiveData dispatches
     * synchronously on the main thread, so an observer woken by this set can already read the new
     * statusCode, statusMsg, statusDes, ctaText and screenType. Nothing here sets it to true.
     */
    val buttonVisible = MutableLiveData<Boolean>(null)

    /**
     * Launches in viewModelScope, which runs on the main thread and is cancelled when the
     * ViewModel is cleared. The Job is returned, so a caller can cancel or join it. Each call
     * sends a fresh request and every result overwrites the shared fields, so with overlapping
     * calls the result collected last wins.
     */
    fun fetchCoinsPedia() = viewModelScope.launch {
        loading.value = true
        val request = BaseRequest()
        // The request data starts as an empty BaseDataRequest. The encrypted branches replace it
        // with ciphertext before sending, so this object is not plain after the call.
        request.data = BaseDataRequest()

        // The endpoint is fixed here and is none of the constants named in the first three
        // branches of the when below, so the else branch handles it.
        val endpoint = ApiEndpoint.GET_COIN_PEDIA
        // A cold flow: nothing inside runs until collect is called below. flowOn moves the whole
        // block, including network I/O, encryption and Gson parsing, onto Dispatchers.IO, while
        // collection stays on the caller's dispatcher.
        val coinsPediaServer = flow {
            // Every path of every branch assigns this, catch blocks included, so it is definitely
            // assigned when emit is reached. A new branch must keep that true or the code will not
            // compile.
            var loginResponse: ApiResult<BaseResponseNew<CoinsPedia>>

            // Plain JSON endpoints and encrypted endpoints are called and parsed differently
            when (endpoint) {
                // Plain JSON handling: the response body string goes straight to Gson, with no
                // decryption step.
                ApiEndpoint.FETCH_CITY_STATE -> {
                    // The path is used only as context in error logs and for the data-lake check
                    // in the catch block.
                    val endpointPath: String = endpoint.endPath

                    try {
                        val response =
                            repository.apiService.fetchCityState(endpoint, request as String)

                        // A response that is not successful skips parsing. It is logged and
                        // becomes an ErrorResult carrying its own HTTP code.
                        if (response.isSuccessful) {
                            val jsonResponse = response.body()
                            if (jsonResponse != null) {
                                // The anonymous TypeToken subclass keeps the generic argument
                                // CoinsPedia at runtime, so Gson builds
                                // BaseResponseNew<CoinsPedia> rather than a map-backed object.
                                // setLenient lets the parser accept JSON that strict mode would
                                // reject.
                                val typeToken =
                                    object : TypeToken<BaseResponseNew<CoinsPedia>>() {}.type
                                val parsedResponse: BaseResponseNew<CoinsPedia> =
                                    GsonBuilder().setLenient().create().fromJson(jsonResponse, typeToken)

                                AppLogger.logDebug(message = "data === before return $parsedResponse")

                                // The HTTP code travels with the result, but the collector decides
                                // success from the body's own statusCode, not from this code.
                                loginResponse =
                                    ApiResult.SuccessResult(response.code(), parsedResponse)
                            } else {
                                // A successful response with no body is logged and mapped to the
                                // fixed code 909099. Both its texts come from the repository
                                // lookups for that code.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endpointPath,
                                    null
                                )

                                loginResponse = ApiResult.ErrorResult(
                                    909099,
                                    repository.errorMessageFor(
                                        909099
                                    ),
                                    message = repository.genericErrorMessageFor(
                                        909099
                                    )
                                )
                            }
                        } else {
                            // The logged text is the code, then " - ", then the repository text.
                            // For example, a 404 is logged as "404 - " followed by
                            // errorMessageFor(404).
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                response.code()
                                    .toString() + " - " + repository.errorMessageFor(response.code()),
                                "",
                                endpointPath,
                                null
                            )

                            loginResponse = ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(
                                    response.code()
                                ),
                                message = repository.genericErrorMessageFor(
                                    response.code()
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception from the call, the cast or the parsing lands here and
                        // becomes code 9999, so the flow still emits a result instead of failing.
                        e.printStackTrace()

                        // The exception is skipped for data-lake logging only when the path
                        // contains both data-lake endpoint paths. For every other path it goes to
                        // DataLakeLogger.logException.
                        if (endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && endpointPath.contains(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                            //DO NOTHING
                        } else {
                            DataLakeLogger.logException(
                                AppContextHolder.getContext(),
                                e
                            )
                        }

                        AppLogger.logDebug(message = "inside exception")

                        // IOException, the type of connection and socket failures, maps to the
                        // network error text. Any other exception, for example a Gson
                        // JsonSyntaxException, maps to the engineers text. Both share code 9999
                        // and the looks_like_prb message.
                        if (e is IOException) {
                            loginResponse = ApiResult.ErrorResult(
                                9999,
                                AppContextHolder.getContext().getString(R.string.network_default_err),
                                message = AppContextHolder.getContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        } else {
                            loginResponse = ApiResult.ErrorResult(
                                9999, AppContextHolder.getContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                // These three endpoints go through fetchExternal, and their reply is handled like
                // the plain JSON branch above: the same null-body 909099, HTTP-code errors and
                // 9999 exception mapping.
                ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                ApiEndpoint.GOOGLE_PLACE_API,
                ApiEndpoint.GOOGLE_GEOCODER_API -> {
                    val endpointPath: String = endpoint.endPath

                    try {
                        val response =
                            repository.apiService.fetchExternal(endpoint, request as String)

                        // As above, only a successful response is parsed; any other status becomes
                        // an ErrorResult with that HTTP code after logging.
                        if (response.isSuccessful) {
                            val jsonResponse = response.body()
                            if (jsonResponse != null) {
                                val typeToken =
                                    object : TypeToken<BaseResponseNew<CoinsPedia>>() {}.type
                                val parsedResponse: BaseResponseNew<CoinsPedia> =
                                    GsonBuilder().setLenient().create().fromJson(jsonResponse, typeToken)

                                AppLogger.logDebug(message = "data === before return $parsedResponse")

                                loginResponse =
                                    ApiResult.SuccessResult(response.code(), parsedResponse)
                            } else {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endpointPath,
                                    null
                                )

                                loginResponse = ApiResult.ErrorResult(
                                    909099,
                                    repository.errorMessageFor(
                                        909099
                                    ),
                                    message = repository.genericErrorMessageFor(
                                        909099
                                    )
                                )
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                response.code()
                                    .toString() + " - " + repository.errorMessageFor(response.code()),
                                "",
                                endpointPath,
                                null
                            )

                            loginResponse = ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(
                                    response.code()
                                ),
                                message = repository.genericErrorMessageFor(
                                    response.code()
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Same exception handling as the plain branch: optional data-lake logging,
                        // then 9999 with a network or engineers text depending on whether the
                        // exception is an IOException.
                        e.printStackTrace()

                        if (endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && endpointPath.contains(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                            //DO NOTHING
                        } else {
                            DataLakeLogger.logException(
                                AppContextHolder.getContext(),
                                e
                            )
                        }

                        AppLogger.logDebug(message = "inside exception")

                        if (e is IOException) {
                            loginResponse = ApiResult.ErrorResult(
                                9999,
                                AppContextHolder.getContext().getString(R.string.network_default_err),
                                message = AppContextHolder.getContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        } else {
                            loginResponse = ApiResult.ErrorResult(
                                9999, AppContextHolder.getContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                // Certificate handling: the request data is encrypted with AesCipher using null as
                // the key argument, and postEncrypted gets null as its third argument. No
                // per-request key is generated here.
                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                    val endpointPath: String = endpoint.endPath
                    val isEncrypted = true

                    try {
                        // request.data is overwritten with its encrypted form, so it must happen
                        // before postEncrypted reads the request.
                        request.data = AesCipher.encrypt(request.data, null)

                        val response =
                            repository.apiService.postEncrypted(
                                endpoint = endpoint,
                                request,
                                null
                            )

                        if (response.isSuccessful) {
                            // A successful response without a body is logged and mapped to 909099,
                            // as in the plain branches.
                            if (response.body() == null) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endpointPath,
                                    null
                                )

                                loginResponse = ApiResult.ErrorResult(
                                    909099,
                                    repository.errorMessageFor(
                                        909099
                                    ),
                                    message = repository.genericErrorMessageFor(
                                        909099
                                    )
                                )
                            } else {
                                val encryptedResponse = response.body()
                                var data: String? = null

                                if (isEncrypted) {
                                    // In this branch the path is GET_PUBLIC_CERTIFICATE's own, so
                                    // the reply text is decrypted by AesCipher.decrypt with a null
                                    // key.
                                    if (endpointPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        data = AesCipher.decrypt(encryptedResponse!!.response, null)
                                    } else {
                                        data =
                                            AesCipher.decryptPrefixedIv(
                                                encryptedResponse!!.response,
                                                null
                                            )
                                    }
                                } else {
                                    data = encryptedResponse!!.response
                                }

                                // Debug output prints the decrypted plaintext in full.
                                AppLogger.logDebug(message = "data === $data")

                                // Two empty cases share code 909090 but log different texts. A
                                // decrypted literal "{}" is checked first. equals on a null
                                // String? returns false rather than throwing, so a null value
                                // falls through to isNullOrEmpty, which also catches "".
                                if (data.equals("{}")) {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty {} body",
                                        "",
                                        endpointPath,
                                        null
                                    )

                                    loginResponse = ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(
                                            909090
                                        ),
                                        message = repository.genericErrorMessageFor(
                                            909090
                                        )
                                    )
                                } else if (data.isNullOrEmpty()) {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        endpointPath,
                                        null
                                    )

                                    loginResponse = ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(
                                            909090
                                        ),
                                        message = repository.genericErrorMessageFor(
                                            909090
                                        )
                                    )
                                } else {
                                    // Only non-empty, non-"{}" text is parsed. Malformed text
                                    // makes fromJson throw a runtime exception, which the outer
                                    // catch turns into 9999 with the engineers text.
                                    val typeToken =
                                        object : TypeToken<BaseResponseNew<CoinsPedia>>() {}.type
                                    val parsedResponse: BaseResponseNew<CoinsPedia> =
                                        GsonBuilder().setLenient().create().fromJson(data, typeToken)

                                    loginResponse =
                                        ApiResult.SuccessResult(response.code(), parsedResponse)
                                }
                            }
                        } else {

                            // 503 is the only non-success status whose error body is read, so the
                            // server's own statusDes and statusMsg can reach the screen. Unlike
                            // other statuses, a 503 is not logged to the data lake.
                            if (response.code() == 503) {
                                // With no error body, the repository texts for 503 are used.
                                if ((response.errorBody() == null)) {
                                    loginResponse = ApiResult.ErrorResult(
                                        response.code(), repository.errorMessageFor(
                                            response.code()
                                        ),
                                        message = repository.genericErrorMessageFor(
                                            response.code()
                                        )
                                    )
                                } else {
                                    try {
                                        val gson = GsonBuilder().setLenient().create()
                                        // string() reads the error body text. If the read or the
                                        // parse throws, the inner catch falls back to the
                                        // repository texts for 503 instead of reaching the outer
                                        // catch.
                                        val errorResponse: HttpErrorResponse = gson.fromJson(
                                            response.errorBody()?.string(),
                                            HttpErrorResponse::class.java
                                        )
                                        // The server's statusDes fills the second, description
                                        // slot and statusMsg fills message. The collector copies
                                        // them into statusDes and statusMsg.
                                        loginResponse = ApiResult.ErrorResult(
                                            response.code(),
                                            errorResponse.statusDes, message = errorResponse.statusMsg
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        loginResponse = ApiResult.ErrorResult(
                                            response.code(), repository.errorMessageFor(
                                                response.code()
                                            ),
                                            message = repository.genericErrorMessageFor(
                                                response.code()
                                            )
                                        )
                                    }
                                }
                            } else {
                                // Any other non-success status is logged as "<code> - <text>" and
                                // returned with the repository texts for that code.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    response.code()
                                        .toString() + " - " + repository.errorMessageFor(response.code()),
                                    "",
                                    endpointPath,
                                    null
                                )

                                loginResponse = ApiResult.ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(
                                        response.code()
                                    ),
                                    message = repository.genericErrorMessageFor(
                                        response.code()
                                    )
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // On the JVM, coroutine cancellation is this java.util.concurrent type,
                        // which extends Exception. This catch must therefore stay before catch
                        // Exception, which would otherwise take it. A cancellation becomes the
                        // 9999 network result, which the flow then emits.
                        loginResponse = ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        // Other exceptions from encryption, the call, decryption or parsing end
                        // here and become 9999. Data-lake logging follows the same rule as the
                        // plain branches.
                        e.printStackTrace()
                        AppLogger.logDebug(message = "inside exception")

                        if (endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && endpointPath.contains(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                            //DO NOTHING
                        } else {
                            DataLakeLogger.logException(
                                AppContextHolder.getContext(),
                                e
                            )
                        }

                        // The IOException check picks the network text; anything else gets the
                        // engineers text.
                        if (e is IOException) {
                            loginResponse = ApiResult.ErrorResult(
                                9999,
                                AppContextHolder.getContext().getString(R.string.network_default_err),
                                message = AppContextHolder.getContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        } else {
                            loginResponse = ApiResult.ErrorResult(
                                9999, AppContextHolder.getContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                else -> {
                    // Default encrypted handling, used by GET_COIN_PEDIA. A fresh random
                    // alphanumeric key encrypts the request data with AES. That key, RSA-encrypted
                    // by AesCipher.encryptKeyWithRsa, goes as the third argument of postEncrypted,
                    // and the same key decrypts the reply.
                    val endpointPath: String = endpoint.endPath
                    // This must live for the whole call, because decryptPrefixedIv needs the same
                    // value to read the reply. A new value is made on every fetch, so one call's
                    // reply cannot be decrypted with another call's key.
                    val randomString = CryptoHelper.randomAlphanumeric()
                    val isEncrypted = true

                    try {
                        // Replaces request.data with the ciphertext under randomString before the
                        // request is sent.
                        request.data = CryptoHelper.encryptAes(request.data, randomString)

                        val response =
                            repository.apiService.postEncrypted(
                                endpoint = endpoint,
                                request,
                                AesCipher.encryptKeyWithRsa(randomString)
                            )

                        // A successful response without a body is logged and mapped to 909099.
                        if (response.isSuccessful) {
                            if (response.body() == null) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endpointPath,
                                    null
                                )

                                loginResponse = ApiResult.ErrorResult(
                                    909099,
                                    repository.errorMessageFor(
                                        909099
                                    ),
                                    message = repository.genericErrorMessageFor(
                                        909099
                                    )
                                )
                            } else {
                                val encryptedResponse = response.body()
                                var data: String? = null

                                if (isEncrypted) {
                                    // For any path other than GET_PUBLIC_CERTIFICATE's, the reply
                                    // goes to decryptPrefixedIv with this call's randomString.
                                    if (endpointPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        data = AesCipher.decrypt(encryptedResponse!!.response, null)
                                    } else {
                                        data =
                                            AesCipher.decryptPrefixedIv(
                                                encryptedResponse!!.response,
                                                randomString
                                            )
                                    }
                                } else {
                                    data = encryptedResponse!!.response
                                }

                                AppLogger.logDebug(message = "data === $data")

                                // Same empty-result checks as the certificate branch: "{}" first,
                                // then null or empty text, both giving 909090 with different log
                                // texts.
                                if (data.equals("{}")) {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty {} body",
                                        "",
                                        endpointPath,
                                        null
                                    )

                                    loginResponse = ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(
                                            909090
                                        ),
                                        message = repository.genericErrorMessageFor(
                                            909090
                                        )
                                    )
                                } else if (data.isNullOrEmpty()) {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        endpointPath,
                                        null
                                    )

                                    loginResponse = ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(
                                            909090
                                        ),
                                        message = repository.genericErrorMessageFor(
                                            909090
                                        )
                                    )
                                } else {
                                    // Decrypted text is parsed into BaseResponseNew<CoinsPedia>. A
                                    // parse failure becomes 9999 with the engineers text through
                                    // the outer catch.
                                    val typeToken =
                                        object : TypeToken<BaseResponseNew<CoinsPedia>>() {}.type
                                    val parsedResponse: BaseResponseNew<CoinsPedia> =
                                        GsonBuilder().setLenient().create().fromJson(data, typeToken)

                                    loginResponse =
                                        ApiResult.SuccessResult(response.code(), parsedResponse)
                                }
                            }
                        } else {

                            // As in the certificate branch, a 503 reads its error body as
                            // HttpErrorResponse to take the server's texts and skips data-lake
                            // logging. Other statuses are logged and get repository texts.
                            if (response.code() == 503) {
                                if ((response.errorBody() == null)) {
                                    loginResponse = ApiResult.ErrorResult(
                                        response.code(), repository.errorMessageFor(
                                            response.code()
                                        ),
                                        message = repository.genericErrorMessageFor(
                                            response.code()
                                        )
                                    )
                                } else {
                                    try {
                                        val gson = GsonBuilder().setLenient().create()
                                        val errorResponse: HttpErrorResponse = gson.fromJson(
                                            response.errorBody()?.string(),
                                            HttpErrorResponse::class.java
                                        )
                                        loginResponse = ApiResult.ErrorResult(
                                            response.code(),
                                            errorResponse.statusDes, message = errorResponse.statusMsg
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        loginResponse = ApiResult.ErrorResult(
                                            response.code(), repository.errorMessageFor(
                                                response.code()
                                            ),
                                            message = repository.genericErrorMessageFor(
                                                response.code()
                                            )
                                        )
                                    }
                                }
                            } else {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    response.code()
                                        .toString() + " - " + repository.errorMessageFor(response.code()),
                                    "",
                                    endpointPath,
                                    null
                                )

                                loginResponse = ApiResult.ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(
                                        response.code()
                                    ),
                                    message = repository.genericErrorMessageFor(
                                        response.code()
                                    )
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // Must stay ahead of catch Exception. Cancellation is emitted as the 9999
                        // network result rather than rethrown.
                        loginResponse = ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.logDebug(message = "inside exception")

                        // Exception logging is skipped only when the path contains both data-lake
                        // paths; GET_COIN_PEDIA's exceptions are therefore logged unless its path
                        // contains both.
                        if (endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && endpointPath.contains(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                            //DO NOTHING
                        } else {
                            DataLakeLogger.logException(
                                AppContextHolder.getContext(),
                                e
                            )
                        }

                        // Network failures get network_default_err and every other exception gets
                        // our_engineers_look_err, both with code 9999.
                        if (e is IOException) {
                            loginResponse = ApiResult.ErrorResult(
                                9999,
                                AppContextHolder.getContext().getString(R.string.network_default_err),
                                message = AppContextHolder.getContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        } else {
                            loginResponse = ApiResult.ErrorResult(
                                9999, AppContextHolder.getContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
            }

            // Exactly one value is emitted per call, so the collector below runs once for each
            // fetch.
            emit(loginResponse)
        }.flowOn(Dispatchers.IO)
        // flowOn only affects the upstream block, so this collector runs in viewModelScope's
        // main-thread context. That is why LiveData is set through value here rather than
        // postValue.
        coinsPediaServer.collect(object :
            FlowCollector<ApiResult<BaseResponseNew<CoinsPedia>>> {
            override suspend fun emit(value: ApiResult<BaseResponseNew<CoinsPedia>>) {

                // loading is cleared for every result kind before branching, so a spinner stops
                // even when the outcome changes no other state.
                loading.value = false

                // A SuccessResult only means the transport and parsing worked; the body's own
                // statusCode decides what the screen shows.
                if (value is ApiResult.SuccessResult) {

                    // Example: a body with statusCode 200 publishes its body to coinsPedia. Any
                    // other code fills the failure fields instead and leaves coinsPedia unchanged:
                    // a redirect-range code, an error-range code, or a value in none of these
                    // ranges.
                    if (value.data!!.statusCode == 200) {
                        AppLogger.logDebug("ABOUT_COINS", "GET_COIN_PEDIA " + value.data!!.body)
                        coinsPedia.value = value.data!!.body
                        // Clearing errorMessage goes with publishing fresh data, so an older error
                        // value is not left beside it.
                        errorMessage.value = null

                    }  else if (value.data!!.statusCode in ResponseCodeRanges.redirectRange) {
                        // Redirect-range codes get the failure screen with the retry label.
                        // fiboType is left as it was.
                        statusCode = value.data.statusCode!!
                        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        statusMsg = value.data.statusMsg ?: ""
                        statusDes = value.data.statusDes ?: ""
                        ctaText =
                            AppContextHolder.getAppContext().getString(R.string.cta_retry)
                        buttonVisible.value = false
                    } else if ((value.data.statusCode in ResponseCodeRanges.serverErrorRange) || (value.data.statusCode in ResponseCodeRanges.clientErrorRange)) {
                        loading.value = false
                        statusCode = value.data.statusCode!!

                        // Client-range codes get the neutral screen and animation, and
                        // server-range codes get the failure ones. Both use the "ok got it" label
                        // instead of retry.
                        if (statusCode in ResponseCodeRanges.clientErrorRange)
                        { screenType = AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                            fiboType = AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                        }
                        else  {screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            fiboType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        }

                        statusMsg = value.data.statusMsg ?: ""
                        statusDes = value.data.statusDes ?: ""
                        ctaText =
                            AppContextHolder.getAppContext()
                                .getString(R.string.cta_ok_got_it)
                        buttonVisible.value = false
                    } else {
                        // Any body statusCode outside 200 and the three ranges ends here and is
                        // shown like a redirect: failure screen, retry label, fiboType unchanged.
                        statusCode = value.data.statusCode!!
                        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        statusMsg = value.data.statusMsg ?: ""
                        statusDes = value.data.statusDes ?: ""
                        ctaText =
                            AppContextHolder.getAppContext().getString(R.string.cta_retry)
                        buttonVisible.value = false
                    }
                } else if (value is ApiResult.ErrorResult) {
                    // Only 403 and 503 ErrorResults change state. Others, such as 909099, 909090,
                    // 9999 or a 404, leave every field and LiveData except loading as they were.
                    if (value.code == 403 || value.code == 503) {
                        statusCode = value.code
                        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        // For a 503 with a parsable error body these hold the server's statusMsg
                        // and statusDes, and otherwise the repository texts. Unlike the success
                        // path, null is not replaced with an empty string.
                        statusMsg = value.message
                        statusDes = value.description
                        ctaText =
                            AppContextHolder.getAppContext()
                                .getString(R.string.cta_retry)
                        // Set last, after the fields above, so an observer of buttonVisible sees
                        // the 403/503 state already in place.
                        buttonVisible.value = false
                    }
                }
            }
        })
    }

}

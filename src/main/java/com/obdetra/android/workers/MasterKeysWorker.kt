/*
 * Fetches a set of keys from the server in a WorkManager background job and stores each one
 * encrypted in shared preferences, first fetching a public certificate when none is stored or
 * CertificateProvider reports the backup certificate invalid. doWork decides whether to fetch at
 * all, fetchKeysOrCertificate picks the certificate or key path, and both fetch methods run
 * callApi inside a one-value flow on the IO dispatcher, acting only on a SuccessResult whose body
 * status is 200. callApi encrypts the request, posts it and hands the reply to handleEncrypted,
 * which decrypts and parses it; four lookup endpoints go through callJsonApi instead, which parses
 * plain JSON. Failures inside these helpers, other than cancellation in callApi, come back as
 * ApiResult.ErrorResult values carrying a code and two messages, and the fetch methods ignore such
 * results.
 */
package com.obdetra.android.workers

import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.GetKeyRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CertificateResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.KayAPIResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.di.KeyPrefs
import app.di.PrefManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import app.util.ApiEndpoint
import app.util.AesCipher
import app.util.AppLogger
import app.util.AppsFlyerManager
import app.util.DataLakeLogger
import app.security.CertificateProvider
import app.security.CryptoHelper
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Takes the FibeApplication and ApiRepository as constructor arguments besides Context and
 * WorkerParameters, so WorkManager can only build it through a WorkerFactory that supplies them.
 */
class MasterKeysWorker(
    appContext: Context, private val workerParams: WorkerParameters, val application: FibeApplication,
    private val repository: ApiRepository
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Fetches only when no K31 value is stored yet or the ForceUpdate input flag is set, and
     * returns success once the fetch returns; a failed fetch is therefore retried only by a later
     * run that still finds K31 empty. Missing input data reads as false, so a plain enqueue never
     * forces a refetch.
     */
    override suspend fun doWork(): Result {
        val forceRefresh = workerParams.inputData.getBoolean("ForceUpdate", false)
        val savedKey = PrefManager.getString("K31", true)
        if (savedKey.isNullOrEmpty()) {
            fetchKeysOrCertificate()
        } else if (forceRefresh) {
            fetchKeysOrCertificate()
        }
        return Result.success()
    }

    /**
     * Chooses between requesting the keys directly and fetching the certificate first; in both
     * cases at most one key request is made per run.
     */
    private suspend fun fetchKeysOrCertificate() {
        val localCertificatePem = PrefManager.getString("firszhak")
        // Only null is checked here, so an empty stored certificate string still counts as present
        // and leads straight to the key request.
        if (localCertificatePem != null && !CertificateProvider.isBackupCertificateInvalid()) {
            fetchMasterKeys()
        } else {
            // Covers the first run and an invalid backup certificate; fetchPublicCertificate calls
            // fetchMasterKeys itself once a certificate response arrives.
            fetchPublicCertificate()
        }
    }

    private suspend fun fetchMasterKeys() {
        // A fresh BaseRequest is built for each call because callApi overwrites request.data with
        // its encrypted form; reusing one request would encrypt already encrypted data.
        val baseRequest = BaseRequest()
        baseRequest.data = GetKeyRequest()
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResponseNew<KayAPIResponse> for Gson, since T is erased at runtime. The flow emits
        // exactly one ApiResult, and flowOn(Dispatchers.IO) moves the network call onto the IO
        // pool while the collect block runs in the worker's own coroutine context.
        val flow = flow {
            emit(
                callApi<BaseResponseNew<KayAPIResponse>>(
                    ApiEndpoint.GET_KEYS,
                    repository,
                    baseRequest,
                    object : TypeToken<BaseResponseNew<KayAPIResponse>>() {}.type
                )
            )
        }
        flow.flowOn(Dispatchers.IO).collect {
            if (it is ApiResult.SuccessResult) {
                // statusCode is the status inside the decoded body, separate from the HTTP code
                // kept in SuccessResult. An ErrorResult, a null body or any value other than 200
                // leaves every stored key as it was; the comparison also lets it.data be used
                // without a null check on the next line.
                if (it.data?.statusCode == 200) {
                    val values = it.data.body?.values
                    // A null values object skips both the store and the initialisers, so K31 keeps
                    // whatever it held before and an empty one is fetched again next run.
                    if (values != null) {
                        // All nineteen keys go into one edit block, so they are written as a single
                        // batch, each encrypted with AesCipher (K8, K12, K13 and K16 for the older
                        // screens). "K31" is the key doWork checks, so
                        // after a successful run later runs skip fetching unless ForceUpdate is
                        // set.
                        KeyPrefs.prefs.edit {
                            putString("K1", AesCipher.encrypt(values.key1))
                            putString("K2", AesCipher.encrypt(values.key2))
                            putString("K6", AesCipher.encrypt(values.key6))
                            putString("K8", AesCipher.encrypt(values.key8))
                            putString("K12", AesCipher.encrypt(values.key12))
                            putString("K13", AesCipher.encrypt(values.key13))
                            putString("K16", AesCipher.encrypt(values.key16))
                            putString("K17", AesCipher.encrypt(values.key17))
                            putString("K18", AesCipher.encrypt(values.key18))
                            putString("K19", AesCipher.encrypt(values.key19))
                            putString("K20", AesCipher.encrypt(values.key20))
                            putString("K21", AesCipher.encrypt(values.key21))
                            putString("K22", AesCipher.encrypt(values.key22))
                            putString("K23", AesCipher.encrypt(values.key23))
                            putString("K24", AesCipher.encrypt(values.key24))
                            putString("K25", AesCipher.encrypt(values.key25))
                            putString("K29", AesCipher.encrypt(values.key29))
                            putString("K30", AesCipher.encrypt(values.key30))
                            putString("K31", AesCipher.encrypt(values.key31))
                        }
                        // The SDK initialisers run only after the keys have been put into
                        // preferences; any exception they throw is caught and dropped, so the keys
                        // stay stored and doWork still returns success.
                        try {
                            application.initHyperSnapSdk()
                            application.initAnalytics()
                            AppsFlyerManager.initAppsFlyer(application)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

    }

    /**
     * Requests the certificate, stores it, and then requests the keys in the same run; an
     * ErrorResult or a body status other than 200 ends the run with nothing stored.
     */
    private suspend fun fetchPublicCertificate() {
        val baseRequest = BaseRequest()
        baseRequest.data = GetKeyRequest()
        val flow = flow {
            emit(
                callApi<BaseResponseNew<CertificateResponse>>(
                    ApiEndpoint.GET_PUBLIC_CERTIFICATE,
                    repository,
                    baseRequest,
                    object : TypeToken<BaseResponseNew<CertificateResponse>>() {}.type
                )
            )
        }
        flow.flowOn(Dispatchers.IO).collect {
            if (it is ApiResult.SuccessResult) {
                if (it.data?.statusCode == 200) {
                    // Whatever body?.certificate yields, null included, is handed to PrefManager,
                    // and fetchMasterKeys is called from inside this collect block, so the key
                    // request starts only after the certificate reply has been handled.
                    PrefManager.putString("firszhak", it.data.body?.certificate)
                    fetchMasterKeys()
                }
            }
        }
    }

    /**
     * Returns a result for every failure instead of throwing; only a cancellation is rethrown.
     * Error code 9999 stands for other exceptions, 909090 and 909099 for empty or null bodies,
     * and the HTTP code otherwise.
     */
    private suspend fun <T> callApi(
        endpoint: ApiEndpoint,
        repository: ApiRepository,
        data: Any?,
        type: Type
    ): ApiResult<T> {

        // These four endpoints take their data as a String and answer with plain JSON, so they are
        // routed to callJsonApi before the BaseRequest cast below could fail on them.
        when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE,
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> return callJsonApi(endpoint, repository, data, type)

            else -> {}
        }

        // Read outside the try so the catch block can still log against the endpoint path.
        val endPoint = endpoint.endPath

        try {
            // Data that is not a BaseRequest fails this cast inside the try and comes back as a
            // 9999 result with the our_engineers_look_err text instead of crashing the worker.
            val request = data as BaseRequest

            // The certificate request is encrypted with AesCipher and a null key and posted with
            // null in the key argument; handleEncrypted mirrors this by decrypting that reply with
            // a null key as well.
            return if (endpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE) {
                request.data = AesCipher.encrypt(request.data, null)
                val response = repository.apiService.postEncrypted(endpoint, request, null)
                handleEncrypted(response, endPoint, true, null, type)
            } else {
                // Every other endpoint gets a new random string per call: it encrypts the request
                // data, is itself passed through AesCipher.encryptKeyWithRsa and sent with the
                // request, and is handed to handleEncrypted so the reply is decrypted with the
                // same string.
                val randomAlphanumeric = CryptoHelper.randomAlphanumeric()
                request.data = CryptoHelper.encryptAes(request.data, randomAlphanumeric)
                val encryptKey = AesCipher.encryptKeyWithRsa(randomAlphanumeric)

                val response = repository.apiService.postEncrypted(endpoint, request, encryptKey)
                handleEncrypted(response, endPoint, true, randomAlphanumeric, type)
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled worker coroutine actually stops, instead of the catch-all
            // below turning the cancellation into a 9999 result.
            throw e
        } catch (e: Exception) {

            e.printStackTrace()
            AppLogger.logDebug("inside exception")
            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPoint.contains(
                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                )
            )
                DataLakeLogger.logException(AppContextHolder.context, e)

            // Both branches use code 9999 with the looks_like_prb text as message; the description
            // differs, network_default_err for an IOException such as a dropped connection and
            // our_engineers_look_err for anything else, including Gson parse errors thrown from
            // handleEncrypted.
            return when (e) {
                is IOException -> ApiResult.ErrorResult(
                    9999, AppContextHolder.context.getString(R.string.network_default_err),
                    message = AppContextHolder.context.getString(R.string.looks_like_prb)
                )

                else -> ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.context.getString(R.string.our_engineers_look_err),
                    message = AppContextHolder.context.getString(R.string.looks_like_prb)
                )
            }
        }
    }

    /**
     * Turns a Retrofit response into an ApiResult: a 2xx reply is decrypted and parsed into T,
     * while a null, empty or {} body, or a non-2xx code, becomes an ErrorResult. Exceptions from
     * decryption or parsing are not caught here and reach callApi's catch block.
     */
    private suspend fun <T> handleEncrypted(
        response: Response<EncryptedResponse>,
        endPoint: String,
        isEncrypted: Boolean,
        randomAlphanumeric: String?,
        type: Type
    ): ApiResult<T> {

        if (response.isSuccessful()) {
            val serverResponse = response.body()

            if (serverResponse != null) {

                val data = when {
                    isEncrypted -> {
                        // Decryption mirrors the request side in callApi: the certificate endpoint
                        // uses a null key, every other endpoint the random string that was sent
                        // with its request.
                        if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                            AesCipher.decrypt(serverResponse.response, null)
                        } else {
                            AesCipher.decryptPrefixedIv(serverResponse.response, randomAlphanumeric)
                        }
                    }

                    else -> serverResponse.response
                }

                AppLogger.logDebug("data received")

                // Only the exact text {} counts as empty JSON; a body such as { } with a space
                // goes on to Gson. This case and an empty string both return 909090 but are logged
                // with different texts so they can be told apart.
                if (data == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909090 - Received Empty {} body",
                        "",
                        endPoint,
                        null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090)
                    )
                } else if (data.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909090 - Received Empty body",
                        "",
                        endPoint,
                        null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090)
                    )
                } else {
                    // Lenient Gson parses the text into whatever type the caller's TypeToken
                    // described; the result keeps the HTTP code, for example 200, not the status
                    // inside the body.
                    val value = GsonBuilder().setLenient().create().fromJson<T>(data, type)
                    return ApiResult.SuccessResult(response.code(), value)
                }
            } else {
                // A 2xx response with no body at all is reported under its own code, 909099,
                // distinct from the empty-body cases above.
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body",
                    "",
                    endPoint,
                    null
                )
                return ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // 503: read the status texts from the error body when there is one
            if (response.code() == 503) {
                // When the 503 error body is missing or cannot be parsed as HttpErrorResponse, the
                // repository's messages for 503 are used instead. Unlike every other error code, a
                // 503 is returned without a DataLakeLogger entry.
                if (response.errorBody() != null) {
                    try {
                        val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(
                            response.errorBody()?.string(), HttpErrorResponse::class.java
                        )
                        return ApiResult.ErrorResult(
                            response.code(),
                            errorResponse.statusDes,
                            message = errorResponse.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return ApiResult.ErrorResult(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } else
                    return ApiResult.ErrorResult(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )
            } else {
                // Any other non-2xx code, for example 404, is logged as "404 - " followed by the
                // repository's message for 404 and returned as an ErrorResult with that same code.
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPoint,
                    null
                )
                return ApiResult.ErrorResult(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            }
        }
    }

    // Endpoints that answer with plain, unencrypted JSON
    private suspend fun <T> callJsonApi(
        endpoint: ApiEndpoint,
        repository: ApiRepository,
        data: Any?,
        type: Type
    ): ApiResult<T> {

        val endPoint = endpoint.endPath

        try {
            // Both branches call fetchCityState with data cast to String, so every endpoint routed
            // here must pass a String; any other type fails the cast and is caught below as a 9999
            // result.
            val response = when (endpoint) {
                ApiEndpoint.FETCH_CITY_STATE -> repository.apiService.fetchCityState(endpoint, data as String)
                else -> repository.apiService.fetchCityState(endpoint, data as String)
            }

            if (response.isSuccessful()) {
                // The body is parsed leniently into T and wrapped with the HTTP code; a null body
                // falls through to the run block and returns 909099.
                response.body()?.let { body ->

                    val dataResponse = (GsonBuilder().setLenient().create().fromJson<T>(body, type))
                    AppLogger.logDebug("data === before return $dataResponse")
                    return ApiResult.SuccessResult(response.code(), dataResponse)
                } ?: run {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909099 - Received null body",
                        "",
                        endPoint,
                        null
                    )
                    return ApiResult.ErrorResult(
                        909099,
                        repository.errorMessageFor(909099),
                        message = repository.genericErrorMessageFor(909099)
                    )
                }
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPoint,
                    null
                )
                return ApiResult.ErrorResult(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            }
        } catch (e: Exception) {
            // Any exception, cancellation included, is logged and mapped the same way as in
            // callApi: code 9999 with a description chosen by whether it is an IOException.
            e.printStackTrace()
            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPoint.contains(
                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                )
            )
                DataLakeLogger.logException(AppContextHolder.context, e)
            AppLogger.logDebug("inside exception")
            return when (e) {
                is IOException -> ApiResult.ErrorResult(
                    9999, AppContextHolder.context.getString(R.string.network_default_err),
                    message = AppContextHolder.context.getString(R.string.looks_like_prb)
                )

                else -> ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.context.getString(R.string.our_engineers_look_err),
                    message = AppContextHolder.context.getString(R.string.looks_like_prb)
                )
            }
        }
    }
}

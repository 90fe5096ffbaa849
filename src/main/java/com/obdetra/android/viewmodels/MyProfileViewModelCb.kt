/*
 * Performs a network call for a FlowCollector of ApiResult and turns every outcome into one
 * emitted value. callApi picks a transport by ApiEndpoint: a plain JSON fetch for the external
 * lookups, or an encrypted post for the rest. It then passes the Retrofit response to jsonResult
 * or encryptedResult. Those check HTTP success and body presence, deserialize with a lenient Gson
 * through a TypeToken, and map failures to ErrorResult codes with texts from the ApiRepository.
 * Exceptions other than cancellation are logged and become a generic 9999 error, so the collector
 * receives one result per uncancelled call.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

// Calls the endpoint for the given data type and emits the parsed result or an error result
suspend inline fun <reified T> FlowCollector<ApiResult<T>>.callApi(
    dataType: ApiEndpoint,
    responseRepo: ApiRepository,
    request: Any?
) {
    // Every branch of the when and both catch paths assign this before the emit after the try, so
    // reading it there never hits an uninitialized lateinit.
    lateinit var resultToReturn: ApiResult<T>
    // endPath is reused for logging and for two checks: the data lake exclusion in the catch, and
    // the certificate detection inside encryptedResult.
    val serviceName = dataType.endPath

    // Plain JSON calls and encrypted calls log their failures in a different order
    val isEncryptedCall = when (dataType) {
        ApiEndpoint.FETCH_CITY_STATE,
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> false
        else -> true
    }

    try {

        // Only the plain-JSON branches use this; the encrypted branches get their own Response of
        // EncryptedResponse.
        var encryptedServiceResponse: Response<com.google.gson.JsonElement>
        when (dataType) {

            // Here request must be a String. Any other type throws ClassCastException, which the
            // catch below turns into the non-IO 9999 error.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                encryptedServiceResponse = responseRepo.apiService
                    .fetchExternal(dataType, request as String)
                // The TypeToken is built in this reified inline function so the full T, including
                // generic arguments, is captured. jsonResult is not reified and only receives the
                // resulting Type.
                resultToReturn =
                    jsonResult(
                        encryptedServiceResponse,
                        serviceName,
                        object : TypeToken<T>() {}.type,
                        responseRepo
                    )
            }

            // The fetch and parse are the same as the branch above.
            ApiEndpoint.FETCH_CITY_STATE -> {
                encryptedServiceResponse = responseRepo.apiService
                    .fetchExternal(dataType, request as String)
                resultToReturn =
                    jsonResult(
                        encryptedServiceResponse,
                        serviceName,
                        object : TypeToken<T>() {}.type,
                        responseRepo
                    )
            }

            // Unlike the default branch, no per-call key is generated here: null is passed as the
            // post's key argument and as the decrypt key.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                val baseRequest: BaseRequest = request as BaseRequest
                // This overwrites data on the caller's BaseRequest object itself, so passing the
                // same instance to another call would encrypt already encrypted data.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                val encryptedServiceResponseK =
                    responseRepo.apiService.postEncrypted(dataType, baseRequest, null)

                resultToReturn = encryptedResult(
                    response = encryptedServiceResponseK,
                    serviceName = serviceName,
                    responseRepo = responseRepo,
                    key = null,
                    isEncrypted = true
                )
            }

            else -> {
                // A new key is generated for each call. It encrypts the request data, is sent in
                // encrypted form as requestKey, and is kept so encryptedResult can decrypt the
                // response.
                val key = CryptoHelper.randomAlphanumeric()

                val baseRequest: BaseRequest = request as BaseRequest
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, key)
                val requestKey = AesCipher.encryptKeyWithRsa(key)

                val encryptedServiceResponseK = responseRepo.apiService
                    .postEncrypted(dataType, baseRequest, requestKey)

                resultToReturn = encryptedResult(
                    response = encryptedServiceResponseK,
                    serviceName = serviceName,
                    responseRepo = responseRepo,
                    key = key,
                    isEncrypted = true
                )
            }
        }

    } catch (exception: Exception) {
        // On the JVM, coroutine cancellation arrives as this CancellationException. It is
        // rethrown so that cancellation propagates and nothing is emitted for it.
        if (exception is CancellationException) {
            throw exception
        } else {
            // Any other Exception ends here, including JSON parse failures thrown from jsonResult
            // or encryptedResult.
            exception.printStackTrace()

            if (isEncryptedCall) {
                AppLogger.logDebug(message = "inside exception")
            }

            // Failures of the two data lake endpoints are not reported to DataLakeLogger. The
            // match uses contains, so any service name containing either path is also excluded.
            if (!serviceName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                && !serviceName.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            ) {
                DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
            }

            if (!isEncryptedCall) {
                AppLogger.logDebug(message = "inside exception")
            }

            // An IOException, which Retrofit throws for network failures, gets the network text.
            // Every other exception gets the engineers text. Both use code 9999 and the same
            // message.
            if (exception is IOException) {
                resultToReturn = ApiResult.ErrorResult(
                    code = 9999,
                    description = AppContextHolder.getAppContext()
                        .getString(R.string.network_default_err),
                    message = AppContextHolder.getAppContext()
                        .getString(R.string.looks_like_prb)
                )
            } else {
                resultToReturn = ApiResult.ErrorResult(
                    code = 9999,
                    description = AppContextHolder.getAppContext()
                        .getString(R.string.our_engineers_look_err),
                    message = AppContextHolder.getAppContext()
                        .getString(R.string.looks_like_prb)
                )
            }
        }
    }

    // Emitting only after the try means success and mapped errors reach the collector the same
    // way. An exception thrown by emit itself is not caught here.
    emit(resultToReturn)
}


/**
 * Maps a plain JSON response. A 2xx response with a body gives SuccessResult with the HTTP code
 * and the parsed data. A 2xx with a null body gives code 909099. Any other status gives
 * ErrorResult with that status code and repository texts. A body that does not fit tokenType
 * throws out of fromJson to callApi's catch.
 */
fun <T> jsonResult(
    response: Response<com.google.gson.JsonElement>,
    serviceName: String,
    tokenType: Type,
    responseRepo: ApiRepository
): ApiResult<T> {

    // Retrofit's isSuccessful is true for codes 200 through 299.
    if (response.isSuccessful()) {
        val jsonBody = response.body()
        if (jsonBody != null) {
            var data: T = GsonBuilder().setLenient().create()
                .fromJson(jsonBody, tokenType)
            AppLogger.logDebug(message = "data === before return $data")
            return ApiResult.SuccessResult(response.code(), data)
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                "909099 - Received null body",
                "",
                serviceName,
                null
            )

            return ApiResult.ErrorResult(
                909099,
                responseRepo.errorMessageFor(909099),
                message = responseRepo.genericErrorMessageFor(909099)
            )
        }
    } else {
        // For example, a 404 logs "404 - " plus errorMessageFor(404) and returns ErrorResult(404,
        // that text, genericErrorMessageFor(404)).
        DataLakeLogger.logScreenError(
            AppContextHolder.getAppContext(),
            "${response.code()} - ${
                responseRepo.errorMessageFor(response.code())
            }",
            "",
            serviceName,
            null
        )
        return ApiResult.ErrorResult(
            response.code(),
            responseRepo.errorMessageFor(response.code()),
            message = responseRepo.genericErrorMessageFor(response.code())
        )
    }
}


/**
 * Reified so it can build its own TypeToken, and marked PublishedApi so the public inline callApi
 * may call it where callApi is inlined. Checks run in order: HTTP status, non-null body,
 * decryption, the two empty-content checks, then parsing.
 */
@PublishedApi
internal inline fun <reified T> encryptedResult(
    response: Response<EncryptedResponse>,
    serviceName: String,
    responseRepo: ApiRepository,
    key: String? = null, isEncrypted: Boolean
): ApiResult<T> {

    if (response.isSuccessful()) {
        val encryptedBody = response.body()
        if (encryptedBody != null) {

            // The public certificate response is decrypted without the generated session key
            var decryptedData = if (isEncrypted) {
                // This compares the whole string, and callApi passes endPath unchanged, so only
                // the certificate call takes the null-key decrypt.
                if (serviceName == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                    AesCipher.decrypt(
                        encryptedBody.response,
                        null
                    ) else
                    AesCipher.decryptPrefixedIv(
                        encryptedBody.response,
                        key
                    )
            } else encryptedBody.response

            AppLogger.logDebug(message = "data === $decryptedData")

            // Only the exact text {} matches. A spaced form such as { } goes on to Gson. Both
            // empty cases return code 909090 and differ only in the logged text.
            if (decryptedData == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909090 - Received Empty {} body",
                    "",
                    serviceName,
                    null
                )
                return ApiResult.ErrorResult(
                    909090,
                    responseRepo.errorMessageFor(909090),
                    message = responseRepo.genericErrorMessageFor(909090)
                )
            }
            if (decryptedData.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909090 - Received Empty body",
                    "",
                    serviceName,
                    null
                )
                return ApiResult.ErrorResult(
                    909090,
                    responseRepo.errorMessageFor(909090),
                    message = responseRepo.genericErrorMessageFor(909090)
                )
            }

            val responseToken = object : TypeToken<T>() {}.type

            // If the decrypted text does not fit T, fromJson throws. callApi then catches it and
            // emits the 9999 engineers error.
            val result: T = GsonBuilder().setLenient().create()
                .fromJson(decryptedData, responseToken)

            return ApiResult.SuccessResult(response.code(), result)
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                "909099 - Received null body",
                "",
                serviceName,
                null
            )
            return ApiResult.ErrorResult(
                909099,
                responseRepo.errorMessageFor(909099),
                message = responseRepo.genericErrorMessageFor(909099)
            )
        }
    } else {

        // Every non-2xx status except 503 gets the repository texts for that code.
        if (response.code() != 503) {
            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                "${response.code()} - ${
                    responseRepo.errorMessageFor(response.code())
                }",
                "",
                serviceName,
                null
            )
            return ApiResult.ErrorResult(
                response.code(),
                responseRepo.errorMessageFor(response.code()),
                message = responseRepo.genericErrorMessageFor(response.code())
            )

        } else {
            // Only a 503 with an error body shows the server's own statusDes and statusMsg. If the
            // body is empty, fromJson returns null and the non-null HttpErrorResponse declaration
            // throws NullPointerException. If the body is malformed, parsing throws. Either way
            // the catch falls back to the repository texts.
            if (response.errorBody() != null) {
                return try {
                    val errorResponse: HttpErrorResponse =
                        GsonBuilder().setLenient().create()
                            .fromJson(
                                response.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            )

                    ApiResult.ErrorResult(
                        code = response.code(),
                        description = errorResponse.statusDes,
                        message = errorResponse.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ErrorResult(
                        response.code(),
                        responseRepo.errorMessageFor(response.code()),
                        message = responseRepo.genericErrorMessageFor(response.code())
                    )

                }
            } else
                return ApiResult.ErrorResult(
                    response.code(),
                    responseRepo.errorMessageFor(response.code()),
                    message = responseRepo.genericErrorMessageFor(response.code())
                )
        }
    }

}

/*
 * Performs one API call for the given endpoint and wraps the outcome as a single ApiResult
 * carrying a BaseResponseNew<FibeCardsBody>, emitted by a cold flow. The when on endpoint picks
 * one of four transports: a plain string call for city/state lookup, an external string call for
 * IFSC and Google place/geocoder lookups, a POST for the public certificate that uses AesCipher
 * with a null key, and for every other endpoint a POST whose body is AES-encrypted with a fresh
 * random key sent RSA-wrapped. Each branch assigns dataResult from a try expression, so HTTP
 * failures, null or empty bodies and exceptions become ApiResultError values with codes such as
 * 909099, 909090, the HTTP status or 9999. Failures are also reported through DataLakeLogger, and
 * the single emit at the end sends whichever result was built.
 */
package com.obdetra.android.enagagement.viewmodels

import network.ApiResult
import network.ApiResult.ApiResultError
import network.ApiResult.ApiResultSuccess
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.FibeCardsBody
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * requestData must match the branch: a String for the city/state and external lookups, a
 * BaseRequest for the certificate and default branches. A mismatch or a null makes the cast throw
 * inside the try, and the catch turns that into a 9999 result with the our_engineers_look_err text
 * rather than an exception to the collector. Because flow builds a cold flow, nothing is sent
 * until it is collected, and each collection repeats the request.
 */
fun fibeCardsCall(
    endpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    requestData: Any?
): Flow<ApiResult<BaseResponseNew<FibeCardsBody>>> = flow {

    // endpointName is the tag passed to DataLakeLogger, is used in the checks that skip
    // logException for the data lake endpoints, and in the encrypted branches picks the decrypt
    // routine.
    val endpointName = endpoint.endPath
    // Declared without a value; every when branch, including else, assigns it from a try
    // expression, so it is set before the emit at the end.
    var dataResult: ApiResult<BaseResponseNew<FibeCardsBody>>

    // Branches are matched in order and else takes every endpoint not listed, so a new endpoint
    // goes through the RSA/AES encrypted path unless it is added to one of the explicit cases.
    when (endpoint) {

        ApiEndpoint.FETCH_CITY_STATE -> {

            // The try is an expression: the last value of whichever inner branch runs, success or
            // error, becomes dataResult.
            dataResult = try {
                // Any exception from this call, including an IOException from the network or a
                // failed cast of requestData, skips to the catch below.
                val apiResponse = apiRepository.apiService.fetchCityState(endpoint, requestData as String)

                // A non-successful response goes to the else branch, where its status code is
                // mapped through apiRepository.
                if (apiResponse.isSuccessful) {
                    val data = apiResponse.body()
                    if (data != null) {
                        // The anonymous TypeToken subclass keeps the generic arguments of
                        // BaseResponseNew<FibeCardsBody> at runtime, which Gson needs to build the
                        // nested body type instead of a raw map.
                        val responseType = object : TypeToken<BaseResponseNew<FibeCardsBody>>() {}.type
                        // Lenient mode lets Gson accept JSON that strict parsing would reject; a
                        // new Gson instance is built on each call.
                        val gson = GsonBuilder()
                            .setLenient()
                            .create()
                        // A parse failure throws here and lands in the catch as a non-IO
                        // exception, so the result gets the our_engineers_look_err text.
                        val userResponse =
                            gson.fromJson<BaseResponseNew<FibeCardsBody>>(
                                data,
                                responseType
                            )
                        AppLogger.logDebug(message = "data === before return $userResponse")
                        // The HTTP status code travels with the parsed response, so callers can
                        // tell one success code from another.
                        ApiResultSuccess(
                            apiResponse.code(),
                            userResponse
                        )
                    } else {
                        // A successful status with no body is treated as an error: it is logged
                        // with code 909099 and the same code is passed to apiRepository for the
                        // message and description of the result.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909099 - Received null body",
                            "",
                            endpointName,
                            null
                        )
                        ApiResultError(
                            message = apiRepository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = apiRepository.errorMessageFor(909099)
                        )
                    }
                } else {
                    // Example: a 404 logs "404 - " followed by errorMessageFor(404), and the
                    // result carries code 404 with genericErrorMessageFor(404) as message and
                    // errorMessageFor(404) as description.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "${apiResponse.code()} - ${apiRepository.errorMessageFor(apiResponse.code())}",
                        "",
                        endpointName,
                        null
                    )
                    ApiResultError(
                        message = apiRepository.genericErrorMessageFor(apiResponse.code()),
                        code = apiResponse.code(),
                        description = apiRepository.errorMessageFor(apiResponse.code())
                    )
                }
            } catch (e: Exception) {
                // This catch has no separate CancellationException case, so a cancellation here is
                // logged and reported like any other non-IO exception.
                e.printStackTrace()
                // The exception reaches logException only when endpointName contains neither data
                // lake endpoint path; otherwise it is only printed and written to the debug log.
                if (!endpointName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endpointName.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                }
                AppLogger.logDebug(message = "inside exception")
                // An IOException gets the network_default_err text, any other exception gets
                // our_engineers_look_err; both results use code 9999 and looks_like_prb as
                // message.
                if (e is IOException) {
                    ApiResultError(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResultError(
                        9999,
                        AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }

        // Same handling as the city/state branch, including the 909099 null-body result and the
        // status-code mapping, but the request goes through fetchExternal, so these three
        // endpoints share one call shape with a String requestData.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {

            dataResult = try {
                // As above, a requestData that is not a String fails the cast and is reported as a
                // non-IO exception with code 9999.
                val apiResponse = apiRepository.apiService.fetchExternal(endpoint, requestData as String)

                if (apiResponse.isSuccessful) {
                    val data = apiResponse.body()
                    if (data != null) {
                        val responseType = object : TypeToken<BaseResponseNew<FibeCardsBody>>() {}.type
                        val gson = GsonBuilder()
                            .setLenient()
                            .create()
                        val userResponse =
                            gson.fromJson<BaseResponseNew<FibeCardsBody>>(
                                data,
                                responseType
                            )
                        AppLogger.logDebug(message = "data === before return $userResponse")
                        ApiResultSuccess(
                            apiResponse.code(),
                            userResponse
                        )
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909099 - Received null body",
                            "",
                            endpointName,
                            null
                        )
                        ApiResultError(
                            message = apiRepository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = apiRepository.errorMessageFor(909099)
                        )
                    }
                } else {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "${apiResponse.code()} - ${apiRepository.errorMessageFor(apiResponse.code())}",
                        "",
                        endpointName,
                        null
                    )
                    ApiResultError(
                        message = apiRepository.genericErrorMessageFor(apiResponse.code()),
                        code = apiResponse.code(),
                        description = apiRepository.errorMessageFor(apiResponse.code())
                    )
                }
            } catch (e: Exception) {
                // Exceptions are handled as in the city/state branch: printed, sent to
                // logException unless the path matches a data lake path, then mapped to 9999 by
                // whether they are an IOException.
                e.printStackTrace()
                if (!endpointName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endpointName.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                }
                AppLogger.logDebug(message = "inside exception")
                if (e is IOException) {
                    ApiResultError(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResultError(
                        9999,
                        AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }

        // The certificate request uses AesCipher with a null key for encrypting and decrypting,
        // and passes null where the default branch passes an RSA-encrypted key, so it needs no
        // per-request key.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val isEncrypted = true

            dataResult = try {
                // The cast and encryption sit inside the try, so a requestData that is not a
                // BaseRequest, or an encryption failure, becomes a 9999 result instead of escaping
                // the flow.
                val baseRequest = requestData as BaseRequest
                // The BaseRequest is changed in place: its data field is replaced with the
                // encrypted text, so the caller's object no longer holds the plain data after this
                // call.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)

                val apiResponse = apiRepository.apiService.postEncrypted(endpoint, baseRequest, null)

                if (apiResponse.isSuccessful) {
                    val data = apiResponse.body()
                    if (data != null) {
                        // The body is cast to EncryptedResponse and its response string is
                        // decrypted; a body of another type throws ClassCastException, which the
                        // outer catch reports as a non-IO failure.
                        val decryptedData = (data as EncryptedResponse).response.let {
                            if (isEncrypted) {
                                // On this branch endpointName is the certificate path, so
                                // AesCipher.decrypt is called with the same null key used to
                                // encrypt the request.
                                if (endpointName == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(it, null)
                                } else {
                                    AesCipher.decryptPrefixedIv(it, null)
                                }
                            } else {
                                it
                            }
                        }
                        AppLogger.logDebug(message = "data === $decryptedData")

                        // The checks run on the decrypted text: a literal "{}" and an empty string
                        // both give code 909090 and differ only in the logged message; any other
                        // text goes on to the Gson parse.
                        if (decryptedData == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty {} body",
                                "",
                                endpointName,
                                null
                            )
                            ApiResultError(
                                message = apiRepository.genericErrorMessageFor(909090),
                                code = 909090,
                                description = apiRepository.errorMessageFor(909090)
                            )
                        } else if (decryptedData.isEmpty()) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty body",
                                "",
                                endpointName,
                                null
                            )
                            ApiResultError(
                                message = apiRepository.genericErrorMessageFor(909090),
                                code = 909090,
                                description = apiRepository.errorMessageFor(909090)
                            )
                        } else {
                            // Parsing uses the decrypted JSON, not the raw body; a parse error
                            // falls to the outer catch and becomes code 9999.
                            val responseType = object : TypeToken<BaseResponseNew<FibeCardsBody>>() {}.type
                            val gson = GsonBuilder()
                                .setLenient()
                                .create()
                            val userResponse =
                                gson.fromJson<BaseResponseNew<FibeCardsBody>>(
                                    decryptedData,
                                    responseType
                                )
                            ApiResultSuccess(
                                apiResponse.code(),
                                userResponse
                            )
                        }
                    } else {
                        // A successful status with no body gives 909099, as in the unencrypted
                        // branches.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909099 - Received null body",
                            "",
                            endpointName,
                            null
                        )
                        ApiResultError(
                            message = apiRepository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = apiRepository.errorMessageFor(909099)
                        )
                    }
                } else if (apiResponse.code() != 503) {
                    // Reached for every unsuccessful status except 503. A 503 is never logged:
                    // with no error body it gets the apiRepository mapping at once, otherwise its
                    // body is parsed below.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "${apiResponse.code()} - ${apiRepository.errorMessageFor(apiResponse.code())}",
                        "",
                        endpointName,
                        null
                    )
                    ApiResultError(
                        message = apiRepository.genericErrorMessageFor(apiResponse.code()),
                        code = apiResponse.code(),
                        description = apiRepository.errorMessageFor(apiResponse.code())
                    )
                } else if (apiResponse.errorBody() == null) {
                    // Only a 503 with a null error body gets here; the result matches the non-503
                    // mapping, but no screen error is logged.
                    ApiResultError(
                        message = apiRepository.genericErrorMessageFor(apiResponse.code()),
                        code = apiResponse.code(),
                        description = apiRepository.errorMessageFor(apiResponse.code())
                    )
                } else {
                    // A 503 carries its own status message and description in the error body
                    try {
                        val gson = GsonBuilder()
                            .setLenient()
                            .create()
                        val errorBody = apiResponse.errorBody()
                        // string() reads the error body; the earlier errorBody() null check does
                        // not read it, so the text is still there. Any exception while reading or
                        // parsing drops to the inner catch.
                        val errorResponse: HttpErrorResponse =
                            gson.fromJson(errorBody?.string(), HttpErrorResponse::class.java)
                        // Example: a 503 whose body parses to statusMsg and statusDes yields an
                        // error with code 503 and those two texts as message and description.
                        ApiResultError(
                            message = errorResponse.statusMsg,
                            code = apiResponse.code(),
                            description = errorResponse.statusDes
                        )
                    } catch (e: Exception) {
                        // The inner catch keeps a bad 503 body from reaching the outer catch, so
                        // the result still carries code 503 rather than 9999.
                        e.printStackTrace()
                        ApiResultError(
                            message = apiRepository.genericErrorMessageFor(apiResponse.code()),
                            code = apiResponse.code(),
                            description = apiRepository.errorMessageFor(apiResponse.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // A CancellationException becomes the network-style 9999 error without printing or
                // logging. This catch must stay before catch Exception, since
                // CancellationException is itself an Exception and would otherwise be handled
                // there.
                ApiResultError(
                    9999,
                    AppContextHolder.getContext().getString(R.string.network_default_err),
                    message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // As in the other branches, logException is skipped when the endpoint path
                // contains a data lake endpoint path.
                if (!endpointName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endpointName.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                }
                if (e is IOException) {
                    ApiResultError(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResultError(
                        9999,
                        AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
        else -> {
            // A new random key is made for each call before the try; it encrypts the request and
            // later decrypts the reply, so both steps must see this same value. The call sits
            // outside the try, so an exception from it is not turned into an ApiResultError.
            val aesKey = CryptoHelper.randomAlphanumeric()
            val isEncrypted = true

            dataResult = try {
                // A requestData that is not a BaseRequest fails here and becomes a 9999 result
                // through the outer catch.
                val baseRequest = requestData as BaseRequest
                // As in the certificate branch, the caller's BaseRequest is changed in place, here
                // with CryptoHelper.encryptAes and the per-call key instead of AesCipher with a
                // null key.
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, aesKey)

                // The per-request AES key travels RSA-encrypted alongside the request
                val apiResponse = apiRepository.apiService.postEncrypted(
                    endpoint,
                    baseRequest,
                    AesCipher.encryptKeyWithRsa(aesKey)
                )

                if (apiResponse.isSuccessful) {
                    val data = apiResponse.body()
                    if (data != null) {
                        // Unless endpointName equals the certificate path, the reply is decrypted
                        // with decryptPrefixedIv and the same aesKey that encrypted the request.
                        val decryptedData = (data as EncryptedResponse).response.let {
                            if (isEncrypted) {
                                if (endpointName == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(it, null)
                                } else {
                                    AesCipher.decryptPrefixedIv(it, aesKey)
                                }
                            } else {
                                it
                            }
                        }
                        AppLogger.logDebug(message = "data === $decryptedData")

                        // Same empty-reply rules as the certificate branch: "{}" is tested first,
                        // then the empty string, and both give code 909090.
                        if (decryptedData == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty {} body",
                                "",
                                endpointName,
                                null
                            )
                            ApiResultError(
                                message = apiRepository.genericErrorMessageFor(909090),
                                code = 909090,
                                description = apiRepository.errorMessageFor(909090)
                            )
                        } else if (decryptedData.isEmpty()) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty body",
                                "",
                                endpointName,
                                null
                            )
                            ApiResultError(
                                message = apiRepository.genericErrorMessageFor(909090),
                                code = 909090,
                                description = apiRepository.errorMessageFor(909090)
                            )
                        } else {
                            val responseType = object : TypeToken<BaseResponseNew<FibeCardsBody>>() {}.type
                            val gson = GsonBuilder()
                                .setLenient()
                                .create()
                            val userResponse =
                                gson.fromJson<BaseResponseNew<FibeCardsBody>>(
                                    decryptedData,
                                    responseType
                                )
                            // Success carries the HTTP status code and the parsed BaseResponseNew;
                            // the contents of the parsed object are not checked here.
                            ApiResultSuccess(
                                apiResponse.code(),
                                userResponse
                            )
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909099 - Received null body",
                            "",
                            endpointName,
                            null
                        )
                        ApiResultError(
                            message = apiRepository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = apiRepository.errorMessageFor(909099)
                        )
                    }
                } else if (apiResponse.code() != 503) {
                    // Status handling mirrors the certificate branch: non-503 codes are logged and
                    // mapped, and a 503 is parsed from its error body when one exists.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "${apiResponse.code()} - ${apiRepository.errorMessageFor(apiResponse.code())}",
                        "",
                        endpointName,
                        null
                    )
                    ApiResultError(
                        message = apiRepository.genericErrorMessageFor(apiResponse.code()),
                        code = apiResponse.code(),
                        description = apiRepository.errorMessageFor(apiResponse.code())
                    )
                } else if (apiResponse.errorBody() == null) {
                    ApiResultError(
                        message = apiRepository.genericErrorMessageFor(apiResponse.code()),
                        code = apiResponse.code(),
                        description = apiRepository.errorMessageFor(apiResponse.code())
                    )
                } else {
                    // A 503 carries its own status message and description in the error body
                    try {
                        val gson = GsonBuilder()
                            .setLenient()
                            .create()
                        val errorBody = apiResponse.errorBody()
                        val errorResponse: HttpErrorResponse =
                            gson.fromJson(errorBody?.string(), HttpErrorResponse::class.java)
                        ApiResultError(
                            message = errorResponse.statusMsg,
                            code = apiResponse.code(),
                            description = errorResponse.statusDes
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResultError(
                            message = apiRepository.genericErrorMessageFor(apiResponse.code()),
                            code = apiResponse.code(),
                            description = apiRepository.errorMessageFor(apiResponse.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation maps to the network-style 9999 error without logging, as in the
                // certificate branch; this catch must stay ahead of catch Exception.
                ApiResultError(
                    9999,
                    AppContextHolder.getContext().getString(R.string.network_default_err),
                    message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (!endpointName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endpointName.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                }
                // Example: a SocketTimeoutException, which is an IOException, yields code 9999
                // with network_default_err; a Gson JsonSyntaxException yields code 9999 with
                // our_engineers_look_err; both carry looks_like_prb as message.
                if (e is IOException) {
                    ApiResultError(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResultError(
                        9999,
                        AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
    }

    // Exactly one value is emitted per collection, after the request has finished, and the flow
    // then completes.
    emit(dataResult)
}

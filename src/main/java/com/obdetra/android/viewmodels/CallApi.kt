/*
 * Turns one API call into one ApiResult, emitted on the collecting flow, and picks by endpoint how
 * the request is sent and how the reply is read. The city-state and external endpoints send a
 * String through fetchCityState or fetchExternal and parse the body as it comes. The certificate
 * endpoint and all other endpoints take a BaseRequest, encrypt its data before postEncrypted, and
 * decrypt the reply text before parsing. In every branch a parsed body becomes Success. Null or
 * empty bodies and HTTP failures become Error, with texts looked up in the repository, and thrown
 * exceptions become Error built from string resources.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper

/**
 * The function is inline with a reified type parameter, so the TypeToken subclasses below capture
 * the caller's concrete responseModel, generic ones such as lists included, which Gson needs to
 * build the right object. request must be a String for the first two endpoint groups and a
 * BaseRequest for the rest. A wrong type fails its cast inside the try, so it ends as a non-IO
 * error result.
 */
suspend inline fun <reified responseModel> FlowCollector<ApiResult<responseModel>>.callApi(
    api: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
) {
    // The when is used as an expression, so every branch must end in an ApiResult and emit runs
    // once per call. Anything thrown outside the try blocks, such as from api.endPath or
    // randomAlphanumeric, is not caught here and reaches the collector.
    emit(
        when (api) {
            // The String request is sent unencrypted, and the body is handed straight to Gson as
            // the JSON text.
            ApiEndpoint.FETCH_CITY_STATE -> {
                // endPath is read before the try so the catch block can use it to decide on
                // exception logging.
                val endPath = api.endPath
                try {
                    val response = repository.apiService
                        .fetchCityState(api, request as String)

                    // Retrofit's isSuccessful means a status from 200 to 299. Such a reply can
                    // still have a null body, which the else below handles.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val type = object : TypeToken<responseModel>() {}.type
                            // Lenient mode lets Gson accept loosely formed JSON such as unquoted
                            // names. Text that still can't be parsed throws JsonSyntaxException,
                            // which is not an IOException, so it ends as the engineers error in
                            // the catch.
                            val data = GsonBuilder().setLenient().create().fromJson<responseModel>(body, type)
                            AppLogger.log(message = "data === before return $data")
                            ApiResult.Success(response.code(), data)
                        } else {
                            // A success status with no body still counts as a failure. It is
                            // logged and returned under the fixed code 909099.
                            DataLakeLogger.logApiError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.Error(
                                message = repository.genericErrorMessageFor(909099),
                                code = 909099,
                                description = repository.errorMessageFor(909099)
                            )
                        }
                    } else {
                        // Any status outside the success range is logged with the repository's
                        // text for it. A 404, for example, is logged as "404 - " followed by
                        // errorMessageFor(404).
                        DataLakeLogger.logApiError(
                            AppContextHolder.getContext(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            endPath,
                            null
                        )
                        // message and description come from two separate repository lookups keyed
                        // by the same status code.
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    }
                } catch (e: Exception) {
                    // This catch covers network failures, the String cast and Gson parsing. With
                    // no separate cancellation catch in this branch, a cancellation also lands
                    // here and counts as a non-IO error.
                    e.printStackTrace()
                    // Data lake calls are not reported to the exception logger
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        // The check uses contains, so an end path that merely includes either data
                        // lake path as a substring is skipped too.
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    }
                    AppLogger.log(message = "inside exception")
                    // An IOException, as thrown for connection and timeout failures, gets the
                    // network text. Any other exception gets the engineers text. Both carry 9999
                    // and the same looks_like_prb message.
                    if (e is IOException) {
                        ApiResult.Error(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.Error(
                            9999,
                            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            // These three endpoints follow the same unencrypted flow as the branch above but go
            // through fetchExternal. Codes and texts are mapped the same way, so keeping results
            // consistent means editing both branches.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                val endPath = api.endPath
                try {
                    val response = repository.apiService
                        .fetchExternal(api, request as String)

                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val type = object : TypeToken<responseModel>() {}.type
                            // responseModel must match the JSON the external service returns.
                            // Otherwise Gson throws, and the catch gives a 9999 error.
                            val data = GsonBuilder().setLenient().create().fromJson<responseModel>(body, type)
                            AppLogger.log(message = "data === before return $data")
                            ApiResult.Success(response.code(), data)
                        } else {
                            DataLakeLogger.logApiError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.Error(
                                message = repository.genericErrorMessageFor(909099),
                                code = 909099,
                                description = repository.errorMessageFor(909099)
                            )
                        }
                    } else {
                        // Unlike the encrypted branches, this one logs a 503 here like any other
                        // failing status.
                        DataLakeLogger.logApiError(
                            AppContextHolder.getContext(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Data lake calls are not reported to the exception logger
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        // The same substring rule as above decides whether the exception is
                        // reported.
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    }
                    AppLogger.log(message = "inside exception")
                    if (e is IOException) {
                        ApiResult.Error(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.Error(
                            9999,
                            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            // The certificate request is encrypted like the default branch, but with null where a
            // key would go, both for AesCipher and for postEncrypted's key argument.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                val endPath = api.endPath
                try {
                    // The cast throws if request is null or not a BaseRequest. The generic catch
                    // below turns that into a non-IO error.
                    val baseRequest = request as BaseRequest
                    val encryptedData =
                        AesCipher.encrypt(baseRequest.data, null)
                    // The caller's object is changed in place and holds ciphertext afterwards.
                    // Passing the same object again would encrypt already encrypted text.
                    baseRequest.data = encryptedData
                    val isEncrypted = true
                    val response = repository.apiService
                        .postEncrypted(api, baseRequest, null)

                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val data = if (isEncrypted) {
                                if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    // The reply's response field is decrypted with the same null
                                    // key used for the request.
                                    AesCipher.decrypt(body.response, null)
                                } else {
                                    AesCipher.decrypt(body.response, null)
                                }
                            } else {
                                body.response
                            }
                            AppLogger.log(message = "data === $data")
                            // An empty JSON object is checked before the empty string. Both map to
                            // 909090 but log different text: a decrypted "{}" logs "Received Empty
                            // {} body", and "" logs "Received Empty body".
                            if (data == "{}") {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.Error(
                                    message = repository.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = repository.errorMessageFor(909090)
                                )
                            } else if (data.isEmpty()) {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.Error(
                                    message = repository.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = repository.errorMessageFor(909090)
                                )
                            } else {
                                // Only text other than "" and "{}" reaches Gson. Whitespace such
                                // as " " is not caught above and goes to the parser.
                                val type = object : TypeToken<responseModel>() {}.type
                                val parsed = GsonBuilder().setLenient().create().fromJson<responseModel>(data, type)
                                ApiResult.Success(response.code(), parsed)
                            }
                        } else {
                            // A success status with a null body is handled the same way as in the
                            // plain branches, under 909099.
                            DataLakeLogger.logApiError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.Error(
                                message = repository.genericErrorMessageFor(909099),
                                code = 909099,
                                description = repository.errorMessageFor(909099)
                            )
                        }
                    } else if (response.code() != 503) {
                        // Failures other than 503 are logged and mapped from the repository
                        // tables. A 503 skips the data lake log and tries to read the server's own
                        // error text below.
                        DataLakeLogger.logApiError(
                            AppContextHolder.getContext(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    } else if (response.errorBody() == null) {
                        // A 503 with no error body falls back to the repository texts for 503.
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    } else {
                        // The inner try keeps a bad error body away from the outer catch, so a 503
                        // result always carries code 503, never 9999.
                        try {
                            val gson = GsonBuilder().setLenient().create()
                            // string() reads and consumes the error body stream, so it is read
                            // only once. If the text is empty, Gson returns null. Assigning that
                            // to the non-null HttpErrorResponse throws, and the catch turns it
                            // into the repository texts.
                            val errorResponse: HttpErrorResponse = gson.fromJson(
                                response.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            )
                            // On success the server's statusMsg and statusDes stand in for the
                            // repository texts, while the code stays the HTTP status.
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
                    // This catch comes before Exception, so it takes precedence. A cancellation
                    // yields the network text with 9999, is neither printed nor logged, and is not
                    // rethrown, so the flow still emits this result.
                    ApiResult.Error(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log(message = "inside exception")
                    // Data lake calls are not reported to the exception logger
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    }
                    // The exception maps to a result the same way as in the plain branches. Only
                    // the order of the debug log and the data lake check differs.
                    if (e is IOException) {
                        ApiResult.Error(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.Error(
                            9999,
                            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            else -> {
                // A new random key is made on each call and kept for the whole call, since the
                // same value encrypts the request and decrypts the reply. It is created outside
                // the try, so a failure here does not become an ApiResult.
                val finalKey = CryptoHelper.randomAlphanumeric()
                val endPath = api.endPath

                try {
                    val baseRequest = request as BaseRequest
                    val encryptedData =
                        CryptoHelper.encryptAes(baseRequest.data, finalKey)
                    // As in the certificate branch, the caller's BaseRequest holds ciphertext
                    // after this line.
                    baseRequest.data = encryptedData
                    val isEncrypted = true

                    // The key travels with the request only in its RSA-encrypted form from
                    // encryptKeyWithRsa, passed as postEncrypted's third argument.
                    val response = repository.apiService
                        .postEncrypted(api, baseRequest, AesCipher.encryptKeyWithRsa(finalKey))

                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val data = if (isEncrypted) {
                                if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(body.response, null)
                                } else {
                                    // The reply is decrypted with the same finalKey that encrypted
                                    // this call's request data.
                                    AesCipher.decryptPrefixedIv(body.response, finalKey)
                                }
                            } else {
                                body.response
                            }
                            AppLogger.log(message = "data === $data")
                            // These checks match the certificate branch: "{}" and "" both give
                            // 909090 with different log text.
                            if (data == "{}") {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.Error(
                                    message = repository.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = repository.errorMessageFor(909090)
                                )
                            } else if (data.isEmpty()) {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.Error(
                                    message = repository.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = repository.errorMessageFor(909090)
                                )
                            } else {
                                // Parsing uses the caller's reified responseModel. A JSON mismatch
                                // throws JsonSyntaxException and ends as the engineers error.
                                val type = object : TypeToken<responseModel>() {}.type
                                val parsed = GsonBuilder().setLenient().create().fromJson<responseModel>(data, type)
                                ApiResult.Success(response.code(), parsed)
                            }
                        } else {
                            DataLakeLogger.logApiError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.Error(
                                message = repository.genericErrorMessageFor(909099),
                                code = 909099,
                                description = repository.errorMessageFor(909099)
                            )
                        }
                    } else if (response.code() != 503) {
                        // Any failing status except 503 is logged and answered from the repository
                        // texts for that code.
                        DataLakeLogger.logApiError(
                            AppContextHolder.getContext(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    } else if (response.errorBody() == null) {
                        // A 503 without an error body gets the repository texts for 503 and is not
                        // logged.
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    } else {
                        try {
                            val gson = GsonBuilder().setLenient().create()
                            // If the error body can't be read or parsed, including when Gson
                            // returns null for empty text, the catch falls back to the repository
                            // texts for the same status code.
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
                    // A cancellation is turned into the network-style 9999 result instead of
                    // propagating, and nothing is logged for it.
                    ApiResult.Error(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    // This catch covers failures in the cast, encryption, key wrapping, the call
                    // itself, decryption and parsing.
                    e.printStackTrace()
                    AppLogger.log(message = "inside exception")
                    // Data lake calls are not reported to the exception logger
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        // Exceptions are reported unless the end path contains a data lake path.
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    }
                    // An IOException gets the network text; any other exception, such as a failed
                    // decryption or parse, gets the engineers text. Both carry 9999.
                    if (e is IOException) {
                        ApiResult.Error(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.Error(
                            9999,
                            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
        }
    )
}

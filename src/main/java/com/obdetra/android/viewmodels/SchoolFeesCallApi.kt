/*
 * Turns one call to an ApiEndpoint into a single ApiResult of BaseResponseNew<SchoolFeesResponse>
 * and emits it into a flow. The endpoint picks the path. The external lookups and the city/state
 * lookup send a String payload and parse a plain JsonElement body. GET_PUBLIC_CERTIFICATE sends an
 * AES-encrypted BaseRequest without a per-call key. Every other endpoint encrypts the BaseRequest
 * with a fresh random key, sends that key wrapped with RSA, and decrypts the reply with the same
 * key. All paths fill one shared result that is emitted at the end, while coroutine cancellation
 * is rethrown.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.SchoolFeesResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import java.io.IOException

/**
 * Must run inside a flow builder, since it emits into the receiver collector. The ApiRepository
 * supplies both the apiService used for the request and the errorMessageFor/genericErrorMessageFor
 * lookups that turn a code into the description and message of an ErrorResult. Non-success HTTP
 * codes, null or empty bodies and caught exceptions all come back as ErrorResult values rather
 * than being thrown.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<SchoolFeesResponse>>>.callApi(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    payload: Any?
) {
    // Read once up front so the logging calls and the exception handlers can tag their entries
    // with the path even when the request itself fails.
    val endPath = endpoint.endPath
    // lateinit because every outcome of every branch assigns it: success, HTTP error or caught
    // exception. A new path that left it unset would make the emit at the end throw
    // UninitializedPropertyAccessException.
    lateinit var result: ApiResult<BaseResponseNew<SchoolFeesResponse>>
    when (endpoint) {
        // Plain JSON responses without body encryption
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_GEOCODER_API, ApiEndpoint.GOOGLE_PLACE_API -> {
            try {
                // The cast sits inside the try, so a null or non-String payload throws here. That
                // exception is not an IOException, so it comes back as a 9999 ErrorResult with the
                // our_engineers_look_err text instead of crashing the collector.
                val response: Response<JsonElement> = repository.apiService.fetchExternal(endpoint, payload as String)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        // The anonymous TypeToken subclass keeps the generic arguments at runtime,
                        // so Gson builds SchoolFeesResponse objects inside BaseResponseNew instead
                        // of plain maps.
                        val typeToken = object : TypeToken<BaseResponseNew<SchoolFeesResponse>>() {}.type
                        val gson = GsonBuilder().setLenient().create()
                        val res = gson.fromJson<BaseResponseNew<SchoolFeesResponse>>(data, typeToken)
                        AppLogger.logDebug(message = "data === before return $res")
                        // The HTTP status code travels with the parsed body. Fields missing from
                        // the JSON are left at their defaults rather than rejected, while a JSON
                        // shape that cannot be bound throws and ends up as a 9999 error below.
                        result = ApiResult.SuccessResult(response.code(), res)
                    } else {
                        // A successful status with no body is reported with code 909099, both to
                        // DataLakeLogger and in the ErrorResult, so callers can tell it apart from
                        // a real HTTP failure code.
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", endPath, null)
                        result = ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
                    }
                } else {
                    // For a non-2xx response the raw HTTP code, for example 404, becomes the
                    // ErrorResult code and is looked up in the repository for both texts. The
                    // error body is not read on this path.
                    DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                    result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))
                }
            } catch (exception: CancellationException) {
                // Rethrown before the generic Exception catch so coroutine cancellation keeps
                // propagating. As a result, nothing is emitted for a cancelled call.
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                }
                AppLogger.logDebug(message = "inside exception")
                // An IOException, such as a timeout or lost connection, gets the
                // network_default_err text. Anything else, including cast and JSON errors, gets
                // our_engineers_look_err. Both use code 9999 and the looks_like_prb message, so
                // only the description tells them apart.
                if (exception is IOException) {
                    result = ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    result = ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
        // Request and response are encrypted without a per-request key
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val isEncrypted = true
            try {
                // The caller's own BaseRequest object is changed on the next line, where its data
                // field is replaced by ciphertext. Each call therefore needs a request whose data
                // still holds plaintext.
                val request = payload as BaseRequest
                request.data = AesCipher.encrypt(request.data, null)
                // Unlike the default branch, no per-call key is generated for this endpoint, so
                // null is passed both to the cipher above and as the key argument here.
                val response: Response<EncryptedResponse> = repository.apiService.postEncrypted(endpoint, request, null)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        val json = if (isEncrypted) {
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(data.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(data.response, null)
                            }
                        } else {
                            data.response
                        }
                        AppLogger.logDebug(message = "data === $json")
                        // After decryption, the literal text {} and an empty string both count as
                        // no payload and map to code 909090, each with its own log message. Any
                        // other text, including {} with surrounding whitespace, goes on to Gson.
                        if (json == "{}") {
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", endPath, null)
                            result = ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
                        } else if (json.isEmpty()) {
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty body", "", endPath, null)
                            result = ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
                        } else {
                            val typeToken = object : TypeToken<BaseResponseNew<SchoolFeesResponse>>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val res = gson.fromJson<BaseResponseNew<SchoolFeesResponse>>(json, typeToken)
                            result = ApiResult.SuccessResult(response.code(), res)
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", endPath, null)
                        result = ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
                    }
                } else {
                    // A 503 is parsed from its error body as HttpErrorResponse, and its statusDes
                    // and statusMsg become the description and message, so the server's own text
                    // reaches the caller. Unlike other failure codes, a 503 is not reported to
                    // DataLakeLogger.
                    if (response.code() == 503) {
                        if (response.errorBody() != null) {
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                // string() consumes the error body, so it can be read only once.
                                // An empty body makes fromJson return null and the field access
                                // then throws. That case, like malformed JSON, falls into the
                                // inner catch.
                                val errResponse = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                result = ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = errResponse.statusDes,
                                    message = errResponse.statusMsg
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Falls back to the repository texts for 503, the same result as
                                // when no error body is present at all.
                                result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))
                            }
                        } else {
                            result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))
                        }
                    } else {
                        // Every other non-success code is logged with its repository description
                        // and then returned with the raw HTTP code.
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                        result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))
                    }
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                }
                if (exception is IOException) {
                    result = ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    result = ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
        // City and state lookup, plain JSON response
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                // Same String-payload rule as the external lookups, but the request goes through
                // fetchCityState. The handling of the response and of failures below mirrors the
                // first branch.
                val request = payload as String
                val response: Response<JsonElement> = repository.apiService.fetchCityState(endpoint, request)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        val typeToken = object : TypeToken<BaseResponseNew<SchoolFeesResponse>>() {}.type
                        val gson = GsonBuilder().setLenient().create()
                        val res = gson.fromJson<BaseResponseNew<SchoolFeesResponse>>(data, typeToken)
                        AppLogger.logDebug(message = "data === before return $res")
                        result = ApiResult.SuccessResult(response.code(), res)
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", endPath, null)
                        result = ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
                    }
                } else {
                    DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                    result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                }
                AppLogger.logDebug(message = "inside exception")
                if (exception is IOException) {
                    result = ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    result = ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
        // All other endpoints: payload encrypted with a random key that is sent along with the request
        else -> {
            // A new random key is made for each call. It encrypts the request here and decrypts
            // the reply below, so both uses must see this same value. A reply can only be read by
            // the call that generated its key.
            val secretKey = CryptoHelper.randomAlphanumeric()
            val isEncrypted = true
            try {
                val request = payload as BaseRequest
                // Encryption happens before the key is wrapped and the request is sent. As in the
                // certificate branch, the request's data field is overwritten in place.
                request.data = CryptoHelper.encryptAes(request.data, secretKey)
                // Only the RSA-wrapped form of the key is handed to postEncrypted. The plain
                // secretKey goes only to the local cipher calls in this branch.
                val encryptedKey = AesCipher.encryptKeyWithRsa(secretKey)
                val response: Response<EncryptedResponse> = repository.apiService.postEncrypted(endpoint, request, encryptedKey)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        val json = if (isEncrypted) {
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(data.response, null)
                            } else {
                                // The reply is decrypted with the same secretKey created at the
                                // top of this branch. With any other key the result cannot be
                                // read, and the failure lands in the catch as a 9999 error.
                                AesCipher.decryptPrefixedIv(data.response, secretKey)
                            }
                        } else {
                            data.response
                        }
                        AppLogger.logDebug(message = "data === $json")
                        if (json == "{}") {
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", endPath, null)
                            result = ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
                        } else if (json.isEmpty()) {
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty body", "", endPath, null)
                            result = ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
                        } else {
                            val typeToken = object : TypeToken<BaseResponseNew<SchoolFeesResponse>>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val res = gson.fromJson<BaseResponseNew<SchoolFeesResponse>>(json, typeToken)
                            // Reached only when the decrypted text is non-empty and not {}. A Gson
                            // parse failure here is caught below and reported as 9999 with the
                            // our_engineers_look_err text.
                            result = ApiResult.SuccessResult(response.code(), res)
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", endPath, null)
                        result = ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
                    }
                } else {
                    // Same 503 handling as the certificate branch: the server's statusDes and
                    // statusMsg when the error body parses, otherwise the repository texts.
                    if (response.code() == 503) {
                        if (response.errorBody() != null) {
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                val errResponse = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                result = ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = errResponse.statusDes,
                                    message = errResponse.statusMsg
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))
                            }
                        } else {
                            result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))
                        }
                    } else {
                        // Non-503 failures are logged and returned with their HTTP code, matching
                        // the other branches.
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                        result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))
                    }
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // The exception is sent to DataLakeLogger only when the path contains neither
                // data-lake path. A failing data-lake send therefore does not report itself
                // through the same logger.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                }
                if (exception is IOException) {
                    result = ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    result = ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
    }
    // The single emission point. Every branch falls through to here with result set, so the
    // collector receives exactly one value for each call that is not cancelled.
    emit(result)
}

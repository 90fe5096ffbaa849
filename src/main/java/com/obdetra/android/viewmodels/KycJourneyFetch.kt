/*
 * Runs one KYC-related network call as a cold Flow that emits a single ApiResult wrapping
 * BaseResponseNew<VideoKycMainResponse>. fetchKycJourney picks the service method and the
 * encryption by endpoint. Plain-JSON replies are parsed by handleJson. Encrypted replies go to
 * handleEncrypted, which decrypts with the key made for the request and hands non-2xx replies to
 * failure. Any exception thrown along the way, including parse errors from the handlers, is turned
 * into an ErrorResult with code 9999 and messages from context strings.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.VideoKycMainResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * req must be a String for the four lookup endpoints and a BaseRequest otherwise; a wrong type
 * throws ClassCastException, which the catch maps to the non-network error message.
 */
fun fetchKycJourney(
    endPoint: ApiEndpoint,
    repository: ApiRepository,
    req: Any?
): Flow<ApiResult<BaseResponseNew<VideoKycMainResponse>>> = flow {
    val cohContext = AppContextHolder.context()
    // aesKey stays null except in the else branch, where it is set before the call so
    // handleEncrypted can decrypt the reply with the same value.
    var aesKey: String? = null
    var encryptedKey: String? = null
    val endPath = endPoint.endPath
    // The when is an expression inside try, so result is either the handler's ApiResult or the one
    // built in catch.
    val result: ApiResult<BaseResponseNew<VideoKycMainResponse>> = try {
        val service = repository.apiService
        when (endPoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                (req as String).let {
                    // These endpoints return plain JSON, so no key is made and the body is parsed
                    // directly.
                    service.fetchCityState(endPoint, it)
                        .handleJson(
                            repository,
                            endPath,
                            object : TypeToken<BaseResponseNew<VideoKycMainResponse>>() {}.type
                        )
                }

            }

            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API
                ,ApiEndpoint.GOOGLE_GEOCODER_API -> {
                (req as String).let {
                    service.fetchExternal(endPoint, it)
                        .handleJson(
                            repository,
                            endPath,
                            object : TypeToken<BaseResponseNew<VideoKycMainResponse>>() {}.type
                        )
                }

            }

            // The public certificate call is encrypted without a session key
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                (req as BaseRequest).let {
                    // Overwrites data on the caller's own BaseRequest object with its ciphertext.
                    it.data = AesCipher.encrypt(it.data, null)

                    // No key is sent and aesKey is still null here; handleEncrypted chooses
                    // AesCipher.decrypt by endpoint path rather than relying on this argument.
                    service.postEncrypted(endPoint, it, null)
                        .handleEncrypted(
                            repository,
                            endPoint,
                            aesKey,
                            object : TypeToken<BaseResponseNew<VideoKycMainResponse>>() {}.type
                        )
                }
            }
            // Other calls use a fresh AES key, sent along encrypted with RSA
            else -> {
                // A new random key per call; the same value encrypts this body and later decrypts
                // its reply.
                aesKey = CryptoHelper.randomString()
                (req as BaseRequest).let {
                    it.data = CryptoHelper.encryptAes(it.data, aesKey)
                    encryptedKey = AesCipher.encryptKeyWithRsa(aesKey)
                    service.postEncrypted(endPoint, it, encryptedKey)
                        .handleEncrypted(
                            repository,
                            endPoint,
                            aesKey,
                            object : TypeToken<BaseResponseNew<VideoKycMainResponse>>() {}.type
                        )
                }
            }

        }

    } catch (e: Exception) {
        // Mirrors the when above: only the four plain-JSON endpoints count as unencrypted.
        val isEncryptedCall = when (endPoint) {
            ApiEndpoint.FETCH_CITY_STATE,
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> false
            else -> true
        }
        // A cancelled encrypted call is reported as a network error without logging
        if (isEncryptedCall && e is CancellationException) {
            ApiResult.ErrorResult(
                9999,
                cohContext.getString(R.string.network_default_err),
                message = cohContext.getString(R.string.looks_like_prb)
            )
        } else {
            e.printStackTrace()
            // Encrypted calls write this debug line before the data-lake report, plain ones after
            // it; the message is the same.
            if (isEncryptedCall) {
                AppLogger.logDebug(message = "inside exception")
            }
            // Failures on either data-lake endpoint are not reported to DataLakeLogger; the test
            // is by substring, so any path containing those paths is skipped too.
            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            ) {
                DataLakeLogger.logException(cohContext, e)
            }
            if (!isEncryptedCall) {
                AppLogger.logDebug(message = "inside exception")
            }
            // IOException, such as a connection failure or timeout, maps to the network message;
            // any other exception, such as a cast or Gson parse failure, gets the generic one.
            if (e is IOException) {
                ApiResult.ErrorResult(
                    9999,
                    cohContext.getString(R.string.network_default_err),
                    message = cohContext.getString(R.string.looks_like_prb)
                )
            } else {
                ApiResult.ErrorResult(
                    9999,
                    cohContext.getString(R.string.our_engineers_look_err),
                    message = cohContext.getString(R.string.looks_like_prb)
                )
            }
        }
    }
    // Emitted once after the try/catch, so each collection sees exactly one item.
    emit(result)
}

/**
 * Maps a plain-JSON Retrofit response to ApiResult: a 2xx body is parsed into type, a null body
 * gives code 909099, and any other status carries its HTTP code with the repository's messages.
 * Parse errors are not caught here and reach fetchKycJourney's catch.
 */
private fun Response<out JsonElement>.handleJson(
    repository: ApiRepository,
    url: String,
    type: Type
): ApiResult<BaseResponseNew<VideoKycMainResponse>> {
    val context = AppContextHolder.context()
    // Retrofit treats codes 200 to 299 as successful; a 404, for example, skips parsing and yields
    // ErrorResult(404, ...).
    return if (isSuccessful()) {
        val body = body()
        if (body == null) {
            DataLakeLogger.logScreenError(context, "909099 - Received null body", "", url, null)
            ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        } else {
            // The Type from a TypeToken keeps the generic argument that a plain class literal
            // would lose to erasure.
            val baseResponse = GsonBuilder().setLenient().create()
                .fromJson<BaseResponseNew<VideoKycMainResponse>>(body, type)
            AppLogger.logDebug(message = "data === before return $baseResponse")
            ApiResult.SuccessResult(code(), baseResponse)
        }
    } else {
        DataLakeLogger.logScreenError(context, "${code()} - ${repository.errorMessageFor(code())}", "", url, null)
        ApiResult.ErrorResult(code(), repository.errorMessageFor(code()), message = repository.genericErrorMessageFor(code()))
    }
}

/**
 * Same flow as handleJson, but the body is an encrypted envelope that must be decrypted before
 * parsing, and non-2xx replies go to failure.
 */
private fun Response<EncryptedResponse>.handleEncrypted(
    repository: ApiRepository,
    endPoint: ApiEndpoint,
    aesKey: String?,
    type: Type
): ApiResult<BaseResponseNew<VideoKycMainResponse>> {
    val context = AppContextHolder.context()
    val endPath = endPoint.endPath
    return if (isSuccessful()) {
        val response = body()
        if (response == null) {
            DataLakeLogger.logScreenError(context, "909099 - Received null body", "", endPath, null)
            ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        } else {
            // The certificate reply is matched by path string and decrypted without a key; every
            // other reply goes through decryptPrefixedIv with the aesKey made for its request.
            val dataStr = response.response.let {
                if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(
                    it,
                    null
                ) else AesCipher.decryptPrefixedIv(it, aesKey)
            }
            AppLogger.logDebug(message = "data === $dataStr")
            // Only the exact strings "{}" and "" count as empty; anything else, including
            // whitespace, goes to Gson.
            when (dataStr) {
                "{}" -> {
                    DataLakeLogger.logScreenError(
                        context,
                        "909090 - Received Empty {} body",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090)
                    )
                }

                "" -> {
                    DataLakeLogger.logScreenError(
                        context,
                        "909090 - Received Empty body",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090)
                    )
                }

                else -> {
                    // Parsed with a lenient Gson into the given type, as in handleJson.
                    val baseResponse = GsonBuilder().setLenient().create()
                        .fromJson<BaseResponseNew<VideoKycMainResponse>>(dataStr, type)
                    ApiResult.SuccessResult(code(), baseResponse)
                }
            }
        }
    } else {
        // The Response itself is passed as call so failure can read its code and error body.
        failure(repository, endPath, this)
    }
}

/**
 * Builds the ErrorResult for a non-2xx reply. For 503 it tries to read an HttpErrorResponse from
 * the error body and uses its statusDes and statusMsg; a missing body or one that fails to parse
 * falls back to the repository's messages for 503. Other codes are logged to DataLakeLogger and
 * use the repository's messages.
 */
private fun failure(
    repository: ApiRepository,
    endPath: String,
    call: Response<*>
): ApiResult<BaseResponseNew<VideoKycMainResponse>> {
    val context = AppContextHolder.context()
    val code = call.code()
    return when (code) {
        503 -> {
            // errorBody().string() consumes the body, so it can be read only once.
            call.errorBody()?.let {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    val errorRes: HttpErrorResponse =
                        gson.fromJson(it.string(), HttpErrorResponse::class.java)
                    ApiResult.ErrorResult(
                        code,
                        errorRes.statusDes,
                        message = errorRes.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Covers bodies that cannot be read as well as JSON that does not parse as
                    // HttpErrorResponse.
                    ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
                }
            } ?: ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
        }
        else -> {
            // Only non-503 codes are reported here; the 503 branch writes no data-lake log.
            DataLakeLogger.logScreenError(context, "$code - ${repository.errorMessageFor(code)}", "", endPath, null)
            ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
        }
    }
}

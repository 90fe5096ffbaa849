/*
 * Sends one request to an ApiEndpoint and turns its outcome into a single emitted ApiResult
 * carrying a PaidDownpaymentResponse. callApi picks one of four paths by endpoint. The
 * public-certificate call encrypts the request with AesCipher and a null key. The place, geocoder
 * and IFSC lookups and the city/state lookup send a plain String and parse the body as it arrives.
 * Every other endpoint encrypts with a fresh random challenge, sends that challenge RSA-wrapped
 * with the request, and uses the same challenge to decrypt the reply. Each path maps non-2xx
 * codes, missing or empty bodies and thrown exceptions to ErrorResult values, and all of them
 * reach one emit at the end.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PaidDownpaymentResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Calls the given endpoint and emits either the parsed response or an error result.
 */
private suspend fun FlowCollector<ApiResult<BaseResponseNew<PaidDownpaymentResponse>>>.callApi(
    it: ApiEndpoint,
    apiRepository: ApiRepository,
    baseRequest: Any?
) {
    // apiResult starts unassigned, so Kotlin's definite-assignment check forces every when arm and
    // every catch clause to set it before the final emit. A new branch that forgets to set it will
    // not compile.
    var apiResult: ApiResult<BaseResponseNew<PaidDownpaymentResponse>>
    // This path string is the tag passed to DataLakeLogger and is also what the catch blocks test
    // to skip logging for the data-lake endpoints.
    val endPoint = it.endPath
    // Matching is on the enum entry itself. Any entry not listed falls to the else arm, which
    // always encrypts with a random challenge, so an endpoint that needs plain handling must be
    // added to one of the explicit arms.
    when (it) {
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                // If baseRequest is null or not a BaseRequest, this cast throws. The general catch
                // below turns that into code 9999 with the our_engineers_look_err text, because it
                // is not an IOException.
                val encryptedRequest = baseRequest as BaseRequest
                // The caller's BaseRequest is changed in place, so after this line its data field
                // holds ciphertext instead of the original payload. The null second argument means
                // no per-call key, unlike the else arm.
                encryptedRequest.data = AesCipher.encrypt(encryptedRequest.data, null)
                val isEncrypted = true
                // The third argument is null, so no wrapped key goes with this call, which matches
                // the null key used to encrypt above.
                val publicCertificateObject = apiRepository.apiService.postEncrypted(
                    it,
                    encryptedRequest,
                    null
                )
                // The body is read before isSuccessful is checked. For a non-2xx reply Retrofit
                // returns null here, and the payload sits in errorBody() instead.
                val eligibilityCheckBaseResponseData = publicCertificateObject.body()
                if (publicCertificateObject.isSuccessful) {
                    if (eligibilityCheckBaseResponseData != null) {
                        // The decryption is chosen by path. The certificate path uses
                        // AesCipher.decrypt, and any other path uses decryptPrefixedIv. In this
                        // arm both are given a null key.
                        var parsedDecryptedJson = if (isEncrypted) {
                            when {
                                endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath -> {
                                    AesCipher.decrypt(eligibilityCheckBaseResponseData.response, null)
                                }
                                else -> {
                                    AesCipher.decryptPrefixedIv(
                                        data = eligibilityCheckBaseResponseData.response,
                                        nk = null
                                    )
                                }
                            }
                        } else {
                            eligibilityCheckBaseResponseData.response
                        }
                        // The decrypted plaintext is written to the debug log in full.
                        AppLogger.logDebug(null, "data === $parsedDecryptedJson")
                        // Two empty cases are checked in order: the exact text "{}" first, then a
                        // zero-length string. Both give code 909090 but log different messages, so
                        // they can be told apart in DataLakeLogger. A body such as " {}" with
                        // extra whitespace matches neither case and goes on to Gson.
                        if (parsedDecryptedJson == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty {} body",
                                "",
                                endPoint,
                                null
                            )
                            // The two messages come from apiRepository lookups keyed by the same
                            // code, so the text shown for 909090 is defined there and not here.
                            apiResult = ApiResult.ErrorResult(
                                909090, apiRepository.errorMessageFor(
                                    909090
                                ), null, apiRepository.genericErrorMessageFor(909090)
                            )
                        } else if (parsedDecryptedJson.isEmpty()) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty body",
                                "",
                                endPoint,
                                null
                            )
                            apiResult = ApiResult.ErrorResult(
                                909090, apiRepository.errorMessageFor(
                                    909090
                                ), null, apiRepository.genericErrorMessageFor(909090)
                            )
                        } else {
                            // Gson in lenient mode accepts some malformed JSON. A body it still
                            // cannot parse throws JsonSyntaxException, and the outer catch reports
                            // that as 9999 with the our_engineers_look_err text. The anonymous
                            // TypeToken subclass keeps the generic argument, so the nested payload
                            // is built as PaidDownpaymentResponse and not as a map.
                            val data: BaseResponseNew<PaidDownpaymentResponse> =
                                GsonBuilder().setLenient().create().fromJson(
                                    parsedDecryptedJson,
                                    object : TypeToken<BaseResponseNew<PaidDownpaymentResponse>>() {}.type
                                )
                            // A success carries the real HTTP status, for example 200, and not a
                            // made-up code.
                            apiResult = ApiResult.SuccessResult(
                                publicCertificateObject.code(),
                                data
                            )
                        }
                    } else {
                        // A 2xx reply with no body gets 909099, which is a different code from the
                        // empty-content 909090 cases above.
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", endPoint, null)
                        apiResult = ApiResult.ErrorResult(
                            909099, apiRepository.errorMessageFor(
                                909099
                            ), null, apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // Only 503 is handled specially, by reading server-supplied text from its
                    // error body. Every other non-2xx status uses the repository's canned messages
                    // for that status.
                    when(val errorCode = publicCertificateObject.code()) {
                        503 -> {
                            // Unlike the else arm below, the 503 path never calls
                            // DataLakeLogger.logScreenError, so 503 replies leave no screen-error
                            // log entry.
                            if (publicCertificateObject.errorBody() != null) {
                                try {
                                    // errorBody()?.string() consumes the response stream, so the
                                    // error body can be read only once and must not be read again
                                    // after this.
                                    val errorData: HttpErrorResponse =
                                        GsonBuilder().setLenient().create().fromJson(
                                            publicCertificateObject.errorBody()?.string(), HttpErrorResponse::class.java
                                        )
                                    // statusDes fills the message slot and statusMsg fills the
                                    // last slot. This mirrors the errorMessageFor and
                                    // genericErrorMessageFor pair used in the fallbacks.
                                    apiResult = ApiResult.ErrorResult(
                                        errorCode,
                                        errorData.statusDes,
                                        null,
                                        errorData.statusMsg
                                    )
                                } catch (e: Exception) {
                                    // If the 503 body is not valid HttpErrorResponse JSON, this
                                    // inner catch keeps the result at code 503 with canned
                                    // messages. Without it, the outer catch would replace the
                                    // result with 9999.
                                    e.printStackTrace()
                                    apiResult = ApiResult.ErrorResult(
                                        errorCode, apiRepository.errorMessageFor(
                                            errorCode
                                        ), null, apiRepository.genericErrorMessageFor(errorCode)
                                    )
                                }
                            } else {
                                // A 503 that has no error body falls back to the canned messages
                                // for 503.
                                apiResult = ApiResult.ErrorResult(
                                    errorCode, apiRepository.errorMessageFor(
                                        errorCode
                                    ), null, apiRepository.genericErrorMessageFor(errorCode)
                                )
                            }
                        }
                        else -> {
                            // For a 404, this logs "404 - " plus errorMessageFor(404) and then
                            // returns an ErrorResult with code 404.
                            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "$errorCode - ${apiRepository.errorMessageFor(errorCode)}", "", endPoint, null)
                            apiResult = ApiResult.ErrorResult(
                                errorCode, apiRepository.errorMessageFor(
                                    errorCode
                                ), null, apiRepository.genericErrorMessageFor(errorCode)
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                // This clause must stay before catch (e: Exception), because CancellationException
                // is an Exception subclass. If it moved below, a cancellation would be logged and
                // turned into an error result instead of being rethrown.
                throw e
            } catch (e: Exception) {
                // This clause is reached by failed casts, network failures, decryption errors and
                // Gson errors. A CancellationException never gets here, because the clause above
                // rethrows it first.
                e.printStackTrace()
                AppLogger.logDebug(null, "inside exception")
                // Exceptions go to DataLakeLogger unless the path contains either data-lake send
                // path. Because the test uses contains, any longer path that includes one of those
                // strings is also skipped.
                if (!(endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)))
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                // Only an IOException, such as a timeout or an unknown host, gets
                // network_default_err. Every other exception, including ClassCastException and
                // Gson errors, gets our_engineers_look_err. Both results use code 9999 and the
                // same looks_like_prb text.
                apiResult = if (e is IOException) {
                    ApiResult.ErrorResult(
                        9999, AppContextHolder.getContext().getString(
                            R.string.network_default_err
                        ), null, AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.ErrorResult(
                        9999, AppContextHolder.getContext().getString(
                            R.string.our_engineers_look_err
                        ), null, AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
        // These three lookups share one handler: the request is a String and nothing is encrypted
        // or decrypted.
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API,
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS -> {
            try {
                // Here baseRequest must be a String. A BaseRequest passed by mistake fails the
                // cast and becomes a 9999 result through the catch below.
                val getLocationRes = apiRepository.apiService.fetchExternal(
                    it,
                    baseRequest as String
                )
                // The body goes straight to Gson. Unlike the encrypted arms, nothing checks for
                // "{}" or empty content first, so no 909090 result can come from this arm.
                val eligibilityCheckLocBaseResponseData = getLocationRes.body()
                if (getLocationRes.isSuccessful) {
                    if (eligibilityCheckLocBaseResponseData != null) {
                        // This uses the same lenient Gson and TypeToken as the encrypted arms, so
                        // a body that does not parse ends in the catch as 9999.
                        val data: BaseResponseNew<PaidDownpaymentResponse> = GsonBuilder().setLenient()
                            .create().fromJson(
                                eligibilityCheckLocBaseResponseData,
                                object : TypeToken<BaseResponseNew<PaidDownpaymentResponse>>() {}.type
                            )
                        AppLogger.logDebug(null, "data === before return $data")
                        apiResult = ApiResult.SuccessResult(getLocationRes.code(), data)
                    } else {
                        // As in the encrypted arms, a successful reply without a body maps to
                        // 909099.
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", endPoint, null)
                        apiResult = ApiResult.ErrorResult(
                            909099, apiRepository.errorMessageFor(
                                909099
                            ), null, apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // In this arm every non-2xx status, 503 included, is logged and mapped to
                    // canned messages. The error body is never parsed.
                    val errorCode = getLocationRes.code()
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "$errorCode - ${apiRepository.errorMessageFor(errorCode)}", "", endPoint, null)
                    apiResult = ApiResult.ErrorResult(
                        errorCode, apiRepository.errorMessageFor(
                            errorCode
                        ), null, apiRepository.genericErrorMessageFor(errorCode)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                if (!(endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)))
                    // The same data-lake exclusion applies here. The debug line that follows has
                    // no effect on the result.
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                AppLogger.logDebug(null, "inside exception")
                // The split is the same as in the other arms: IOException gives the network
                // message, and anything else gives the generic one, both with code 9999.
                apiResult = if (e is IOException) {
                    ApiResult.ErrorResult(
                        9999, AppContextHolder.getContext().getString(
                            R.string.network_default_err
                        ), null, AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.ErrorResult(
                        9999, AppContextHolder.getContext().getString(
                            R.string.our_engineers_look_err
                        ), null, AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
        // The handling matches the lookup arm above, but the call goes through fetchCityState
        // instead of fetchExternal.
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                // baseRequest must again be a String, and a wrong type ends as a 9999 result.
                val getLocationRes = apiRepository.apiService.fetchCityState(
                    it,
                    baseRequest as String
                )
                val eligibilityCheckLocBaseResponseData = getLocationRes.body()
                if (getLocationRes.isSuccessful) {
                    if (eligibilityCheckLocBaseResponseData != null) {
                        val data: BaseResponseNew<PaidDownpaymentResponse> = GsonBuilder().setLenient()
                            .create().fromJson(
                                eligibilityCheckLocBaseResponseData,
                                object : TypeToken<BaseResponseNew<PaidDownpaymentResponse>>() {}.type
                            )
                        AppLogger.logDebug(null, "data === before return $data")
                        // The real HTTP status is passed through on success.
                        apiResult = ApiResult.SuccessResult(getLocationRes.code(), data)
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", endPoint, null)
                        apiResult = ApiResult.ErrorResult(
                            909099, apiRepository.errorMessageFor(
                                909099
                            ), null, apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // As in the lookup arm, a 503 here gets no special error-body parsing.
                    val errorCode = getLocationRes.code()
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "$errorCode - ${apiRepository.errorMessageFor(errorCode)}", "", endPoint, null)
                    apiResult = ApiResult.ErrorResult(
                        errorCode, apiRepository.errorMessageFor(
                            errorCode
                        ), null, apiRepository.genericErrorMessageFor(errorCode)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                if (!(endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)))
                    // Data-lake paths are excluded from exception logging here as well.
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                AppLogger.logDebug(null, "inside exception")
                apiResult = if (e is IOException) {
                    ApiResult.ErrorResult(
                        9999, AppContextHolder.getContext().getString(
                            R.string.network_default_err
                        ), null, AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.ErrorResult(
                        9999, AppContextHolder.getContext().getString(
                            R.string.our_engineers_look_err
                        ), null, AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
        else -> {
            // A new random challenge is made for each call. It is created outside the try, so if
            // randomString throws, the exception leaves callApi without logging and without
            // emitting a result.
            val apiChallenge = CryptoHelper.randomString()
            try {
                val encryptedRequest = baseRequest as BaseRequest
                // The challenge is the AES key for this request body. As in the certificate arm,
                // the caller's BaseRequest has its data replaced in place.
                encryptedRequest.data = CryptoHelper.encryptAes(
                    encryptedRequest.data, apiChallenge
                )
                val isEncrypted = true
                // The challenge is sent RSA-wrapped as the third argument, and the same challenge
                // is later passed to decryptPrefixedIv for the reply. This ties the request and
                // the response of one call to one key.
                val eligibility_check_object = apiRepository.apiService.postEncrypted(
                    it,
                    encryptedRequest,
                    AesCipher.encryptKeyWithRsa(apiChallenge)
                )
                val eligibilityCheckBaseResponseData = eligibility_check_object.body()
                // The status code is read once here and reused by both the 503 arm and the else
                // arm below.
                val outerErrorCode = eligibility_check_object.code()
                if (eligibility_check_object.isSuccessful) {
                    if (eligibilityCheckBaseResponseData != null) {
                        val parsedDecryptedJson = if (isEncrypted) {
                            when {
                                // If this path equals the certificate path, AesCipher.decrypt with
                                // a null key is used instead of the challenge.
                                endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath -> {
                                    AesCipher.decrypt(eligibilityCheckBaseResponseData.response, null)
                                }
                                else -> {
                                    // If a reply cannot be decrypted with this call's challenge,
                                    // the resulting exception is turned into a 9999 result by the
                                    // catch below.
                                    AesCipher.decryptPrefixedIv(
                                        data = eligibilityCheckBaseResponseData.response,
                                        nk = apiChallenge
                                    )
                                }
                            }
                        } else {
                            eligibilityCheckBaseResponseData.response
                        }
                        AppLogger.logDebug(null, "data === $parsedDecryptedJson")
                        // The "{}" and empty checks here mirror the certificate arm, including the
                        // whitespace case that reaches Gson.
                        if (parsedDecryptedJson == "{}") {
                            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty {} body", "", endPoint, null)
                            apiResult = ApiResult.ErrorResult(
                                909090, apiRepository.errorMessageFor(
                                    909090
                                ), null, apiRepository.genericErrorMessageFor(909090)
                            )
                        } else if (parsedDecryptedJson.isEmpty()) {
                            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty body", "", endPoint, null)
                            apiResult = ApiResult.ErrorResult(
                                909090, apiRepository.errorMessageFor(
                                    909090
                                ), null, apiRepository.genericErrorMessageFor(909090)
                            )
                        } else {
                            val data: BaseResponseNew<PaidDownpaymentResponse> =
                                GsonBuilder().setLenient().create().fromJson(
                                    parsedDecryptedJson,
                                    object : TypeToken<BaseResponseNew<PaidDownpaymentResponse>>() {}.type
                                )
                            // The HTTP status is read again from the response, which is the same
                            // value already held in outerErrorCode.
                            apiResult = ApiResult.SuccessResult(
                                eligibility_check_object.code(),
                                data
                            )
                        }
                    } else {
                        // A successful reply with no body gets 909099 here too.
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", endPoint, null)
                        apiResult = ApiResult.ErrorResult(
                            909099, apiRepository.errorMessageFor(
                                909099
                            ), null, apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // The 503 handling mirrors the certificate arm, using the status captured in
                    // outerErrorCode.
                    when (outerErrorCode) {
                        503 -> {
                            if (eligibility_check_object.errorBody() != null) {
                                try {
                                    val errorData: HttpErrorResponse =
                                        GsonBuilder().setLenient().create().fromJson(
                                            eligibility_check_object.errorBody()?.string(), HttpErrorResponse::class.java
                                        )
                                    apiResult = ApiResult.ErrorResult(
                                        outerErrorCode,
                                        errorData.statusDes,
                                        null,
                                        errorData.statusMsg
                                    )
                                } catch (e: Exception) {
                                    // A 503 body that cannot be parsed keeps code 503 instead of
                                    // becoming 9999.
                                    e.printStackTrace()
                                    apiResult = ApiResult.ErrorResult(
                                        outerErrorCode, apiRepository.errorMessageFor(
                                            outerErrorCode
                                        ), null, apiRepository.genericErrorMessageFor(outerErrorCode)
                                    )
                                }
                            } else {
                                apiResult = ApiResult.ErrorResult(
                                    outerErrorCode, apiRepository.errorMessageFor(
                                        outerErrorCode
                                    ), null, apiRepository.genericErrorMessageFor(outerErrorCode)
                                )
                            }
                        }
                        else -> {
                            // Every status other than 503 is logged with its canned message before
                            // the ErrorResult is built.
                            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "$outerErrorCode - ${apiRepository.errorMessageFor(outerErrorCode)}", "", endPoint, null)
                            apiResult = ApiResult.ErrorResult(
                                outerErrorCode, apiRepository.errorMessageFor(
                                    outerErrorCode
                                ), null, apiRepository.genericErrorMessageFor(outerErrorCode)
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                // As in the certificate branch, this clause must precede the general Exception
                // clause for cancellations to skip logging and be rethrown.
                throw e
            } catch (e: Exception) {
                // As in the other arms, failed casts, network failures, decryption errors and
                // parse errors all arrive here.
                e.printStackTrace()
                AppLogger.logDebug(null, "inside exception")
                if (!(endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)))
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                // IOException gives the network message, and any other exception gives the generic
                // one, both with code 9999.
                apiResult = if (e is IOException) {
                    ApiResult.ErrorResult(
                        9999, AppContextHolder.getContext().getString(
                            R.string.network_default_err
                        ), null, AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.ErrorResult(
                        9999, AppContextHolder.getContext().getString(
                            R.string.our_engineers_look_err
                        ), null, AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
    }
    // This is the only emit, and every path that finishes normally reaches it exactly once. A
    // rethrown CancellationException skips it, so a cancelled call sends nothing to the collector.
    emit(apiResult)
}

/*
 * Runs one API call chosen by an ApiEndpoint and emits a single ApiResult holding a
 * BaseResponseNew<BSBankDetails> into the collecting flow. The lookup endpoints send a String and
 * parse the JSON body directly. GET_PUBLIC_CERTIFICATE encrypts the request with AesCipher and no
 * key. Every other endpoint encrypts its BaseRequest under a fresh random key, sends that key
 * RSA-wrapped, and decrypts the reply with it. Non-success HTTP codes, null or empty bodies and
 * thrown exceptions all become ErrorResult values, and many of these paths are also reported
 * through DataLakeLogger; only coroutine cancellation leaves as an exception.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * data must fit the branch: a String for the four lookup endpoints and a BaseRequest for all
 * others. A null or wrongly typed value makes the cast throw before any request is sent, and the
 * catch below turns that into an ErrorResult with code 9999 and the our_engineers_look_err text.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<BSBankDetails>>>.fetchBankStatement(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    data: Any?,
) {
    val endPoint = apiEndpoint.endPath
    // The try and the when are both expressions: each branch ends in a SuccessResult or
    // ErrorResult value that becomes result, so every path except a rethrown cancellation yields
    // one value for the emit at the end.
    val result: ApiResult<BaseResponseNew<BSBankDetails>> = try {
        when (apiEndpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                val jsonStrindata = data as String
                // The body arrives as an untyped JsonElement and is mapped to BaseResponseNew
                // below with a lenient Gson built on the spot.
                val pincodeApiResponse: Response<JsonElement> = apiRepository.apiService.fetchCityState(apiEndpoint, jsonStrindata)
                if (pincodeApiResponse.isSuccessful) {
                    val jsonData = pincodeApiResponse.body()

                    if (jsonData != null) {
                        val gson = GsonBuilder().setLenient().create()
                        val json = gson.fromJson<BaseResponseNew<BSBankDetails>>(jsonData, object : TypeToken<BaseResponseNew<BSBankDetails?>?>() {}.type)
                        AppLogger.logDebug("data === before return ${json}")
                        // The success carries the real HTTP code of the response, for example 200
                        // or 201, not a fixed value.
                        SuccessResult(pincodeApiResponse.code(), json)
                    } else {
                        // A successful response with a null body still becomes an error, with code
                        // 909099, and is logged with the endpoint path.
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(),"909099 - Received null body", "", endPoint, null)
                        ErrorResult(909099, apiRepository.errorMessageFor(909099), message = apiRepository.genericErrorMessageFor(909099))
                    }
                } else {
                    // Any non-success code is passed through as the error code; for example, 404
                    // is logged as "404 - " plus errorMessageFor(404), and the ErrorResult takes
                    // both of its texts from the repository lookups for 404.
                    val statusCode = pincodeApiResponse.code()
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(),"$statusCode - ${apiRepository.errorMessageFor(statusCode)}", "", endPoint, null)
                    ErrorResult(statusCode, apiRepository.errorMessageFor(statusCode), message = apiRepository.genericErrorMessageFor(statusCode))
                }
            }

            // Same handling as the city and state lookup, except the request goes through
            // fetchExternal instead of fetchCityState.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API-> {
                var jsonStrindata = data as String
                val ifscApiResponse: Response<JsonElement> = apiRepository.apiService.fetchExternal(apiEndpoint, jsonStrindata)
                if (ifscApiResponse.isSuccessful) {
                    val jsonData = ifscApiResponse.body()

                    if (jsonData != null) {
                        val gson = GsonBuilder().setLenient().create()
                        val json = gson.fromJson<BaseResponseNew<BSBankDetails>>(jsonData, object : TypeToken<BaseResponseNew<BSBankDetails>?>() {}.type)
                        AppLogger.logDebug("data === before return $json")
                        SuccessResult(ifscApiResponse.code(), json)
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(),"909099 - Received null body", "",endPoint, null)
                        ErrorResult(909099,apiRepository.errorMessageFor(909099),message = apiRepository.genericErrorMessageFor(909099))
                    }
                } else {
                    val statusCode = ifscApiResponse.code()
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "$statusCode - ${apiRepository.errorMessageFor(statusCode)}", "",endPoint, null)
                    ErrorResult(statusCode, apiRepository.errorMessageFor(statusCode),message = apiRepository.genericErrorMessageFor(statusCode))
                }
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                val baseRequest = data as BaseRequest
                // Overwrites the caller's BaseRequest.data with its ciphertext, so passing the
                // same object in again would encrypt text that is already encrypted. This endpoint
                // uses a null key and also passes null as the third argument of postEncrypted.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)

                // Calling API Endpoint
                val response = apiRepository.apiService.postEncrypted(apiEndpoint, baseRequest, null)

                if (response.isSuccessful) {
                    val encryptedResponse = response.body()

                    if (encryptedResponse != null) {
                        encryptedResponse.let {

                            val dcrypData = if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(it.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(it.response, null)
                            }

                            AppLogger.logDebug("data === $dcrypData")

                            // "{}" is checked before the empty string. Both give error code 909090
                            // with different log texts, so only plaintext that is neither empty
                            // nor "{}" reaches the parser.
                            if (dcrypData == "{}") {
                                DataLakeLogger.logScreenError(AppContextHolder.getContext(),"909090 - Received Empty {} body", "",endPoint, null)
                                ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else if (dcrypData.isEmpty()) {
                                DataLakeLogger.logScreenError(AppContextHolder.getContext(),"909090 - Received Empty body", "",endPoint, null)
                                ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else {
                                // Parsing works on the decrypted text, not the raw body. Malformed
                                // plaintext throws here, and the outer catch handles it as a
                                // non-IO error with code 9999.
                                val gson = GsonBuilder().setLenient().create()
                                val json = gson.fromJson<BaseResponseNew<BSBankDetails>>(dcrypData, object : TypeToken<BaseResponseNew<BSBankDetails?>?>() {}.type)
                                SuccessResult(response.code(), json)
                            }
                        }
                    } else {
                        // The encrypted body itself was null, which gets the same 909099 handling
                        // as in the lookup branches.
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(),"909099 - Received null body", "",endPoint, null)
                        ErrorResult(
                            909099,
                            apiRepository.errorMessageFor(909099),message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    val statusCode = response.code()
                    // Only a 503 reads the error body. If the body parses as HttpErrorResponse,
                    // its statusDes and statusMsg become the error texts; a missing body or a
                    // parse failure falls back to the repository texts. None of the 503 outcomes
                    // calls DataLakeLogger.
                    if (statusCode == 503) {
                        val error = response.errorBody()
                        if (error == null) {
                            ErrorResult(statusCode, apiRepository.errorMessageFor(statusCode),message = apiRepository.genericErrorMessageFor(statusCode))
                        } else {
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                // error.string() consumes the response body stream, so the error
                                // body can be read only once.
                                val parsedResponse = gson.fromJson(error.string(), HttpErrorResponse::class.java)

                                ErrorResult(statusCode, parsedResponse.statusDes,message = parsedResponse.statusMsg)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ErrorResult(statusCode, apiRepository.errorMessageFor(statusCode),message = apiRepository.genericErrorMessageFor(statusCode))
                            }
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(),"$statusCode - ${apiRepository.errorMessageFor(statusCode)}", "",endPoint, null)
                        ErrorResult(statusCode, apiRepository.errorMessageFor(statusCode),message = apiRepository.genericErrorMessageFor(statusCode))
                    }
                }
            }

            else -> {
                // A new key is made on every call and kept in this local, because the same value
                // later decrypts the reply through decryptPrefixedIv.
                val randomStringKey = CryptoHelper.randomString()

                // Encrypt data with the generated key
                val baseRequest = data as BaseRequest
                // As in the certificate branch, the caller's BaseRequest is changed in place.
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, randomStringKey)

                // Encrypt the key with RSA
                val encryptedKey = AesCipher.encryptKeyWithRsa(randomStringKey)

                // Calling API Endpoint
                val response = apiRepository.apiService.postEncrypted(apiEndpoint, baseRequest, encryptedKey)
                if (response.isSuccessful) {
                    val encryptedResponse = response.body()

                    if (encryptedResponse != null) {
                        encryptedResponse.let {

                            // Decrypt API response
                            val dcrypData = if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(it.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(it.response, randomStringKey)
                            }

                            AppLogger.logDebug("data === $dcrypData")

                            // The same empty checks apply as in the certificate branch: "{}"
                            // first, then the empty string, each giving 909090.
                            if (dcrypData == "{}") {
                                DataLakeLogger.logScreenError(AppContextHolder.getContext(),"909090 - Received Empty {} body", "",endPoint, null)
                                ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else if (dcrypData.isEmpty()) {
                                DataLakeLogger.logScreenError(AppContextHolder.getContext(),"909090 - Received Empty body", "",endPoint, null)
                                ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else {
                                val gson = GsonBuilder().setLenient().create()
                                val json = gson.fromJson<BaseResponseNew<BSBankDetails>>(dcrypData, object : TypeToken<BaseResponseNew<BSBankDetails>?>() {}.type)
                                SuccessResult(response.code(), json)
                            }
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909099 - Received null body", "",endPoint, null
                        )
                        ErrorResult(
                            909099,
                            apiRepository.errorMessageFor(909099),message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    val statusCode = response.code()
                    // The 503 handling matches the certificate branch, and every other non-success
                    // code is logged and passed through.
                    if (statusCode == 503) {
                        val error = response.errorBody()
                        if (error == null) {
                            ErrorResult(statusCode, apiRepository.errorMessageFor(statusCode),message = apiRepository.genericErrorMessageFor(statusCode))
                        } else {
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                val parsedResponse = gson.fromJson(error.string(), HttpErrorResponse::class.java)

                                ErrorResult(statusCode, parsedResponse.statusDes,message = parsedResponse.statusMsg)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ErrorResult(statusCode, apiRepository.errorMessageFor(statusCode),message = apiRepository.genericErrorMessageFor(statusCode))
                            }
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),"$statusCode - ${apiRepository.errorMessageFor(statusCode)}", "",
                            endPoint, null
                        )
                        ErrorResult(
                            statusCode,
                            apiRepository.errorMessageFor(statusCode),message = apiRepository.genericErrorMessageFor(statusCode)
                        )
                    }
                }


            }

        }
        } catch (e: Exception) {
        // Plain JSON lookups log after reporting
        val isJsonLookup = apiEndpoint == ApiEndpoint.FETCH_CITY_STATE ||
                apiEndpoint == ApiEndpoint.FETCH_IFSC_CODE_DETAILS ||
                apiEndpoint == ApiEndpoint.GOOGLE_PLACE_API ||
                apiEndpoint == ApiEndpoint.GOOGLE_GEOCODER_API

        // Coroutine cancellation arrives here as this JVM type. It is rethrown, so it never
        // becomes an error result and never reaches the emit below.
        if (e is CancellationException) {
            throw e
        } else {
            e.printStackTrace()
            if (!isJsonLookup) {
                AppLogger.logDebug("inside exception")
            }
            // Handle unexpected exceptions
            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                // Endpoints whose path contains either data-lake send path are not reported here.
                // The match is by substring, so any longer path that includes one of them is
                // skipped too.
                DataLakeLogger.logException(AppContextHolder.getContext(),e)
            }
            if (isJsonLookup) {
                AppLogger.logDebug("inside exception")
            }

            // The context is used only to load string resources for the error texts below.
            val context = AppContextHolder.getContext()

            // An IOException, which covers network failures such as timeouts, maps to
            // network_default_err. Every other exception, including a failed cast or a Gson parse
            // error, maps to our_engineers_look_err. Both cases use code 9999 and the
            // looks_like_prb message.
            when (e) {
                is IOException -> {
                    ErrorResult(
                        9999,context.getString(R.string.network_default_err),message = context.getString(R.string.looks_like_prb),
                    )
                }
                else -> {
                    ErrorResult(
                        9999,context.getString(R.string.our_engineers_look_err),message = context.getString(R.string.looks_like_prb),
                    )
                }
            }
        }
    }
    // This runs once per call after the try and catch. A rethrown cancellation skips it, so the
    // collector then receives nothing from this call.
    emit(result)
}

/*
 * Fetches one voucher-list response as a cold flow and turns every outcome into an ApiResult
 * instead of throwing. CoinsDetailsCall holds an endpoint, a repository and a request object.
 * Invoking it builds a flow that runs fetchCoinsData once, when collected, and emits its single
 * result. fetchCoinsData picks a path by endpoint. The city-state and external lookups send a
 * String request and parse the JSON body directly. The certificate endpoint and all other
 * endpoints encrypt a BaseRequest, post it, and pass the encrypted reply to encryptedResult to
 * decrypt and parse.
 */
package com.obdetra.android.enagagement.viewmodels

import androidx.lifecycle.ViewModel
import app.context.AppContextHolder
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Holds no state of its own and serves only as the outer class of CoinsDetailsCall, which is
 * nested rather than inner, so it keeps no reference to a view model instance.
 */
class CoinsDetailsViewModel : ViewModel() {

    /**
     * The type of request must match the endpoint: a String for the four lookup endpoints and a
     * BaseRequest for all the rest. A wrong type fails its cast inside the try and comes back as a
     * 9999 error. On the encrypted paths the caller's BaseRequest is changed in place, and its
     * data field holds ciphertext after a call.
     */
    class CoinsDetailsCall(val fetchBaseDetails: ApiEndpoint, private var repository: ApiRepository, private  var request: Any?) {
        /**
         * Nothing reaches the network until the flow is collected. Each collection runs
         * fetchCoinsData again against the same request object and emits exactly one ApiResult.
         */
        operator fun invoke(): Flow<ApiResult<BaseResponseNew<VoucherList>>> {
            return flow {
                emit(fetchCoinsData(fetchBaseDetails, repository))
            }
        }

        /**
         * Uses its own endpoint and repository parameters, which shadow the fields; invoke passes
         * the field values. The plain branches store their outcome in responseIs, while the
         * certificate, default and exception paths return straight away.
         */
        private suspend fun fetchCoinsData(
            endpoint: ApiEndpoint,
            repository: ApiRepository
        ): ApiResult<BaseResponseNew<VoucherList>> {
            // Every non-exception path of the two plain branches assigns this, and every other
            // path returns earlier, so the final non-null assertion only sees a set value.
            var responseIs: ApiResult<BaseResponseNew<VoucherList>>? = null
            // Kept as Any? so the body can be null-checked before it is cast to JsonElement.
            var datas: Any? = null
            when (endpoint) {
                // City-state lookup: request is used as the URL string passed with the endpoint to
                // fetchCityState.
                ApiEndpoint.FETCH_CITY_STATE,
                -> {
                    val endPoint = endpoint.endPath
                    try {
                            // A request that is not a String throws ClassCastException here, and
                            // the catch below turns it into code 9999 with the
                            // our_engineers_look_err text.
                            val url  = request as String
                            val response =
                                repository.apiService
                                    .fetchCityState(endpoint, url)

                            // Covers only 2xx statuses. Any other status goes to the else branch
                            // and is logged with its code.
                            if (response.isSuccessful) {
                                datas = response.body()
                                if (datas != null) {
                                    // Assumes fetchCityState's body is a JsonElement. Any other
                                    // body type throws here and ends in the generic 9999 error.
                                    val jsonData: JsonElement = datas as JsonElement
                                    // The anonymous TypeToken subclass keeps the full generic
                                    // type, so Gson builds a BaseResponseNew holding a VoucherList
                                    // rather than untyped maps.
                                    val listType = object : TypeToken<BaseResponseNew<VoucherList>>() {}.type
                                    val gson = GsonBuilder().setLenient().create()
                                    // May be null when the JSON element is a JSON null. The result
                                    // is still a SuccessResult carrying null data.
                                    val data: BaseResponseNew<VoucherList>? = gson.fromJson(jsonData, listType)
                                    AppLogger.logDebug("data === before return $data")
                                    // The success carries the real HTTP status, for example 200 or
                                    // 201.
                                    responseIs = ApiResult.SuccessResult(response.code(), data)
                                } else {
                                    // A 2xx reply with no body, such as a 204, is logged under the
                                    // endpoint path and reported with the fixed code 909099.
                                    DataLakeLogger.logScreenError(
                                        context = AppContextHolder.appContext(),
                                        customError = "909099" + " - " + "Received null body",
                                        packageId = "",
                                        activityFlowName = endPoint, exception = null
                                    )
                                    responseIs = ApiResult.ErrorResult(
                                        code = 909099,
                                        description = repository.errorMessageFor(909099),
                                        message = repository.genericErrorMessageFor(909099)
                                    )
                                }
                            } else {
                                // For example, a 404 is logged as "404 - " followed by the
                                // repository's text for 404 and returned with code 404. Both texts
                                // come from the repository by status code.
                                DataLakeLogger.logScreenError(
                                    context = AppContextHolder.appContext(),
                                    customError = response.code().toString() + " - " + repository.errorMessageFor(response.code()),
                                    packageId = "",
                                    activityFlowName = endPoint, exception = null
                                )
                                responseIs = ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            }
                    } catch (e: Exception) {
                        // Any exception from the request, the casts or the parsing lands here,
                        // including a non-String request.
                        e.printStackTrace()
                        // Exceptions are passed to DataLakeLogger.logException unless the endpoint
                        // path contains either data-lake send path. This branch's endpoint is
                        // always FETCH_CITY_STATE.
                        if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.contains(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                            )
                        ) DataLakeLogger.logException(AppContextHolder.appContext(), e)
                        AppLogger.logDebug("inside exception")

                        // Both results use code 9999 and the looks_like_prb message. An
                        // IOException, such as a timeout or lost connection, gets
                        // network_default_err as its description. Anything else, such as a parse
                        // or cast failure, gets our_engineers_look_err.
                        return if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.appContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.appContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.appContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.appContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
                // Same handling as the city-state branch, but the call goes through fetchExternal.
                // The request string is passed with whichever of the three endpoints matched.
                ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                ApiEndpoint.GOOGLE_PLACE_API,
                ApiEndpoint.GOOGLE_GEOCODER_API,
                -> {
                    val endPoint = endpoint.endPath
                    try {
                        val url  = request as String
                        val response =
                            repository.apiService
                                .fetchExternal(endpoint, url)

                        if (response.isSuccessful) {
                            datas = response.body()
                            // A successful reply with a null body is reported as 909099 rather
                            // than as a success.
                            if (datas != null) {
                                val jsonData: JsonElement = datas as JsonElement
                                val listType = object : TypeToken<BaseResponseNew<VoucherList>>() {}.type
                                val gson = GsonBuilder().setLenient().create()
                                val data: BaseResponseNew<VoucherList>? = gson.fromJson(jsonData, listType)
                                AppLogger.logDebug("data === before return $data")
                                responseIs = ApiResult.SuccessResult(response.code(), data)
                            } else {
                                DataLakeLogger.logScreenError(
                                    context = AppContextHolder.appContext(),
                                    customError = "909099" + " - " + "Received null body",
                                    packageId = "",
                                    activityFlowName = endPoint, exception = null
                                )
                                responseIs = ApiResult.ErrorResult(
                                    code = 909099,
                                    description = repository.errorMessageFor(909099),
                                    message = repository.genericErrorMessageFor(909099)
                                )
                            }
                        } else {
                            // A non-2xx reply is logged with its status code and the repository's
                            // text before the ErrorResult is built.
                            DataLakeLogger.logScreenError(
                                context = AppContextHolder.appContext(),
                                customError = response.code().toString() + " - " + repository.errorMessageFor(
                                    response.code()
                                ),
                                packageId = "",
                                activityFlowName = endPoint, exception = null
                            )
                            responseIs = ApiResult.ErrorResult(
                                code = response.code(),
                                description = repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Here the endpoint varies among three values, and any path containing a
                        // data-lake send path is not passed to logException.
                        if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.contains(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                            )
                        ) DataLakeLogger.logException(AppContextHolder.appContext(), e)
                        AppLogger.logDebug("inside exception")

                        // Same mapping as the city-state branch: code 9999, with the description
                        // chosen by whether the exception is an IOException.
                        return if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.appContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.appContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.appContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.appContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
                // Encrypts with AesCipher.encrypt using a null second argument and posts with a
                // null third argument. encryptedResult later spots this endpoint by exact path
                // match and decrypts with AesCipher.decrypt, again passing null.
                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                    val endPoint = endpoint.endPath
                    try {
                        val requestBaseResponse: BaseRequest = request as BaseRequest
                        // Overwrites the caller's BaseRequest data with the encrypted text before
                        // sending.
                        requestBaseResponse.data = AesCipher.encrypt(requestBaseResponse.data, null)
                        val response =
                            repository.apiService
                                .postEncrypted(endpoint, requestBaseResponse, null)

                        return encryptedResult(
                            response,
                            endPoint,
                            null,
                            object : TypeToken<BaseResponseNew<VoucherList>>() {}.type,
                            isEncrypted = true
                        )
                    } catch (e: CancellationException) {
                        // A cancelled call ends the coroutine
                        throw e
                    } catch (e: Exception) {
                        // Reaches here for casts, encryption, network and parse failures.
                        // Cancellation has already been rethrown above.
                        e.printStackTrace()
                        AppLogger.logDebug("inside exception")
                        if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.contains(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                            )
                        ) DataLakeLogger.logException(AppContextHolder.appContext(), e)

                        // Maps IOException to network_default_err and anything else to
                        // our_engineers_look_err, both with code 9999 and the looks_like_prb
                        // message.
                        return if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.appContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.appContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.appContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.appContext()
                                    .getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                else -> {
                    // Default path for every endpoint not listed above. One random string encrypts
                    // the request data, and its encryptKeyWithRsa form goes to postEncrypted as
                    // the third argument. The same raw string then decrypts the reply in
                    // encryptedResult.
                    val cryptoHelper = CryptoHelper
                    // Created fresh on each call, before the try, so encryption and decryption
                    // within one call share the value. A different string at decryption would not
                    // match the reply.
                    val rawAesString = cryptoHelper.randomString()
                    val endPoint = endpoint.endPath


                    try {
                        val requestBaseResponse: BaseRequest = request as BaseRequest
                        // Replaces the caller's data field with the output of encryptAes, so the
                        // plaintext is not kept on the request afterwards.
                        requestBaseResponse.data =
                            cryptoHelper.encryptAes(
                                data = requestBaseResponse.data,
                                randomString = rawAesString
                            )

                        val response =
                            repository.apiService
                                .postEncrypted(endpoint, requestBaseResponse, AesCipher.encryptKeyWithRsa(rawAesString))
                        // Parse or decryption failures thrown inside encryptedResult propagate
                        // back into this try and become 9999 errors.
                        return encryptedResult(
                            response,
                            endPoint,
                            rawAesString,
                            object : TypeToken<BaseResponseNew<VoucherList>>() {}.type,
                            isEncrypted = true
                        )

                    } catch (e: CancellationException) {
                        // A cancelled call ends the coroutine
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.logDebug("inside exception")
                        if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.contains(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                            )
                        ) DataLakeLogger.logException(AppContextHolder.appContext(), e)

                        // Same IOException split as the other branches, written as a single
                        // expression.
                        return if (e is IOException) ApiResult.ErrorResult(
                            code = 9999,
                            description = AppContextHolder.appContext().getString(R.string.network_default_err),
                            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                        ) else ApiResult.ErrorResult(
                            code = 9999,
                            description = AppContextHolder.appContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            // Reached only from the two plain branches, whose success and error paths both assign
            // responseIs.
            return responseIs!!
        }

        /**
         * Turns an EncryptedResponse into an ApiResult. It decrypts the response field, rejects an
         * empty result, and parses the rest with Gson into the given type. Exceptions from
         * decryption or parsing are not caught here and reach the caller's catch.
         */
        private fun encryptedResult(
            response: Response<EncryptedResponse>,
            endPoint: String,
            randomString: String?,
            type: Type,
            isEncrypted: Boolean
        ): ApiResult<BaseResponseNew<VoucherList>> {
            if (response.isSuccessful) {
                val data1: EncryptedResponse? = response.body()

                if (data1 != null) {
                    var dataString = ""
                    // The key choice follows the endpoint path: the certificate path uses decrypt
                    // with null, and every other path uses decryptPrefixedIv with the random
                    // string from the request side.
                    dataString = if (isEncrypted) {
                        if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                            AesCipher.decrypt(data1.response, null)
                        else
                            AesCipher.decryptPrefixedIv(data1.response, randomString)
                    } else {
                        data1.response
                    }
                    AppLogger.logDebug("data === $dataString")
                    // Only the exact text "{}" matches here. Whitespace inside the braces would
                    // skip this check and parse into an object with unset fields.
                    if (dataString == "{}") {
                        DataLakeLogger.logScreenError(
                            context = AppContextHolder.appContext(),
                            customError = "909090" + " - " + "Received Empty {} body",
                            packageId = "",
                            activityFlowName = endPoint, exception = null
                        )
                        return ApiResult.ErrorResult(
                            code = 909090,
                            description = repository.errorMessageFor(909090),
                            message = repository.genericErrorMessageFor(909090)
                        )
                    } else if (dataString.isEmpty()) {
                        // An empty string also gets 909090 and differs from the "{}" case only in
                        // the logged text.
                        DataLakeLogger.logScreenError(
                            context = AppContextHolder.appContext(),
                            customError = "909090" + " - " + "Received Empty body",
                            packageId = "",
                            activityFlowName = endPoint, exception = null
                        )
                        return ApiResult.ErrorResult(
                            code = 909090,
                            description = repository.errorMessageFor(909090),
                            message = repository.genericErrorMessageFor(909090)
                        )
                    } else {
                        // Malformed JSON throws here, and fetchCoinsData turns the throw into a
                        // 9999 error with our_engineers_look_err.
                        val gson = GsonBuilder().setLenient().create()
                        val data: BaseResponseNew<VoucherList>? =
                            gson.fromJson(
                                dataString,
                                type
                            )
                        return ApiResult.SuccessResult(response.code(), data)
                    }
                } else {
                    // A 2xx reply without an EncryptedResponse body gets the same 909099 code as
                    // the plain branches.
                    DataLakeLogger.logScreenError(
                        context = AppContextHolder.appContext(),
                        customError = "909099" + " - " + "Received null body",
                        packageId = "",
                        activityFlowName = endPoint, exception = null
                    )
                    return ApiResult.ErrorResult(
                        code = 909099,
                        description = repository.errorMessageFor(909099),
                        message = repository.genericErrorMessageFor(909099)
                    )
                }
            } else {
                // A 503 does not go to DataLakeLogger. Instead, the error body is read for a
                // server-supplied description and message.
                return if (response.code() == 503) {
                    if (response.errorBody() != null) {
                        try {
                            val gson = GsonBuilder().setLenient().create()
                            // The error body can be read only once. An empty body makes fromJson
                            // return null, and the null fails the non-null HttpErrorResponse
                            // declaration, which the catch turns into the repository texts.
                            val err: HttpErrorResponse = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                            ApiResult.ErrorResult(
                                code = response.code(),
                                description = err.statusDes,
                                message = err.statusMsg
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ApiResult.ErrorResult(
                                code = response.code(),
                                description = repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        }
                    } else {
                        // A 503 with no error body falls back to the repository's texts for 503.
                        ApiResult.ErrorResult(
                            code = response.code(),
                            description = repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } else {
                    // For every other failing status, such as a 401, the code and repository text
                    // are logged under the endpoint path before the ErrorResult is returned.
                    DataLakeLogger.logScreenError(
                        context = AppContextHolder.appContext(),
                        customError = response.code()
                            .toString() + " - " + repository.errorMessageFor(response.code()),
                        packageId = "",
                        activityFlowName = endPoint, exception = null
                    )
                    ApiResult.ErrorResult(
                        code = response.code(),
                        description = repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )
                }
            }
        }
    }
}

package api

import app.network.ApiResponse
import app.network.CcApiRepository
import app.network.ErrorMessageProvider
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.enagagement.viewmodels.EMPTY_BODY
import com.obdetra.android.enagagement.viewmodels.NULL_BODY
import com.obdetra.android.models.responses.EncryptedResponse
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import network.ApiResult

/**
 * What the credit-card view models call: the card service's repository (ccApiRepository) and
 * the error texts.
 */
open class ApiProvider(val ccApiRepository: CcApiRepository) : ErrorMessageProvider() {

    /**
     * One encrypted card call, T being the whole answer (CcBaseResponse of the body type). The
     * request's data is sealed with a fresh key that goes along RSA-wrapped and opens the answer;
     * the answer's body is opened with requestKeyAes, the key the caller sealed its requestData with.
     */
    suspend inline fun <reified T> callApi(
        endPoints: ApiEndpoint,
        baseRequest: CcBaseRequest,
        requestKeyAes: String
    ): ApiResult<T> = sendCardRequest(endPoints, baseRequest, requestKeyAes, object : TypeToken<T>() {}.type)

    /**
     * The same call answered as an ApiResponse: ResponseWithCodeAndData, or FullApiResponse with
     * the error texts (message the error title, details the description).
     */
    suspend inline fun <reified T> callCCApi(
        endPoints: ApiEndpoint,
        baseRequest: CcBaseRequest,
        requestKeyAes: String
    ): ApiResponse<T> = when (val result = callApi<T>(endPoints, baseRequest, requestKeyAes)) {
        is ApiResult.SuccessResult -> ApiResponse.ResponseWithCodeAndData(result.code, result.data)
        is ApiResult.ErrorResult -> ApiResponse.FullApiResponse(result.code, result.description, details = result.message)
    }

    /**
     * A non-200 status or a missing body still gives SuccessResult with a null body. Failures give
     * ErrorResult: the HTTP code, 909099 for a missing or unreadable body, 909090 for an empty
     * answer, 9999 for an exception.
     */
    suspend fun <T> sendCardRequest(endpoint: ApiEndpoint, request: CcBaseRequest, bodyKey: String, type: Type): ApiResult<T> {
        fun failure(code: Int) = ApiResult.ErrorResult<T>(code, errorMessageFor(code), message = genericErrorMessageFor(code))
        val key = CryptoHelper.randomAlphanumeric()
        return try {
            request.data = CryptoHelper.encryptAes(request.data, key)
            val response = ccApiRepository.submitRequest(endpoint, request, AesCipher.encryptKeyWithRsa(key))
            if (!response.isSuccessful) return failure(response.code())
            val text = response.body()?.let { AesCipher.decryptPrefixedIv(it.response, key) } ?: return failure(NULL_BODY)
            if (text.isEmpty() || text == "{}") return failure(EMPTY_BODY)
            val gson = GsonBuilder().setLenient().create()
            val outer: CcBaseResponse<EncryptedResponse> =
                gson.fromJson(text, object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type)
            val answer = CcBaseResponse<Any>(outer.statusCode, outer.statusMsg, outer.statusDes)
            val sealedBody = outer.body
            if (sealedBody != null && outer.statusCode == 200) {
                val bodyType = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
                answer.body = try {
                    gson.fromJson<Any>(AesCipher.decryptPrefixedIv(sealedBody.response, bodyKey), bodyType)
                } catch (e: Exception) {
                    null
                } ?: return failure(NULL_BODY)
            }
            @Suppress("UNCHECKED_CAST")
            ApiResult.SuccessResult(response.code(), answer as T)
        } catch (e: IOException) {
            failure(9999)
        } catch (e: RuntimeException) {
            if (e is CancellationException) throw e
            failure(9999)
        }
    }
}

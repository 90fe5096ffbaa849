/*
 * Sends one request for an ApiEndpoint and emits exactly one ApiResult on the collector. callApi
 * chooses the path by endpoint. A few endpoints take a String and return plain JSON, which
 * parseJsonResponse reads. The rest take a BaseRequest whose data is AES-encrypted in place, go
 * through postEncrypted, and are decrypted and parsed by parseEncryptData. Both parsers turn HTTP
 * failures, null bodies and empty bodies into ErrorResult codes with repository messages, and
 * callApi turns any exception thrown on the way, parse errors included, into a 9999 error.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import org.json.JSONObject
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
 * data must be a String for the plain JSON endpoints and a BaseRequest for all others. A wrong
 * type throws ClassCastException, which the outer catch reports as 9999 with the engineers
 * message.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.callApi(endpoint: ApiEndpoint, repository: ApiRepository, data: Any?) {
  val endPath = endpoint.endPath
  val answerData: ApiResult<BaseResponseNew<JSONObject>> = try {
    when (endpoint) {
      ApiEndpoint.FETCH_CITY_STATE -> {
        val tt : Type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
        repository.apiService.fetchCityState(endpoint, data as String).parseJsonResponse(repository, endPath, tt)
      }
      ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
        val tt: Type = object : TypeToken<BaseResponseNew<JSONObject?>?>() {}.type
        repository.apiService.fetchExternal(endpoint, data as String).parseJsonResponse(repository, endPath, tt)
      }
      ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
        try {
          // The certificate call encrypts with a null key and sends no key. parseEncryptData spots
          // this endpoint by comparing endPath and decrypts its reply with null as well.
          val aesKey = null
          val req = data as BaseRequest
          // This overwrites data on the caller's request object, so sending the same request again
          // would encrypt already-encrypted data.
          req.data = AesCipher.encrypt(req.data, aesKey)
          repository.apiService.postEncrypted(endpoint, req, aesKey).parseEncryptData(repository, endPath, aesKey, true)
        } catch (e: CancellationException) {
          // A cancelled encrypted request is reported as a network error
          ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err), message = AppContextHolder.context.getString(
            R.string.looks_like_prb))
        }
      }

      else -> {
        // The key is created outside the inner try so that one key both encrypts this request and
        // decrypts its reply. Because a new key is made for each call, a reply can only be read
        // with its own request's key.
        val randomKey = CryptoHelper.randomAlphanumeric()
        try {
          val req = data as BaseRequest
          req.data = CryptoHelper.encryptAes(req.data, randomKey)
          // Only this RSA-wrapped copy is sent. The plain randomKey stays local and is passed to
          // parseEncryptData.
          val aesKey = AesCipher.encryptKeyWithRsa(randomKey)
          repository.apiService.postEncrypted(endpoint, req, aesKey).parseEncryptData(repository, endPath, randomKey, true)
        } catch (e: CancellationException) {
          // A cancelled encrypted request is reported as a network error
          ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err), message = AppContextHolder.context.getString(
            R.string.looks_like_prb))
        }
      }
    }
  } catch (e: Exception) {
    // Errors thrown by the parsers also land here, for example a Gson syntax error on a decrypted
    // body. The inner catches stop only CancellationException.
    e.printStackTrace()
    AppLogger.logDebug(message = "inside exception")
    // Failures of the data lake endpoints themselves are not reported
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
      DataLakeLogger.logException(AppContextHolder.context, e)
    }
    // An IOException gets the network message, and any other exception gets the engineers message.
    // Both use code 9999.
    if (e is IOException) ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err), message = AppContextHolder.context.getString(
      R.string.looks_like_prb)) else ApiResult.ErrorResult(9999,
      AppContextHolder.context.getString(R.string.our_engineers_look_err), message = AppContextHolder.context.getString(R.string.looks_like_prb))
  }
  // Every branch above yields a value, so the collector gets one emission per call.
  emit(answerData)
}

/**
 * The success path returns from inside the if, so the logging below runs only for non-2xx
 * responses.
 */
private fun Response<JsonElement>.parseJsonResponse(repository: ApiRepository, endPath: String, type: Type): ApiResult<BaseResponseNew<JSONObject>> {
  if (isSuccessful) {
    val responseBody = body()
    return if (responseBody != null) {
      val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(responseBody, type)
      AppLogger.logDebug(message = "data === before return $data")
      ApiResult.SuccessResult(code(), data)
    } else {
      DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", endPath, null)
      ApiResult.ErrorResult(909099, repository.errorMessageFor(909099),
        message = repository.genericErrorMessageFor(909099))
    }
  }

  DataLakeLogger.logScreenError(AppContextHolder.context, "${code()} - ${repository.errorMessageFor(code())}", "", endPath, null)
  return ApiResult.ErrorResult(code(), repository.errorMessageFor(code()), message = repository.genericErrorMessageFor(code()))
}

/**
 * Both callers pass isEncrypted = true, so the body is always decrypted before it is checked.
 */
private fun Response<EncryptedResponse>.parseEncryptData(repository: ApiRepository, endPath: String, randomKey: String?, isEncrypted: Boolean): ApiResult<BaseResponseNew<JSONObject>> {
  if (isSuccessful) {
    val responseBody = body()
    if (responseBody == null) {
      DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", endPath, null)
      return ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
    }
    val data = if (isEncrypted) {
      if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(responseBody.response, null) else AesCipher.decryptPrefixedIv(responseBody.response, randomKey)
    } else {
      responseBody.response
    }
    AppLogger.logDebug(message = "data === $data")
    // "{}" is checked before the empty string. Both give 909090, and only the logged text tells
    // the two cases apart.
    if (data == "{}") {
      DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty {} body", "", endPath, null)
      return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090),
        message = repository.genericErrorMessageFor(909090))
    }
    if (data.isEmpty()) {
      DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty body", "", endPath, null)
      return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090),
        message = repository.genericErrorMessageFor(909090))
    }
    val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
    // A malformed body throws here instead of returning an error. The caller's outer catch then
    // maps it to 9999.
    val response = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(data, type)
    return ApiResult.SuccessResult(code(), response)
  }

  // A 503 carries its own title and text in the error body and is not sent to the data lake. If
  // that body is missing or fails to parse, the repository messages for 503 are used.
  if (code() == 503) {
    val errorResponse = errorBody() ?: return ApiResult.ErrorResult(code(), repository.errorMessageFor(code()), message = repository.genericErrorMessageFor(code()))
    return try {
      // string() consumes the error body stream, so it is read only once.
      val httpErrorResponse: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(errorResponse.string(), HttpErrorResponse::class.java)
      ApiResult.ErrorResult(code(), httpErrorResponse.statusDes, message = httpErrorResponse.statusMsg)
    } catch (e: Exception) {
      e.printStackTrace()
      ApiResult.ErrorResult(code(), repository.errorMessageFor(code()), message = repository.genericErrorMessageFor(code()))
    }
  }
  // Every other non-2xx code, for example 401 or 500, is logged with its repository message before
  // it is returned.
  DataLakeLogger.logScreenError(AppContextHolder.context, "${code()} - ${repository.errorMessageFor(code())}", "", endPath, null)
  return ApiResult.ErrorResult(code(), repository.errorMessageFor(code()), message = repository.genericErrorMessageFor(code()))
}

/*
 * Runs one request for an ApiEndpoint and emits the outcome as an ApiResult that wraps a
 * BaseResponseNew envelope. run calls fetch, which chooses a transport by endpoint. The
 * city/state, IFSC, place and geocoder endpoints send a String request, and parseJsonCommon parses
 * their JSON reply. Every other endpoint sends a BaseRequest whose data is encrypted first, and
 * parseEncrypted decrypts and parses the reply. Caught failures end in ApiResult.Error, carrying
 * either the HTTP status or one of the fixed codes 909099, 909090 or 9999; caught exceptions go
 * through reportException before exceptionResult builds the texts.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.FibeCardsBody
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.security.CryptoHelper
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Holds the endpoint, repository and request for one call. The request must be a String for the
 * four plain endpoints and a BaseRequest for all others; a wrong type throws ClassCastException,
 * which fetch turns into a 9999 error with the our_engineers_look_err description.
 */
class FibeCardsApiCall(
  private val endpoint: ApiEndpoint,
  private val repository: ApiRepository,
  private val request: Any?
) {
  /**
   * Emits exactly one value per call, because fetch returns a result instead of throwing for every
   * failure it catches.
   */
  suspend fun run(
    collect: FlowCollector<ApiResult<BaseResponseNew<FibeCardsBody>>>
  ) {
    collect.emit(fetch())
  }

  private suspend fun fetch():
    ApiResult<BaseResponseNew<FibeCardsBody>> {
    // endPath is read once and serves as the log tag, as the input to reportException's filter and
    // as the switch for the decryption mode in parseEncrypted.
    val endPath = endpoint.endPath
    return when (endpoint) {
      ApiEndpoint.FETCH_CITY_STATE -> try {
        val response = repository.apiService.fetchCityState(endpoint, request as String)
        parseJson(response, object : TypeToken<BaseResponseNew<FibeCardsBody>>() {}.type, endPath)
      } catch (e: Exception) {
        plainExceptionResult(e, endPath)
      }

      ApiEndpoint.FETCH_IFSC_CODE_DETAILS -> try {
        val res = repository.apiService.fetchExternal(endpoint, request as String)
        parseJsonB(res, endPath)
      } catch (e: Exception) {
        plainExceptionResult(e, endPath)
      }

      // These two endpoints follow exactly the IFSC path: fetchExternal with a String request and
      // a JSON reply parsed into the envelope type.
      ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> try {
        val res = repository.apiService.fetchExternal(endpoint, request as String)
        parseJsonB(res, endPath)
      } catch (e: Exception) {
        plainExceptionResult(e, endPath)
      }

      ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
        // apply changes the caller's BaseRequest in place, replacing data with its encrypted form,
        // so passing the same object to a second call would encrypt data that is already
        // encrypted.
        val res = (request as BaseRequest).apply {
          data = AesCipher.encrypt(data, null)
        }
        // The certificate call passes null as the third argument and to parseEncrypted, because
        // parseEncrypted uses AesCipher.decrypt with no key for this endPath.
        val response = repository.apiService.postEncrypted(endpoint, res, null)
        parseEncrypted(response, endPath, true, null)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        encryptedExceptionResult(e, endPath)
      }

      else -> {
        // A new random key is made for each call. The same value encrypts the request data and
        // later decrypts the reply in parseEncrypted, so it must not change between those steps.
        val aesKey = CryptoHelper.randomString()
        try {
          val res = request as BaseRequest
          res.data = CryptoHelper.encryptAes(res.data, aesKey)
          // Only the RSA-wrapped key is passed to postEncrypted; the plain key stays local and is
          // handed to parseEncrypted for decryptPrefixedIv.
          val key = AesCipher.encryptKeyWithRsa(aesKey)
          val response = repository.apiService.postEncrypted(endpoint, res, key)
          parseEncrypted(response, endPath, true, aesKey)
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          encryptedExceptionResult(e, endPath)
        }
      }
    }
  }

  private fun plainExceptionResult(e: Exception, endPath: String):
    ApiResult<BaseResponseNew<FibeCardsBody>> {
    e.printStackTrace()
    reportException(e, endPath)
    AppLogger.logDebug(message = "inside exception")
    return exceptionResult(e)
  }

  /**
   * Does the same steps as plainExceptionResult with the debug log and the report swapped; the
   * returned result is identical.
   */
  private fun encryptedExceptionResult(e: Exception, endPath: String):
    ApiResult<BaseResponseNew<FibeCardsBody>> {
    e.printStackTrace()
    AppLogger.logDebug(message = "inside exception")
    reportException(e, endPath)
    return exceptionResult(e)
  }

  /**
   * Skips the DataLakeLogger report when endPath contains either data-lake send path, so failures
   * of those calls are not reported through that logger. Because contains is a substring test, any
   * endPath that has one of those paths inside it is skipped as well.
   */
  private fun reportException(e: Exception, endPath: String) {
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
      && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
      DataLakeLogger.logException(AppContextHolder.appContext(), e)
    }
  }

  /**
   * The code is 9999 and message is looks_like_prb in both branches; only description changes. For
   * example, a SocketTimeoutException is an IOException and gets network_default_err, while a
   * ClassCastException or a Gson JsonSyntaxException gets our_engineers_look_err.
   */
  private fun exceptionResult(e: Exception):
    ApiResult<BaseResponseNew<FibeCardsBody>> {
    val app = AppContextHolder.appContext()
    return when (e) {
      is IOException -> {
        val code = 9999
        val message = app.getString(R.string.network_default_err)
        val data = app.getString(R.string.looks_like_prb)
        ApiResult.Error(
          code = code,
          description = message,
          message = data
        )
      }
      else -> {
        val code = 9999
        val message = app.getString(R.string.our_engineers_look_err)
        val data = app.getString(R.string.looks_like_prb)
        ApiResult.Error(
          code = code,
          description = message,
          message = data
        )
      }
    }
  }

  /**
   * parseJson takes the caller's Type, while parseJsonB supplies the envelope TypeToken itself;
   * both delegate to parseJsonCommon.
   */
  private fun parseJson(
    response: Response<JsonElement>,
    type: Type, endPath: String
  ): ApiResult<BaseResponseNew<FibeCardsBody>> =
    parseJsonCommon(response, type, endPath)

  private fun parseJsonB(
    response: Response<JsonElement>,
    endPath: String
  ): ApiResult<BaseResponseNew<FibeCardsBody>> =
    parseJsonCommon(
      response, object : TypeToken<BaseResponseNew<FibeCardsBody>>() {}.type, endPath
    )

  /**
   * A 2xx reply with a body becomes Success carrying response.code(), and a 2xx reply without a
   * body becomes Error 909099. Any other status becomes Error with that status and the repository
   * texts. Unlike parseEncrypted, it logs every non-2xx status, 503 included, and never reads
   * errorBody.
   */
  private fun parseJsonCommon(
    response: Response<JsonElement>,
    type: Type,
    endPath: String
  ): ApiResult<BaseResponseNew<FibeCardsBody>> {

    val repo = repository

    if (response.isSuccessful()) {
      val body = response.body()
      if (body == null) {
        val errorCode = 909099
        DataLakeLogger.logScreenError(
          AppContextHolder.appContext(),
          "$errorCode - Received null body",
          "", endPath, null
        )
        val errorMsg = repo.genericErrorMessageFor(errorCode)
        val errorDes = repo.errorMessageFor(errorCode)
        return ApiResult.Error(
          code = errorCode,
          description = errorDes,
          message = errorMsg
        )
      } else {
        // The anonymous TypeToken keeps the generic envelope type at runtime; a raw class would
        // leave Gson building maps for the nested body.
        val data = GsonBuilder().setLenient().create()
          .fromJson<BaseResponseNew<FibeCardsBody>>(body, type)
        AppLogger.logDebug(message = "data === before return $data")
        return ApiResult.Success(
          code = response.code(),
          data = data
        )
      }
    } else {
      DataLakeLogger.logScreenError(
        AppContextHolder.appContext(),
        "${response.code()} - ${repo.errorMessageFor(response.code())}",
        "", endPath, null
      )
      return ApiResult.Error(
        code = response.code(),
        description = repo.errorMessageFor(response.code()),
        message = repo.genericErrorMessageFor(response.code())
      )
    }
  }

  /**
   * On a 2xx reply the checks run in this order: a null body gives 909099; decrypted text of
   * exactly {} gives 909090; empty text gives 909090 with a different log message; anything else
   * is parsed by Gson into the envelope.
   */
  private fun parseEncrypted(
    response: Response<EncryptedResponse>,
    endPath: String,
    encrypted: Boolean, key: String?
  ): ApiResult<BaseResponseNew<FibeCardsBody>> {
    val gson = GsonBuilder().setLenient().create()
    val repo = repository

    if (response.isSuccessful()) {
      val enc = response.body()
      if (enc != null) {
        // For the certificate path the reply is decrypted by AesCipher.decrypt with a null key;
        // any other path uses decryptPrefixedIv with the per-call key from fetch. A decryption
        // exception propagates to fetch's catch and becomes a 9999 result.
        val data = if (encrypted)
          if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
            AesCipher.decrypt(enc.response, null) else
            AesCipher.decryptPrefixedIv(enc.response, key) else enc.response
        AppLogger.logDebug(message = "data === $data")
        // Only the exact two-character text {} counts here; text such as "{ }" goes on to the Gson
        // branch.
        if (data == "{}") {
          val errorCode = 909090
          DataLakeLogger.logScreenError(
            AppContextHolder.appContext(),
            "$errorCode - Received Empty {} body",
            "", endPath, null
          )
          val errorMsg = repo.genericErrorMessageFor(errorCode)
          val errorDes = repo.errorMessageFor(errorCode)
          return ApiResult.Error(
            code = errorCode,
            description = errorDes,
            message = errorMsg
          )
        } else if (data.isEmpty()) {
          val errorCode = 909090
          DataLakeLogger.logScreenError(
            AppContextHolder.appContext(),
            "$errorCode - Received Empty body",
            "", endPath, null
          )
          val errorMsg = repo.genericErrorMessageFor(errorCode)
          val errorDes = repo.errorMessageFor(errorCode)
          return ApiResult.Error(
            code = errorCode,
            description = errorDes,
            message = errorMsg
          )
        } else {
          val type: Type = object : TypeToken<BaseResponseNew<FibeCardsBody>>() {}.type
          val decryptedResponse = gson
            .fromJson<BaseResponseNew<FibeCardsBody>>(data, type)
          return ApiResult.Success(
            code = response.code(),
            data = decryptedResponse
          )
        }
      } else {
        val errorCode = 909099
        DataLakeLogger.logScreenError(
          AppContextHolder.appContext(),
          "$errorCode - Received null body",
          "", endPath, null
        )
        val errorMsg = repo.genericErrorMessageFor(errorCode)
        val errorDes = repo.errorMessageFor(errorCode)
        return ApiResult.Error(
          code = errorCode,
          description = errorDes,
          message = errorMsg
        )
      }
    } else {
      // Every status except 503 is logged and answered from the repository texts. A 503 is not
      // logged, and if it has an error body, that body is read as HttpErrorResponse so the
      // server's statusDes and statusMsg are returned instead.
      if (response.code() != 503) {
        DataLakeLogger.logScreenError(
          AppContextHolder.appContext(),
          "${response.code()} - ${repo.errorMessageFor(response.code())}",
          "", endPath, null
        )
        return ApiResult.Error(
          code = response.code(),
          description = repo.errorMessageFor(response.code()),
          message = repo.genericErrorMessageFor(response.code())
        )
      } else if (response.errorBody() == null) {
        return ApiResult.Error(
          code = response.code(),
          description = repo.errorMessageFor(response.code()),
          message = repo.genericErrorMessageFor(response.code())
        )
      } else {
        return try {
          // errorBody().string() consumes the body, so it is read once. An empty body makes Gson
          // return null, which fails Kotlin's null check on the non-null variable; that and
          // malformed JSON both fall back to the repository texts in the catch.
          val httpErrorResponse: HttpErrorResponse = GsonBuilder().setLenient()
            .create()
            .fromJson(
              response.errorBody()?.string(),
              HttpErrorResponse::class.java
            )
          ApiResult.Error(
            code = response.code(),
            description = httpErrorResponse.statusDes,
            message = httpErrorResponse.statusMsg
          )
        } catch (e: Exception) {
          e.printStackTrace()
          return ApiResult.Error(
            code = response.code(),
            description = repo.errorMessageFor(response.code()),
            message = repo.genericErrorMessageFor(response.code())
          )
        }
      }
    }
  }
}

/*
 * Loads one offer's details from the server over an encrypted request and exposes the outcome as
 * LiveData for a screen. fetchOfferDetail builds the request. Inside a flow running on the IO
 * dispatcher, it encrypts the request with a fresh AES key, posts it, then decrypts and parses the
 * reply. Every outcome (success, empty body, HTTP failure or exception) becomes one ApiResult. The
 * private collector runs back in viewModelScope and turns that result into LiveData updates: the
 * offer on body status 200, or the failure-screen fields plus showFailure on status 1003. The
 * failure fields stay private, are written through the setters and are read by the screen via
 * errorType, title, subtitle and ctaConfig.
 */
package com.obdetra.android.enagagement.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.requests.OfferDetailRequest
import com.obdetra.android.enagagement.models.responses.OfferDetail
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import repository.ApiRepository
import app.context.AppContextHolder
import app.ack.AcknowledgementFragment
import app.util.ApiEndpoint
import app.util.AesCipher
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.text.contains

/**
 * The repository supplies both the API service used for the post and the message lookups used for
 * every error code; the application is kept in its own field as well as passed to
 * AndroidViewModel.
 */
class OfferDetailViewModel(private val repository: ApiRepository,application: FibeApplication) : AndroidViewModel(application) {
    private val application: FibeApplication

    /**
     * Null until the first fetch; set true when a fetch starts and set back to false by the
     * collector on every outcome except body status 1003, which leaves it true.
     */
    val loading = MutableLiveData<Boolean>(null)
    /**
     * Receives the parsed body only for status 200; any other outcome leaves the previous value in
     * place.
     */
    val offerDetail = MutableLiveData<OfferDetail>(null)
    /**
     * Reset to false at the start of each fetch; nothing in this class sets it true.
     */
    val submitting = MutableLiveData<Boolean>(false)
    /**
     * Set true only for status 1003, after the failure fields are filled, so an observer can read
     * title, subtitle and ctaConfig as soon as it fires.
     */
    val showFailure = MutableLiveData<Boolean>(null)

    /**
     * Stays zero until a 1003 response stores its code.
     */
    private var statusCode = 0
    private var statusMessage: String? = null
    private var statusDescription: String? = null
    private var buttonText: String? = null
    /**
     * Assigned only on status 1003; reading it before such a response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenState: AcknowledgementFragment.ScreenType

    // The failure screen's code and texts, under the names the offers screen reads them by.
    val errorType: Int get() = statusCode
    val title: String? get() = statusMessage
    val subtitle: String? get() = statusDescription
    val ctaConfig: String? get() = buttonText

    @SuppressLint("SuspiciousIndentation")
    fun fetchOfferDetail(voucherCode: String,voucherName:String) =
        viewModelScope.launch {
            // Each call launches its own coroutine, so two quick calls run two requests, and
            // whichever finishes later writes the LiveData last.
            loading.value = true
            submitting.value = false

            // Built on the main thread with plain data; inside the flow its data is replaced by
            // the encrypted form before posting.
            val baseRequest = BaseRequest()
            baseRequest.data = OfferDetailRequest(voucherName,voucherCode)
            flow {
                // A fresh random key per request encrypts the payload, travels RSA-encrypted with
                // the request, and then decrypts the reply, so the same key must serve both
                // directions.
                val aesKey = CryptoHelper.randomString()
                val endPath = ApiEndpoint.GET_OFFER_DETAIL.getEndPath()
                // The single result is emitted once, outside the try
                val result: ApiResult<BaseResponseNew<OfferDetail>?> = try {
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, aesKey)
                    val response: Response<EncryptedResponse> = repository.apiService
                        .postEncrypted(
                            ApiEndpoint.GET_OFFER_DETAIL,
                            baseRequest,
                            AesCipher.encryptKeyWithRsa(aesKey)
                        )
                    // Retrofit's isSuccessful means an HTTP status in the 200..299 range.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            val encryData = response.body()!!.response
                            val data: String =
                                if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath()) {
                                    AesCipher.decrypt(encryData, null)
                                } else {
                                    AesCipher.decryptPrefixedIv(encryData, aesKey)
                                }
                            AppLogger.showLog(null, "data === $data")
                            // A literal "{}" and an empty string both become error 909090 with the
                            // same messages; only the logged text differs, so the data lake can
                            // tell the two cases apart.
                            if (data == "{}") {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    endPath,
                                    null
                                )

                                ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    null,
                                    repository.genericErrorMessageFor(909090)
                                )
                            } else if (data.length == 0) {
                                //insert into dataLake
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty body",
                                    "",
                                    endPath,
                                    null
                                )
                                ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    null,
                                    repository.genericErrorMessageFor(909090)
                                )
                            } else {
                                //then parse into Base response New with offerDetails
                                val type: Type =
                                    object : TypeToken<BaseResponseNew<OfferDetail?>?>() {}.type
                                SuccessResult(
                                    response.code(),
                                    GsonBuilder().setLenient().create().fromJson(data, type)
                                )
                            }
                        } else {
                            // A 2xx status with no body is reported as 909099.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )

                            ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                null,
                                repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // Any failing status other than 503 is logged and mapped to the
                        // repository's texts for that code; for example, 404 yields
                        // errorMessageFor(404) and genericErrorMessageFor(404).
                        if (response.code() != 503) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "${response.code()} - " + repository.errorMessageFor(response.code()),
                                "",
                                endPath,
                                null
                            )

                            ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                null,
                                repository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            // Only for 503 does the code try to read the server's error body for
                            // its own texts.
                            if (response.errorBody() != null) {
                                try {
                                    // string() consumes the error body stream, which can be read
                                    // only once. If the text does not parse as HttpErrorResponse,
                                    // Gson throws, and the catch below falls back to the
                                    // repository's texts for 503.
                                    val exception: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(
                                        response.errorBody()?.string(),
                                        HttpErrorResponse::class.java
                                    )
                                    // statusDes fills the slot that errorMessageFor fills
                                    // elsewhere, and statusMsg fills the generic-message slot.
                                    ErrorResult(
                                        response.code(),
                                        exception.statusDes,
                                        null,
                                        exception.statusMsg
                                    )

                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()

                                    ErrorResult(
                                        response.code(),
                                        repository.errorMessageFor(response.code()),
                                        null,
                                        repository.genericErrorMessageFor(response.code())
                                    )
                                }
                            } else {
                                ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    null,
                                    repository.genericErrorMessageFor(response.code())
                                )
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // This must stay before the general Exception catch, which would otherwise
                    // take cancellations. A cancellation is reported as the network error with
                    // code 9999 rather than rethrown.
                    ErrorResult(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        null,
                        AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    AppLogger.showLog(null, "inside exception")
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) || !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())
                    ) DataLakeLogger.logException(AppContextHolder.getContext(), ex)

                    // I/O failures get the network message, and any other exception, such as a
                    // decryption or parse error, gets the engineers message; both use code 9999
                    // and the same subtitle.
                    if (ex is IOException) {
                        ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            null,
                            AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                            null,
                            AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    }
                }
                // Emitting after the try keeps an exception thrown by the collector out of the
                // catches above.
                emit(result)
            }.flowOn(Dispatchers.IO).collect(
                OfferDetailResponseCollector(
                    this@OfferDetailViewModel
                )
            )
        }


    /**
     * Receives the single result on viewModelScope's dispatcher, since flowOn moves only the
     * upstream code to IO, so it can set LiveData.value directly.
     */
    private class OfferDetailResponseCollector(private val model: OfferDetailViewModel) :
        FlowCollector<ApiResult<BaseResponseNew<OfferDetail>?>> {
        override suspend fun emit(value: ApiResult<BaseResponseNew<OfferDetail>?>) {
            this.handleResponse(value)
        }

        private suspend fun handleResponse(apiResult: ApiResult<BaseResponseNew<OfferDetail>?>) {
            if (apiResult is SuccessResult) {
                // Only a SuccessResult's body statusCode is inspected; a null parsed body gives a
                // null code, falls to else and just clears loading.
                when (apiResult.data?.statusCode) {
                    200 -> {
                        model.offerDetail.value= apiResult.data?.body
                        model.loading.value = false
                    }
                    // Example: a body with statusCode 1003, statusMsg null and statusDes "X" gives
                    // errorType 1003, title "", subtitle "X", ctaConfig from the string resource,
                    // screenState SCREEN_FAILURE and showFailure true, while loading is left
                    // unchanged.
                    1003 -> {
                        val context = AppContextHolder.getCurrentContext()
                        model.setStatusCode(apiResult.data!!.statusCode)
                        model.screenState = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        model.setStatusMessage(apiResult.data?.statusMsg ?: "")
                        model.setStatusDescription(apiResult.data?.statusDes ?: "")
                        model.setButtonText( context.getString(R.string.okay_got_it_exclamation))
                        // Set last so that observers see the fields above already filled.
                        model.showFailure.value = true
                    }
                    else -> model.loading.value = false
                }
            } else if (apiResult !is ErrorResult) {
                model.loading.value = false
            } else {
                model.loading.value = false
            }
        }
    }

    /**
     * These setters write the private fields behind errorType, title, subtitle and ctaConfig; the
     * collector calls them on status 1003.
     */
    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }



    fun setButtonText(buttonText: String?) {
        this.buttonText = buttonText
    }

    fun setStatusDescription(statusDescription: String?) {
        this.statusDescription = statusDescription
    }

    fun setStatusMessage(statusMessage: String?) {
        this.statusMessage = statusMessage
    }

    /**
     * Property initializers and init blocks run in source order, so this runs after the LiveData
     * fields and before sampleOfferDetail is parsed.
     */
    init {
        this.application = application
    }

    /**
     * Parsed with plain Gson from the fixed JSON literal each time a view model is constructed; a
     * parse failure would throw from the constructor.
     */
    private var sampleOfferDetail: OfferDetail =
        Gson().fromJson("{\"pageHeader\":\"Instruction to follow\",\"offerTitle\":\"Extra Rs.500 off on min buy of Rs.2499 on select styles (Valid on select styles)on Myntra\",\"offerLink\":\"https://myntraapp.onelink.me/1L28/Fibepinelab24\",\"content\":{\"termsAndConditions\":[{\"title\":\"Extra Rs.500 off on min buy of Rs.2499 on select styles (Valid on select styles) on Myntra app or website, valid till 31st December 2024.\"},{\"title\":\"Valid only on a selected catalogue listed in the redemption link \\n Redemption link: https://myntraapp.onelink.me/1L28/Fibepinelab24\",\"link\":\"https://myntraapp.onelink.me/1L28/Fibepinelab24\"},{\"title\":\"The code can be used once per Customer\"},{\"title\":\"This offer is not valid at any of the alliance partner retail outlets/stores\"},{\"title\":\"Multiple coupons cannot be clubbed in a single order\"},{\"title\":\"The balance amount, after the discount is availed, will have to be paid by the customer at the time of purchase\"},{\"title\":\"In no case, whatsoever, can the discount amount be refunded, encashed or partly encashed\"},{\"title\":\"Myntra's Return and Exchange Policy offers you the option to return or exchange items purchased on Myntra's application within 30 days of the receipt. In case of return of the purchased item, please refer to the “Return Policy” on the website/ app or call Myntra Customer care\"},{\"title\":\"All orders would be subject to availability at the time of purchase and will be governed by the standard terms and conditions listed on the App\"},{\"title\":\"All disputes arising out of or in connection to this scheme are subject to exclusive jurisdiction of the courts in Bangalore only\"},{\"title\":\"Disclaimers: Company is not responsible for any typographical error leading to an invalid coupon\"},{\"title\":\"For Any coupon related queries call: 080 6156 1999\"}],\"howToRedeem\":{\"header\":\"Download the Myntra app.\",\"steps\":[{\"title\":\"Click on the offer link to open the applicable catalogue:\\n https://myntraapp.onelink.me/1L28/Fibepinelab24\",\"link\":\"https://myntraapp.onelink.me/1L28/Fibepinelab24\"},{\"title\":\"Select the products you wish to purchase from the catalogue\"},{\"title\":\"Enter the coupon code in “Apply coupon” tab in the cart page to avail the discount.\"}]}}}"
            ,OfferDetail::class.java)

}

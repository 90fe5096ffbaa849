/*
 * Runs three card requests: a settings inquiry, a card block, and a settings update. Each method
 * launches in viewModelScope and sets a LiveData flag first. It then builds a payload tagged with
 * a fresh reference id, encrypts it with a fresh random string, and sends that string's
 * RSA-encrypted form as enckey inside a CcBaseRequest. The network call runs on Dispatchers.IO
 * inside a flow, and its result goes to a collector that gets this view model and the same
 * reference id. The update request reads inquiryResponse, so it depends on an earlier inquiry
 * having filled it.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiProvider
import com.obdetra.android.credit_card.models.requests.ACPInquiryRequest
import com.obdetra.android.credit_card.models.requests.ACPInquiryRequestBody
import com.obdetra.android.credit_card.models.requests.ACPRequestMain
import com.obdetra.android.credit_card.models.requests.ACPUpdateRequest
import com.obdetra.android.credit_card.models.requests.ACPUpdateRequestBody
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.LCMUpdateCardRequestMain
import com.obdetra.android.credit_card.models.requests.LCMUpdateCardStatusRequest
import com.obdetra.android.credit_card.models.requests.LCMUpdateCardStatusRequestBody
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.ACPInquiryResponseBody
import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMUpdateCardStatusResponseMain
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.security.CryptoHelper
import app.util.ApiEndpoint

/**
 * The repository carries out every network call. The application is passed to AndroidViewModel and
 * also exposed through getApplication_().
 */
class CcACPEnquiryViewModel(private val repository: ApiProvider,val application:FibeApplication):AndroidViewModel(
    application
) {

    /**
     * These flags have three states: null means unset, and every method here sets its flag to true
     * before any work starts.
     */
    val blockCardStatus = MutableLiveData<Boolean?>(null)
    val transactionLoading = MutableLiveData<Boolean?>(null)
    val limitUpdateStatus = MutableLiveData<Boolean?>(null)

    /**
     * The JvmName renames the property's generated getter, so it does not clash on the JVM with
     * the explicit getInquiryResponse() below.
     */
    @get:JvmName("inquiryResponseValue") val inquiryResponse = MutableLiveData<ACPInquiryResponseBody?>(null)

    /**
     * This starts as SCREEN_FAILURE until other code assigns it.
     */
    var screenState: AcknowledgementFragment.ScreenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
    var index = 0
    var cardToken: String? = null
    var accountNumber: String? = null
    var requestId: String? = null
    var otp: String? = null
    var pendingAction: AcknowledgementFragment.AnimationType? = null

    fun getInquiryResponse(): MutableLiveData<ACPInquiryResponseBody?> = inquiryResponse

    fun getApplication_():FibeApplication = application





    /**
     * The returned Job completes once the collector has handled the single emitted response.
     */
    fun getTransactionSettings(token: String?) = viewModelScope.launch {
        transactionLoading.value = true
        val crypto = CryptoHelper
        // The same random string serves as the encryption key for the payload and is also passed
        // to the API call.
        val random = crypto.randomString()
        val refId = crypto.randomAlphanumeric()
        val aesKey = crypto.encryptWithRsa(random)
        val request = CcBaseDataRequest(
            enckey = aesKey, requestUUID = refId
        )
        val requestData =
            ACPRequestMain(
                acpInquiryRequest = ACPInquiryRequest(
                    SubHeader(
                        refId, "AX.ICC.LCM.MANG.LMT.INQ"
                    ), ACPInquiryRequestBody(cardSerNo = token, deviceId = request.deviceId ?: "")
                )
            )
        request.requestData = crypto.encryptAes(requestData, random)
        val baseRequest = CcBaseRequest()
        baseRequest.data = request
        // flowOn moves only the emit block to Dispatchers.IO. The collector still runs in the
        // launching coroutine on the main dispatcher, so it can set LiveData values directly.
        flow {
            emit(repository.callCCApi<CcBaseResponse<ACPResponseMain>>(ApiEndpoint.CC_ACP_INQUIIRY, baseRequest, random))
        }.flowOn(Dispatchers.IO)
            .collect(CcACPEnquiryResponseCollector(this@CcACPEnquiryViewModel,refId))
    }

    fun blockCard(lCMToken: String?) = viewModelScope.launch {
        // This flag is raised before the request is built, so observers see it even if encryption
        // or the call throws.
        blockCardStatus.value = true
        val crypto = CryptoHelper
        val random = crypto.randomString()
        val refId = crypto.randomAlphanumeric()
        val aesKey = crypto.encryptWithRsa(random)
        val request = com.obdetra.android.credit_card.models.requests.CcBaseDataRequest(
            enckey = aesKey, requestUUID = refId
        )
        val requestData =
            LCMUpdateCardRequestMain(
                lcmUpdateCardStatusRequest = LCMUpdateCardStatusRequest(
                    SubHeader(
                        refId, "AX.ICC.LCM.BLCK.CRD"
                    ), LCMUpdateCardStatusRequestBody(
                        cardSerNo = lCMToken, cardStatus = "BLCK",
                        deviceId = request.deviceId ?: ""
                    )
                )
            )
        request.requestData = crypto.encryptAes(requestData, random)
        val baseRequest = com.obdetra.android.credit_card.models.requests.CcBaseRequest()
        baseRequest.data = request

        flow {
            // This call goes through callApi, unlike the other two, which use callCCApi, and its
            // response is typed as LCMUpdateCardStatusResponseMain.
            emit(repository.callApi<CcBaseResponse<LCMUpdateCardStatusResponseMain>>(ApiEndpoint.CC_BLOCK_CARD, baseRequest, random))
        }.flowOn(Dispatchers.IO)
            .collect(CcACPEnquiryViewModelCardStatusCollector(this@CcACPEnquiryViewModel,refId))
    }

    /**
     * Despite the name, this sends a settings update (ACPUpdateRequest) to CC_ACP_UPDATE, not an
     * LCM card-status change.
     */
    fun blockCardTemp(lCMToken: String?) = viewModelScope.launch {
        blockCardStatus.value = true
        // Resetting to null keeps observers from acting on the result of an earlier update while
        // this one is in flight.
        limitUpdateStatus.value = null
        val crypto = CryptoHelper
        val random = crypto.randomString()
        val refId = crypto.randomAlphanumeric()
        val aesKey = crypto.encryptWithRsa(random)
        val request = com.obdetra.android.credit_card.models.requests.CcBaseDataRequest(
            enckey = aesKey, requestUUID = refId
        )
        val requestData =
            ACPRequestMain(
                acpUpdateRequest = ACPUpdateRequest(
                    SubHeader(
                        refId,
                        "AX.ICC.LCM.MANG.LMT.UPT"
                    ),
                    ACPUpdateRequestBody(
                        enquiryId = lCMToken,
                        deviceId = request.deviceId ?: "",
                        deliveryFlag = inquiryResponse.value?.deliveryFlag,
                        mobileATM = 1,
                        overallPOS = 0,
                        domesticATM = 1,
                        overallATM = 0,
                        intlE_Com = 1,
                        domesticE_Com = 0,
                        contactlessATM = 1,
                        domesticPOS = 0,
                        contactlessPOS = 1,
                        domesticContactlessATM = 0,
                        intlContactlessPOS = 1,
                        domesticContactlessPOS = 0,
                        intlATM = 1,
                        mobilePOS = 0
                    )
                )
            )
        request.requestData = crypto.encryptAes(requestData, random)
        val baseRequest = com.obdetra.android.credit_card.models.requests.CcBaseRequest()
        baseRequest.data = request
        flow {
            // The response type allows a null ACPResponseMain. The collector is created with the
            // element type Any and the same refId that went into the SubHeader.
            emit(repository.callCCApi<CcBaseResponse<ACPResponseMain?>>(ApiEndpoint.CC_ACP_UPDATE, baseRequest, random))
        }.flowOn(Dispatchers.IO)
            .collect(BlockCardCollector<Any>(this@CcACPEnquiryViewModel,refId))
    }
}

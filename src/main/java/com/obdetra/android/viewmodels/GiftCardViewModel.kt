/*
 * Holds the gift voucher screen's state and starts its single request. getGiftCardData builds an
 * empty request, runs apiCall inside a flow on the IO dispatcher, and passes the one result to
 * CouponResultCollector, which writes the fields below and then posts to loading and success.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.util.ApiEndpoint
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GiftVoucherResponse
import network.ApiResult
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.CouponModels
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.ApiRepository
import java.util.ArrayList

class GiftCardViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication,
) :
    AndroidViewModel(application) {

    /**
     * Both flags start as null, so observers can tell "no result yet" apart from true or false.
     */
    val loading = MutableLiveData<Boolean?>(null)
    val success = MutableLiveData<Boolean?>(null)

    /**
     * Only the failure path sets this field. Reading it, screenType or ctaText before success
     * becomes false throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    var coupons: ArrayList<CouponModels>? = null

    fun getGiftCardData() {
        viewModelScope.launch {
            loading.value = true
            val baseDataRequest = BaseRequest().apply {
                data = BaseDataRequest()
            }
            // flowOn moves only the network call to IO. Collection stays in viewModelScope, so the
            // collector's LiveData writes run on the main thread.
            flow<ApiResult<BaseResponseNew<GiftVoucherResponse>>> {
                emit(
                    com.obdetra.android.viewmodels.apiCall(
                        ApiEndpoint.GET_GIFT_VOUCHERS,
                        repository,
                        baseDataRequest
                    ),
                )
            }.flowOn(Dispatchers.IO)
                .collect(CouponResultCollector(model = this@GiftCardViewModel))
        }
    }

    var statusCode: Int = 0
    var errorDescription: String? = null
    lateinit var screenType: AcknowledgementFragment.ScreenType
    lateinit var ctaText: String

}

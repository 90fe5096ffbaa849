/*
 * Holds the state of the vouchers and coupons screens and starts their three network calls. Each
 * call launches in viewModelScope, sets a loading flag and wraps a request in BaseRequest. It then
 * runs the call object as a flow on Dispatchers.IO and hands each result to a collector, which
 * writes back into this view model's LiveData and plain fields. The second half exposes the same
 * state under other names. Each alias getter or setter reads or writes the field it wraps, so both
 * names always hold the same value.
 */
package com.obdetra.android.enagagement.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.util.ApiEndpoint
import com.obdetra.android.enagagement.models.requests.CouponsRequest
import com.obdetra.android.enagagement.models.requests.VouchersRequest
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.enagagement.models.responses.Voucher
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.ApiRepository

class VouchersAndCouponsViewModel(
    private val repository: ApiRepository,
    application: FibeApplication
) : AndroidViewModel(application) {

    val assignLoading = MutableLiveData(false)
    val vouchersLoading = MutableLiveData(false)

    /**
     * lateinit: reading title, ctaText or screenType before a collector's failure branch has set
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    var errorDescription: String? = null
    var errorCode: Int = 0
    val showEmptyState = MutableLiveData<Boolean>(null)
    val couponSuccess = MutableLiveData<Boolean>(null)
    lateinit var ctaText: String
    /**
     * Nullable and starts at 0; nextPageNo and currentPage read and write this same field.
     */
    var pageNumber: Int? = 0
    val refreshing = MutableLiveData(false)
    val rewardDetails = MutableLiveData<RewardResponseDetails>(null)
    lateinit var screenType: AcknowledgementFragment.ScreenType
    var animationType: AcknowledgementFragment.AnimationType? = null
    private val fibeApplication = application
    val couponErrorVisible = MutableLiveData<Boolean>(null)


    val showVouchers = MutableLiveData<Boolean>(null)
    var vouchers: ArrayList<Voucher>? = null

    fun getAssignedCouponData(voucherCode: String, voucherSource: String, couponId: Int) {
        viewModelScope.launch {
            // Cleared to null first, so a true left from an earlier assign is not read as this
            // call's result.
            couponSuccess.value = null
            assignLoading.value = true
            val request = BaseRequest()
            request.data = CouponsRequest(voucherCode, voucherSource, couponId)

            // flowOn moves only the call upstream onto IO; collect stays in viewModelScope on the
            // main thread, so the collector can set LiveData.value directly.
            flow(AssignCouponCallApi(ApiEndpoint.GET_COUPON_ASSIGN, repository, request))
                .flowOn(Dispatchers.IO)
                .collect(AssignCouponCollector(this@VouchersAndCouponsViewModel))
        }
    }

    fun getCouponsData(couponId: Int) {
        viewModelScope.launch {
            vouchersLoading.value = true
            val request = BaseRequest()
            request.data = VouchersRequest(couponId)
            // Sends the voucher request type to the coupon-details endpoint; AssignCouponCollector
            // calls this with 0 after a successful assign.
            flow(VouchersCallApi(ApiEndpoint.GET_COUPON_DETAILS, repository, request))
                .flowOn(Dispatchers.IO)
                .collect(VoucherResponseCollector(this@VouchersAndCouponsViewModel))
        }
    }

    fun getVouchersData(couponId: Int) {
        viewModelScope.launch {
            vouchersLoading.value = true
            val request = BaseRequest()
            request.data = VouchersRequest(couponId)
            flow(VoucherDetailsCallApi(ApiEndpoint.GET_VOUCHER_DETAILS, repository, request))
                .flowOn(Dispatchers.IO)
                .collect(CouponResponseCollector(this@VouchersAndCouponsViewModel))
        }
    }

    /** Written by the list collectors; true while another page can be fetched. */
    val hasNextPage = MutableLiveData<Boolean?>(null)

    // The names the list collectors and the coupons screen use for the state above.
    val loading: MutableLiveData<Boolean> get() = vouchersLoading
    /**
     * Alias getters return the same object: setting loading.value = true makes
     * shimmerLoading.value true, because both return vouchersLoading.
     */
    val shimmerLoading: MutableLiveData<Boolean> get() = vouchersLoading
    val contentLoading: MutableLiveData<Boolean> get() = showVouchers
    val listUpdated: MutableLiveData<Boolean> get() = showVouchers
    val showEmpty: MutableLiveData<Boolean> get() = showEmptyState
    val noCashback: MutableLiveData<Boolean> get() = showEmptyState
    /**
     * ctaLoading and acknowledgement both return couponErrorVisible, the flag that
     * AssignCouponCollector sets on every failure branch.
     */
    val ctaLoading: MutableLiveData<Boolean> get() = couponErrorVisible
    val acknowledgement: MutableLiveData<Boolean> get() = couponErrorVisible
    val screenState: AcknowledgementFragment.ScreenType get() = screenType
    val subtitle: String? get() = errorDescription
    val ctaConfig: String get() = ctaText
    val errorType: Int get() = errorCode
    val lastStatusCode: Int get() = errorCode

    /**
     * Writes go through to errorCode: setting statusCode = 404 makes errorType and lastStatusCode
     * read 404 as well.
     */
    var statusCode: Int
        get() = errorCode
        set(value) { errorCode = value }

    var description: String?
        get() = errorDescription
        set(value) { errorDescription = value }

    var nextPageNo: Int?
        get() = pageNumber
        set(value) { pageNumber = value }

    val currentPage: Int? get() = pageNumber

    fun fetchVouchers(page: Int) = getVouchersData(page)

    fun fetchCoupons(page: Int) = getCouponsData(page)

    /**
     * Forwards coins as the couponId argument of getAssignedCouponData.
     */
    fun redeemWithCoins(voucherCode: String, voucherSource: String, coins: Int) =
        getAssignedCouponData(voucherCode, voucherSource, coins)
}

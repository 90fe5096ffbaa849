/*
 * Loads a rewards screen's data (a coins-and-vouchers summary, paged vouchers, paged coupons and a
 * coupon assignment) and publishes it through LiveData. Each call launches on viewModelScope,
 * wraps its payload in a BaseRequest, collects the matching request flow with upstream work on
 * Dispatchers.IO, and handles each ApiResult on the main thread. A 200 writes the result LiveData;
 * other statuses fill the shared failure fields first and then set showRetry or
 * assignedCouponLoaded, so an observer of that signal reads fields from the same response. All
 * four calls share those fields, so overlapping calls overwrite each other's failure details.
 */
package com.obdetra.android.enagagement.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.requests.CouponsRequest
import com.obdetra.android.enagagement.models.requests.VouchersRequest
import com.obdetra.android.enagagement.models.responses.CoinsAndVouchersDetails
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.enagagement.models.responses.Voucher
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.ApiRepository

/**
 * The repository is handed to every request flow builder; string resources are read through
 * AppContextHolder.context rather than the application.
 */
class CoinsDetailsViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {
    /**
     * TAG labels the earned-coins debug log. ERROR_CODE_UPC and RETRY_EXHAUST are matched against
     * the body errorCode of a failed coupon assignment, where either one swaps the retry label for
     * the OK label.
     */
    companion object {
        const val TAG = "ENGAGEMENT_DASHBOARD"
        const val ERROR_CODE_UPC = 20040
        const val RETRY_EXHAUST = 20041
    }

    /**
     * Replaced wholesale by each 200 answer of getVouchersData, not appended to, and set to null
     * when that answer has no body.
     */
    var vouchers = MutableLiveData<ArrayList<Voucher>?>(null)
    /**
     * Replaced wholesale by each 200 answer of getCouponsData, and set to null when that answer
     * has no body.
     */
    var coupons = MutableLiveData<ArrayList<Voucher>?>(null)
    val errorMessage = MutableLiveData<String?>(null)
    /**
     * Written only on a 200 from callFibeCoinsAndVouchersDetails; failures leave the previous
     * summary in place.
     */
    val coinsDetails = MutableLiveData<CoinsAndVouchersDetails?>(null)
    /**
     * getVouchersData raises loadingCoins and getCouponsData raises loadingVouchers; each drops
     * back to false only after its flow completes.
     */
    val loadingCoins = MutableLiveData(false)
    val loadingVouchers = MutableLiveData(false)
    val loadingAssigned = MutableLiveData(false)
    val assignedCouponSuccess = MutableLiveData<Boolean?>(null)      // null = idle, true/false = result
    val rewardDetails = MutableLiveData<RewardResponseDetails?>(null)
    val vouchersVisible = MutableLiveData(false)
    val couponsVisible = MutableLiveData(false)
    /**
     * Reset to null when an assignment starts and set to false by each failure branch that fills
     * the failure fields, so false means those fields are ready to read.
     */
    val assignedCouponLoaded = MutableLiveData<Boolean?>(null)
    /**
     * The failure fields below are plain properties, not LiveData; they keep their values until
     * the next failure of any of the four calls replaces them.
     */
    var statusCode: Int = 0
    var statusMessage: String? = null
    var statusDescription: String? = null
    /**
     * Assigned only in failure branches, so reading it before any failure has happened throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType
    /**
     * Set only in the client/server-error branches; the other failure branches keep whatever an
     * earlier response left here.
     */
    var errorType: AcknowledgementFragment.AnimationType? = null
    var ctaLabel: String? = null
    val showRetry = MutableLiveData<Boolean>()
    /**
     * Both start at 0 and are written by getAssignedCouponData, which passes them to
     * mapToRewardResponse on a 200.
     */
    var pendingCode: Int? = 0
    var errorCode: Int? = 0
    val loadingRewards = MutableLiveData(false)
    // The next voucher page the last voucher list answer named (VoucherListCollector).
    var voucherPageNo: Int? = null


    /**
     * Returns the launched Job so a caller can wait for or cancel the summary load; the other
     * fetch methods return Unit.
     */
    fun callFibeCoinsAndVouchersDetails(): Job = viewModelScope.launch {

        val baseRequest = BaseRequest()
        // The summary request carries an empty BaseDataRequest as its data.
        baseRequest.data = BaseDataRequest()

        // flowOn moves only the upstream request work to IO; this collect block stays on
        // viewModelScope's main dispatcher, which is why the handlers can assign .value directly.
        getCoinsAndVouchersDetails(
            endpoint = ApiEndpoint.GET_COINS_AND_VOUCHERS_DETAILS,
            repository = repository,
            requestBody = baseRequest,
        ).flowOn(Dispatchers.IO).collect { response ->

            when (response) {
                is ApiResult.SuccessResult -> {
                    val statusCode = response.data?.statusCode

                    // Branch order matters: 200 is tested first, then redirectRange, then the
                    // server and client ranges; any code none of them match falls to else and gets
                    // SCREEN_FAILURE with the retry label.
                    when {
                        statusCode == 200 -> {
                            AppLogger.logDebug(TAG, "EARNED_COINS ${response.data.body?.earnedCoins}")
                            coinsDetails.value = response.data.body
                            errorMessage.value = null
                        }

                        statusCode in ResponseCodeRanges.redirectRange -> {
                            this@CoinsDetailsViewModel.statusCode = response.data?.statusCode!!
                            screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            statusMessage = response.data.statusMsg?:""
                            statusDescription = response.data.statusDes?:""
                            ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                            showRetry.value = false
                        }

                        // Client and server errors share this branch: a code in clientErrorRange
                        // gets SCREEN_NEUTRAL with FIBO_NEUTRAL_DEFAULT, one in serverErrorRange
                        // gets SCREEN_FAILURE with FIBO_ERROR_DEFAULT, and both get the OK label
                        // instead of retry.
                        statusCode in ResponseCodeRanges.serverErrorRange ||
                                statusCode in ResponseCodeRanges.clientErrorRange -> {
                            this@CoinsDetailsViewModel.statusCode = response.data?.statusCode!!
                            screenType = if (this@CoinsDetailsViewModel.statusCode in ResponseCodeRanges.clientErrorRange) {
                                AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                            } else {
                                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            }
                            errorType = if (this@CoinsDetailsViewModel.statusCode in ResponseCodeRanges.clientErrorRange) {
                                AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                            } else {
                                AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            }
                            statusMessage = response.data.statusMsg?:""
                            statusDescription = response.data.statusDes?:""
                            ctaLabel = AppContextHolder.context.getString(R.string.cta_ok_got_it)
                            showRetry.value = false
                        }

                        else -> {
                            this@CoinsDetailsViewModel.statusCode = response.data?.statusCode!!
                            screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            statusMessage = response.data.statusMsg?:""
                            statusDescription = response.data.statusDes?:""
                            ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                            showRetry.value = false
                        }
                    }
                }

                is ApiResult.ErrorResult -> {
                    // Only 403 and 503 update the failure fields and showRetry; any other error
                    // code passes without a state change, so the UI receives no signal for it.
                    when (response.code) {
                        403, 503 -> {
                            statusCode = response.code
                            screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            statusMessage = response.message
                            statusDescription = response.description
                            ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                            showRetry.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigns one coupon. Unlike the list loads, it reports through assignedCouponSuccess,
     * assignedCouponLoaded and rewardDetails, and it clears loadingAssigned on the first emission
     * rather than after the flow completes.
     */
    fun getAssignedCouponData(voucherCode: String, voucherSource: String, couponIndex: Int) {

        viewModelScope.launch {

            // Clearing both result flags before the request lets observers tell this attempt apart
            // from the outcome of a previous one.
            loadingAssigned.value = true
            assignedCouponLoaded.value = null
            assignedCouponSuccess.value = null
            val baseRequest = BaseRequest()
            baseRequest.data = CouponsRequest(
                voucherCode = voucherCode,
                voucherSource = voucherSource,
                couponId = couponIndex
            )

            getCouponAssign(
                endpoint = ApiEndpoint.GET_COUPON_ASSIGN,
                repository = repository,
                requestBody = baseRequest
            ).flowOn(Dispatchers.IO).collect { response ->

                // Cleared before branching so loading stops on every outcome.
                loadingAssigned.value = false
                when (response) {
                    is ApiResult.SuccessResult -> {

                        // Non-200 success results leave assignedCouponSuccess at null; only
                        // assignedCouponLoaded = false marks them as failures.
                        val statusCode = response.data?.statusCode

                        when {
                            statusCode == 200 -> {

                                assignedCouponSuccess.value = true
                                // The 200 path turns a missing pendingTxnCount into 0, while the
                                // failure branches store it unchanged, possibly null.
                                pendingCode = response?.data?.pendingTxnCount ?: 0
                                errorCode = response?.data?.body?.errorCode
                                // When the body has no couponDetail, rewardDetails keeps the
                                // previous assignment's value even though assignedCouponSuccess is
                                // true.
                                response.data.body?.couponDetail?.let {
                                    rewardDetails.value =
                                        mapToRewardResponse(
                                            it,
                                            pendingCount = pendingCode,
                                            errorCode = errorCode
                                        )
                                }
                                // The success path writes an empty string here, whereas the other
                                // loads write null.
                                errorMessage.value = ""


                            }

                            statusCode in ResponseCodeRanges.redirectRange -> {
                                this@CoinsDetailsViewModel.statusCode = statusCode!!
                                screenType =
                                    AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                statusMessage = response.data.statusMsg?:""
                                statusDescription = response.data.statusDes?:""
                                ctaLabel =
                                    AppContextHolder.context.getString(R.string.cta_retry)
                                assignedCouponLoaded.value = false
                            }

                            statusCode in ResponseCodeRanges.serverErrorRange ||
                                    statusCode in ResponseCodeRanges.clientErrorRange -> {

                                this@CoinsDetailsViewModel.statusCode = statusCode!!
                                pendingCode = response.data.pendingTxnCount
                                // The errorCode read here decides the label chosen below.
                                errorCode = response.data?.body?.errorCode
                                screenType =
                                    if (statusCode in ResponseCodeRanges.clientErrorRange)
                                        AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                                    else
                                        AcknowledgementFragment.ScreenType.SCREEN_FAILURE

                                errorType =
                                    if (statusCode in ResponseCodeRanges.clientErrorRange)
                                        AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                                    else
                                        AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT

                                statusMessage = response.data.statusMsg?:""
                                statusDescription = response.data.statusDes?:""
                                // Example: errorCode 20040 or 20041 gives the OK label; any other
                                // value, null included, gives retry. The list loads differ, since
                                // their client/server branch always uses the OK label.
                                ctaLabel =
                                    if (errorCode == ERROR_CODE_UPC) {

                                        AppContextHolder.context.getString(R.string.cta_ok_got_it)
                                    } else if (errorCode == RETRY_EXHAUST) {

                                        AppContextHolder.context.getString(R.string.cta_ok_got_it)
                                    } else {

                                        AppContextHolder.context.getString(R.string.cta_retry)
                                    }



                                assignedCouponLoaded.value = false
                            }

                            else -> {
                                this@CoinsDetailsViewModel.statusCode = statusCode!!
                                // This branch updates pendingCode but not errorCode, which keeps
                                // the value from an earlier response.
                                pendingCode = response.data.pendingTxnCount
                                screenType =
                                    AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                statusMessage = response.data.statusMsg?:""
                                statusDescription = response.data.statusDes?:""
                                ctaLabel =
                                    AppContextHolder.context.getString(R.string.cta_retry)
                                assignedCouponLoaded.value = false
                            }
                        }
                    }

                    is ApiResult.ErrorResult -> {

                        // Set before the 403/503 check, so every ErrorResult reports failure. The
                        // failure fields and assignedCouponLoaded, however, are filled only for those two
                        // codes.
                        assignedCouponSuccess.value = false

                        if (response.code == 403 ||
                            response.code == 503
                        ) {

                            statusCode = response.code
                            screenType =
                                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            statusMessage = response.message
                            statusDescription = response.description
                            ctaLabel =
                                AppContextHolder.context.getString(R.string.cta_retry)
                            assignedCouponLoaded.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads one page of coupons into coupons, with loadingVouchers raised while the request runs.
     */
    fun getCouponsData(page: Int) {
        viewModelScope.launch {
            loadingVouchers.value = true
            val baseRequest = BaseRequest()
            // Coupons and vouchers send the same VouchersRequest payload and differ only in
            // endpoint.
            baseRequest.data = VouchersRequest(
                page
            )
            getCouponsDetails(
                endpoint = ApiEndpoint.GET_COUPON_DETAILS,
                repository = repository,
                requestBody = baseRequest
            ).flowOn(Dispatchers.IO).collect { response ->
                when (response) {
                    is ApiResult.SuccessResult -> {

                        val statusCode = response.data?.statusCode

                        when {
                            statusCode == 200 -> {
                                // Each page replaces the list, so loading page 2 drops page 1's
                                // items from coupons.
                                coupons.value = response.data.body?.vouchers
                                errorMessage.value = null
                            }

                            statusCode in ResponseCodeRanges.redirectRange -> {
                                this@CoinsDetailsViewModel.statusCode = response.data?.statusCode!!
                                screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                statusMessage = response.data?.statusMsg?:""
                                statusDescription = response.data?.statusDes?:""
                                ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                                showRetry.value = false
                            }

                            statusCode in ResponseCodeRanges.serverErrorRange ||
                                    statusCode in ResponseCodeRanges.clientErrorRange -> {
                                this@CoinsDetailsViewModel.statusCode = response.data?.statusCode!!
                                screenType =
                                    if (this@CoinsDetailsViewModel.statusCode in ResponseCodeRanges.clientErrorRange) {
                                        AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                                    } else {
                                        AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                    }
                                errorType =
                                    if (this@CoinsDetailsViewModel.statusCode in ResponseCodeRanges.clientErrorRange) {
                                        AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                                    } else {
                                        AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                    }
                                statusMessage = response.data?.statusMsg?:""
                                statusDescription = response.data?.statusDes?:""
                                ctaLabel =
                                    AppContextHolder.context.getString(R.string.cta_ok_got_it)
                                showRetry.value = false
                            }

                            else -> {
                                this@CoinsDetailsViewModel.statusCode = response.data?.statusCode!!
                                screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                statusMessage = response.data?.statusMsg?:""
                                statusDescription = response.data?.statusDes?:""
                                ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                                showRetry.value = false
                            }
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        if (response.code == 403 || response.code == 503) {
                            statusCode = response.code
                            screenType =
                                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            statusMessage = response.message
                            statusDescription = response.description
                            ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                            showRetry.value = false
                        }
                    }
                }
            }
            // Runs after collect returns, that is once the flow has completed, so the flag stays
            // true across every emission.
            loadingVouchers.value = false
        }


    }

    /**
     * Loads one page of vouchers with loadingCoins raised, hiding vouchersVisible first; nothing
     * in this method sets vouchersVisible back to true.
     */
    fun getVouchersData(page: Int) {
        viewModelScope.launch {
            loadingCoins.value = true
            vouchersVisible.value = false
            val baseRequest = BaseRequest()
            baseRequest.data = VouchersRequest(
                page
            )
            getVoucherDetails(
                endpoint = ApiEndpoint.GET_VOUCHER_DETAILS,
                repository = repository,
                requestBody = baseRequest
            ).flowOn(Dispatchers.IO).collect { response ->
                when (response) {
                    is ApiResult.SuccessResult -> {

                        val statusCode = response.data?.statusCode

                        when {
                            statusCode == 200 -> {
                                // As with coupons, each 200 page replaces the whole vouchers list.
                                vouchers.value = response.data.body?.vouchers
                                errorMessage.value = null
                            }

                            statusCode in ResponseCodeRanges.redirectRange -> {
                                this@CoinsDetailsViewModel.statusCode = response.data?.statusCode!!
                                screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                statusMessage = response.data?.statusMsg?:""
                                statusDescription = response.data?.statusDes?:""
                                ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                                showRetry.value = false
                            }

                            statusCode in ResponseCodeRanges.serverErrorRange ||
                                    statusCode in ResponseCodeRanges.clientErrorRange -> {
                                this@CoinsDetailsViewModel.statusCode = response.data?.statusCode!!
                                screenType =
                                    if (this@CoinsDetailsViewModel.statusCode in ResponseCodeRanges.clientErrorRange) {
                                        AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                                    } else {
                                        AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                    }
                                errorType =
                                    if (this@CoinsDetailsViewModel.statusCode in ResponseCodeRanges.clientErrorRange) {
                                        AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                                    } else {
                                        AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                    }
                                statusMessage = response.data?.statusMsg?:""
                                statusDescription = response.data?.statusDes?:""
                                ctaLabel =
                                    AppContextHolder.context.getString(R.string.cta_ok_got_it)
                                showRetry.value = false
                            }

                            else -> {
                                this@CoinsDetailsViewModel.statusCode = response.data?.statusCode!!
                                screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                statusMessage = response.data?.statusMsg?:""
                                statusDescription = response.data?.statusDes?:""
                                ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                                showRetry.value = false
                            }
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        if (response.code == 403 || response.code == 503) {
                            statusCode = response.code
                            screenType =
                                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            statusMessage = response.message
                            statusDescription = response.description
                            ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                            showRetry.value = false
                        }
                    }
                }
            }
            loadingCoins.value = false
        }
    }

    // The names the rewards screen calls these by.
    fun fetchCoinsAndVouchersDetails() = callFibeCoinsAndVouchersDetails()

    /**
     * Returns Unit, because getCouponsData launches without exposing its Job; fetchVouchers and
     * fetchAssignedCoupon behave the same way.
     */
    fun fetchCoupons(page: Int) = getCouponsData(page)

    fun fetchVouchers(page: Int) = getVouchersData(page)

    fun fetchAssignedCoupon(voucherCode: String, voucherSource: String, couponIndex: Int) =
        getAssignedCouponData(voucherCode, voucherSource, couponIndex)
}

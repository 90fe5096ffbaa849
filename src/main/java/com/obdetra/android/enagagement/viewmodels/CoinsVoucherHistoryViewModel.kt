/*
 * Loads paged coin and cashback transaction history from one shared details endpoint and exposes
 * the outcome as LiveData and plain fields. Each loader launches in viewModelScope and sends a
 * BaseRequest wrapping a CoinDetailsRequest that differs only in its type string. The call runs
 * upstream on the IO dispatcher, and results are collected on the scope's main dispatcher, so
 * LiveData values are set directly. A 200 publishes a list and next page, 4015 raises that list's
 * error flag, and other codes fill the shared status fields describing an acknowledgement screen.
 * Both loaders write the same shared fields, so the last handled result decides their content.
 */
package com.obdetra.android.enagagement.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import repository.ApiRepository
import app.context.AppContextHolder
import network.ApiResult
import app.util.ApiEndpoint
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.requests.CoinDetailsRequest
import com.obdetra.android.enagagement.models.responses.CashBackTransactionHistory
import com.obdetra.android.enagagement.models.responses.CoinTransactionGroup
import com.obdetra.android.enagagement.models.responses.CoinTransactionHistory
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CoinsVoucherHistoryViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * Only failure branches assign this, so reading it before any such branch has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenType: ScreenType
    var fiboStatus: AnimationType? = null
    /**
     * Despite its name, every assignment here stores a response status code or error code, for
     * example 4015 or 503.
     */
    var pageNo: Int = 0
    var statusMessage: String? = null
    var statusDescription: String? = null
    var ctaText: String? = null

    /**
     * Seeded with null, so observers first receive null until a load starts and sets true.
     */
    val coinsLoading = MutableLiveData<Boolean>(null)
    val cashbackLoading = MutableLiveData<Boolean>(null)

    /**
     * Overwritten with the body's nextPageNo after each 200 coins response, and becomes null when
     * the body or that field is missing.
     */
    var coinsNextPage : Int? = 0
    val coinsError = MutableLiveData<Boolean>(null)
    /**
     * Each 200 response replaces the whole value with that page's list rather than appending to
     * it.
     */
    var coinsList = MutableLiveData<ArrayList<CoinTransactionHistory>>(null)

    var cashbackNextPage : Int? = 0
    val cashbackError = MutableLiveData<Boolean>(null)
    var cashbackList  = MutableLiveData<ArrayList<CashBackTransactionHistory>>(null)

    /**
     * Every branch shown that touches this sets it to false, and none of them sets it to true.
     */
    val retryVisible = MutableLiveData<Boolean>(null)

    /**
     * Delegates to callCashbackPedia and returns its Job, so callers can cancel or join the load.
     */
    fun loadCashbackHistory(nextPage: Int) = callCashbackPedia(nextPage)

    fun loadCoinHistory(nextPage: Int) = callCoinsPedia(nextPage)

    /**
     * Sets the loading flag before the request, so the UI shows loading while the IO-side call
     * runs.
     */
    fun callCashbackPedia(nextPage: Int) = viewModelScope.launch {
        cashbackLoading.value = true

        val requestNew = BaseRequest()
        // The type string is the only difference from the coins request, and both go to
        // GET_COIN_DETAILS.
        val model = CoinDetailsRequest(pageNumber = nextPage, type = "CASHBACK")
        requestNew.data = model

        callApi(ApiEndpoint.GET_COIN_DETAILS,repository,requestNew)
            .flowOn(Dispatchers.IO)
            .collect { result: ApiResult<BaseResponseNew<CoinTransactionGroup>> ->

                cashbackLoading.value = false
                // The loading flag is already cleared here, so it resets for every emitted result,
                // including codes that reach no branch.
                when (result) {

                    is ApiResult.SuccessResult -> {

                        // Kotlin's when takes the first matching branch, so 200 and 4015 are
                        // handled even if a later range also contains them.
                        when (result.data?.statusCode) {

                            200 -> {

                                // Becomes null if the body is absent, so observers must accept a
                                // null list.
                                cashbackList.value = result.data?.body?.cashBackTransactions
                                cashbackNextPage = result.data?.body?.nextPageNo

                                cashbackError.value = null
                            }
                            4015 -> {

                                // The !! cannot throw here, because matching 4015 means
                                // result.data was non-null.
                                pageNo = result.data!!.statusCode
                                statusMessage = result.data?.statusMsg ?: ""
                                statusDescription = result.data?.statusDes ?: ""

                                cashbackError.value = true
                            }
                            in ResponseCodeRanges.nonRetryableErrorRange -> {
                                // Codes in this range leave the cashback screen unchanged
                            }

                            else -> {
                                // Any success-wrapped status not matched above ends up here, and
                                // it is shown as a failure with a retry CTA.
                                pageNo = result.data!!.statusCode
                                screenType = ScreenType.SCREEN_FAILURE

                                statusMessage = result.data?.statusMsg ?: ""

                                statusDescription = result.data?.statusDes ?: ""

                                ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)

                                retryVisible.value = false
                            }
                        }
                    }

                    is ApiResult.ErrorResult -> {

                        // Error codes other than 403 and 503 change nothing beyond the loading
                        // flag cleared above.
                        when (result.code) {

                            403, 503 -> {
                                /**
                                 * Error scenario
                                 * ack screen with failure, retry
                                 */
                                pageNo = result.code
                                screenType = ScreenType.SCREEN_FAILURE

                                statusMessage = result.message

                                statusDescription = result.description

                                ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)

                                retryVisible.value = false
                            }
                        }
                    }
                }
            }
    }

    /**
     * Same flow as the cashback loader, but it adds separate server, client and non-retryable
     * range branches with different screen choices.
     */
    fun callCoinsPedia(nextPage: Int) = viewModelScope.launch {
        coinsLoading.value = true

        val requestNew = BaseRequest()
        val model = CoinDetailsRequest(pageNumber = nextPage, type = "COINS")
        requestNew.data = model

        callApi(ApiEndpoint.GET_COIN_DETAILS,repository,requestNew)
            .flowOn(Dispatchers.IO)
            .collect { result: ApiResult<BaseResponseNew<CoinTransactionGroup>> ->

                coinsLoading.value = false

                when (result) {

                    is ApiResult.SuccessResult -> {

                        when (result.data?.statusCode) {

                            200 -> {

                                // Replaces the coins list with this page's coinTransactions, or
                                // with null when the body is absent.
                                coinsList.value = result.data?.body?.coinTransactions
                                coinsNextPage = result.data?.body?.nextPageNo

                                coinsError.value = null
                            }
                            4015 -> {

                                pageNo = result.data!!.statusCode
                                statusMessage = result.data?.statusMsg ?: ""
                                statusDescription = result.data?.statusDes ?: ""

                                coinsError.value = true
                            }
                            in ResponseCodeRanges.serverErrorRange -> {

                                // Server-range codes are checked before the client and
                                // non-retryable ranges, so a code in overlapping ranges lands
                                // here.
                                pageNo = result.data?.statusCode!!
                                screenType = ScreenType.SCREEN_FAILURE

                                statusMessage = result.data?.statusMsg ?: ""

                                statusDescription = result.data?.statusDes ?: ""

                                ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)

                                retryVisible.value = false
                            }
                            in ResponseCodeRanges.nonRetryableErrorRange, in ResponseCodeRanges.clientErrorRange -> {

                                pageNo = result.data?.statusCode!!
                                // If the code is in clientErrorRange, the result is
                                // SCREEN_NEUTRAL, FIBO_NEUTRAL_DEFAULT and the "ok got it" CTA. If
                                // it entered only through nonRetryableErrorRange, it gets
                                // SCREEN_FAILURE with FIBO_ERROR_DEFAULT.
                                screenType =
                                    if (pageNo in ResponseCodeRanges.clientErrorRange) ScreenType.SCREEN_NEUTRAL else ScreenType.SCREEN_FAILURE

                                fiboStatus =
                                    if (pageNo in ResponseCodeRanges.clientErrorRange) AnimationType.FIBO_NEUTRAL_DEFAULT else AnimationType.FIBO_ERROR_DEFAULT

                                statusMessage = result.data?.statusMsg ?: ""

                                statusDescription = result.data?.statusDes ?: ""

                                // This branch offers an acknowledgement CTA instead of retry,
                                // unlike the server and fallback branches.
                                ctaText = AppContextHolder.getContext().getString(R.string.cta_ok_got_it)

                                retryVisible.value = false
                            }

                            else -> {
                                pageNo = result.data!!.statusCode
                                screenType = ScreenType.SCREEN_FAILURE

                                statusMessage = result.data?.statusMsg ?: ""

                                statusDescription = result.data?.statusDes ?: ""

                                ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)

                                retryVisible.value = false
                            }
                        }
                    }

                    is ApiResult.ErrorResult -> {

                        // Mirrors the cashback error handling, so only 403 and 503 update the
                        // shared failure fields.
                        when (result.code) {

                            403, 503 -> {
                                /**
                                 * Error scenario
                                 * ack screen with failure, retry
                                 */
                                pageNo = result.code
                                screenType = ScreenType.SCREEN_FAILURE

                                statusMessage = result.message

                                statusDescription = result.description

                                ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)

                                retryVisible.value = false
                            }
                        }
                    }
                }
            }
    }
}

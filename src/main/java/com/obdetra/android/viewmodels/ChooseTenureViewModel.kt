/*
 * Loads tenure options and promo codes for an eligibility amount from the API and holds the
 * outcome for the tenure screen. fetchTenureData raises loadingState, then on a 200 reply stores
 * the tenures with the first one preselected and sets dataLoadedState; on any other outcome it
 * fills statusCode, statusMsg, statusDes, screenType and ctaText before posting errorState.
 * fetchPromoCodeData replaces promoCodeData only on a non-empty 200 reply. Requests run upstream
 * on the IO dispatcher while collection stays in viewModelScope, which is why LiveData values are
 * set directly.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.ApiEndpoint
import app.util.ResponseCodeRanges as StatusCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.TenureRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PromoCodeData
import com.obdetra.android.models.responses.PromoCodeMainResponse
import com.obdetra.android.models.responses.TenureData
import com.obdetra.android.models.responses.TenureDataResponse
import network.ApiResult
import repository.ApiRepository
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ChooseTenureViewModel(private val repository: ApiRepository, private val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * These lateinit fields are filled only by a finished fetch; reading them, or their accessors
     * below, before that throws UninitializedPropertyAccessException.
     */
    lateinit var tenureDataResponse: TenureDataResponse
    lateinit var screenType: AcknowledgementFragment.ScreenType
    lateinit var ctaText: String
    val loadingState = MutableLiveData<Boolean>(false)
    val dataLoadedState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts as null, so observers can tell that no error has been reported yet.
     */
    val errorState: MutableLiveData<Boolean> = MutableLiveData(null)
    var tenureData: ArrayList<TenureData> = ArrayList()
    var promoCodeData: ArrayList<PromoCodeData> = ArrayList()
    var statusCode: Int = 0
    var statusMsg: String? = null
    var statusDes: String? = null

    fun fetchTenureData(totalEligibilityAmount: Double, loanTenors: String? = null) =
        viewModelScope.launch {
            loadingState.value = true
            val baseRequest = BaseRequest()
            baseRequest.data = TenureRequest(totalEligibilityAmount, loanTenors)

            repository.apiCall<BaseResponseNew<TenureDataResponse>>(
                ApiEndpoint.GET_TENURE_DATA,
                baseRequest
            ).flowOn(Dispatchers.IO).collect { apiResult ->
                loadingState.value = false
                when (apiResult) {
                    is ApiResult.SuccessResult -> {
                        // Only a reply whose body carries status 200 counts as success; a 200 with
                        // a null body sets neither dataLoadedState nor the error fields.
                        if (apiResult.data?.statusCode != null && apiResult.data.statusCode == 200) {
                            apiResult.data.body?.let {
                                tenureDataResponse = it
                                // The old list is cleared first, so an empty tenure reply leaves
                                // the screen with no tenures rather than stale ones.
                                tenureData.clear()
                                if (tenureDataResponse.tenureData.isNotEmpty()) {
                                    // Preselects the first option: with three tenures returned,
                                    // index 0 gets isSelected true and the others keep their
                                    // server values.
                                    tenureDataResponse.tenureData[0].isSelected = true
                                    tenureData = tenureDataResponse.tenureData
                                }
                                dataLoadedState.value = true
                            }
                        } else {
                            dataLoadedState.value = false
                            // A missing status code becomes 0 and is then matched against the
                            // ranges like any other code.
                            statusCode = apiResult.data?.statusCode ?: 0
                            // Client-side errors get a neutral screen, everything else a failure screen
                            screenType =
                                if (statusCode in StatusCodeRanges.clientErrorRange) {
                                    AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                                } else {
                                    AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                }
                            statusMsg = apiResult.data?.statusMsg
                            statusDes = apiResult.data?.statusDes
                            // Codes in the server or client error range get the acknowledge label;
                            // any code in neither range gets the retry label.
                            ctaText = when (statusCode) {
                                in StatusCodeRanges.serverErrorRange -> AppContextHolder.sharedActivityContext.getString(R.string.cta_ok_got_it)
                                in StatusCodeRanges.clientErrorRange -> AppContextHolder.sharedActivityContext.getString(R.string.cta_ok_got_it)
                                else -> AppContextHolder.sharedActivityContext.getString(R.string.cta_retry)
                            }
                            // Posted last so that observers reacting to errorState find
                            // screenType, status texts and ctaText already set.
                            errorState.value = false
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        dataLoadedState.value = false
                        statusCode = apiResult.code
                        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        // The non-null assertion means an error result without a message throws
                        // here instead of showing the failure screen.
                        statusMsg = apiResult.message!!
                        statusDes = apiResult.description
                        ctaText = AppContextHolder.sharedActivityContext.getString(R.string.cta_retry)
                        errorState.value = false
                    }
                }
            }
        }

    /**
     * Unlike the tenure fetch, this one touches no loading or error state, so the screen is not
     * told when it finishes.
     */
    fun fetchPromoCodeData(totalEligibilityAmount: Double) = viewModelScope.launch {
        val baseRequest = BaseRequest()
        baseRequest.data = TenureRequest(totalEligibilityAmount)

        repository.apiCall<BaseResponseNew<PromoCodeMainResponse>>(
            ApiEndpoint.GET_PROMO_CODE_DATA,
            baseRequest
        ).flowOn(Dispatchers.IO).collect { apiResult ->
            when (apiResult) {
                is ApiResult.SuccessResult -> {
                    if (apiResult.data?.statusCode != null && apiResult.data.statusCode == 200) {
                        apiResult.data.body?.let {
                            if (it.promoCodeData.isNotEmpty()) {
                                // An empty list or a failed call keeps whatever promo codes were
                                // loaded before.
                                promoCodeData = it.promoCodeData
                            }
                        }
                    }
                }
                is ApiResult.ErrorResult -> {

                }
            }
        }
    }

    // The names the tenure screen reads the loaded state under.
    val listTenureData: ArrayList<TenureData> get() = tenureData

    /**
     * JvmName renames the JVM method so it does not clash with the getter Kotlin already generates
     * for the property of the same name; the same applies to the accessors below.
     */
    @JvmName("tenureDataResponseOf")
    fun getTenureDataResponse(): TenureDataResponse = tenureDataResponse

    @JvmName("promoCodeDataOf")
    fun getPromoCodeData(): ArrayList<PromoCodeData> = promoCodeData

    @JvmName("screenTypeOf")
    fun getScreenType(): AcknowledgementFragment.ScreenType = screenType

    @JvmName("statusCodeOf")
    fun getStatusCode(): Int = statusCode

    @JvmName("ctaTextOf")
    fun getCtaText(): String = ctaText

    /** Fetches the tenures again for the amount, with the promo code the user entered. */
    fun reloadTenureData(amount: Double, promoCode: String?) = fetchTenureData(amount, promoCode)
}

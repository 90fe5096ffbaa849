/*
 * Holds the home screen's state as LiveData and fills it from API calls made through
 * ApiRepository. Each call* or get* method launches a coroutine in viewModelScope, clears or
 * raises its LiveData, builds a BaseRequest, and runs repository.callApi on Dispatchers.IO inside
 * a one-shot flow. The answer is then written back from the collecting coroutine. Most of these
 * methods first call resetState, so the fields position, pendingId, pendingAction, lastSource,
 * busy, callback and screenType are shared and are reset by whichever request starts last. The
 * short aliases near the end map the names the screens use onto these methods. Two private
 * extensions on ApiResult pull the whole response, or just its body, out of either result kind.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.FibeCardRequest
import com.obdetra.android.models.requests.PopUpRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CreditCardDisplayDetails
import com.obdetra.android.models.responses.FibeCardsBody
import com.obdetra.android.models.responses.FiboDetails
import com.obdetra.android.models.responses.FiboFibeCard
import com.obdetra.android.models.responses.HelpModel
import com.obdetra.android.models.responses.PopUpDetails
import com.obdetra.android.models.responses.RepaymentTileBody
import com.obdetra.android.models.responses.TilesDynamicBody
import com.obdetra.android.models.responses.TilesOtherProductBody
import com.obdetra.android.models.responses.TilesOtherSectionsBody
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utilities.CommonUtility
import com.google.gson.Gson
import app.context.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.di.PrefManager
import repository.ApiRepository
import app.util.ApiEndpoint
import app.util.NonDuplicateLiveData
import java.util.Calendar
import network.ApiResult

/**
 * The application goes both to this class and to AndroidViewModel. The init block below parses the
 * bundled sample cards, so fibeCards is set as soon as the instance exists.
 */
class DashboardViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {
    /**
     * This is a shared busy flag. callFibeCardAPI, callTilesDynamic, callTilesOtherProduct and
     * callTilesOtherSections set it true, and getCardDisplayDetails sets it false when its answer
     * arrives.
     */
    val loading = MutableLiveData(false)
    /**
     * True only from the start of callRepaymentTile until its answer has been written.
     */
    val repaymentLoading = MutableLiveData(false)
    /**
     * Null until callLimitEnhancementConsent or callLogout first runs, then true while either
     * waits and false after the answer. The starting null is therefore distinct from the false
     * written after a reply.
     */
    val consentLoading = MutableLiveData<Boolean?>(null)
    /**
     * Has the same three states for callFiboAPI: null before the first call, true while waiting,
     * and false once fiboDetails has the body or the fallback.
     */
    val fiboLoading = MutableLiveData<Boolean?>(null)
    /**
     * callFibeCardAPI clears this to null before each request.
     */
    val fibeCardData = MutableLiveData<FibeCardsBody?>(null)

    val cardDisplayDetails = MutableLiveData<CreditCardDisplayDetails?>(null)

    /**
     * Written only from callTilesDynamic's collect, together with _tilesDynamicVisible, and
     * exposed read-only through tilesDynamic.
     */
    private val _tilesDynamic = NonDuplicateLiveData<TilesDynamicBody?>(null)
    val tilesDynamic: LiveData<TilesDynamicBody?>
        get() = _tilesDynamic

    /**
     * True exactly when the last callTilesDynamic answer carried a body.
     */
    private val _tilesDynamicVisible = NonDuplicateLiveData(false)
    val tilesDynamicVisible: LiveData<Boolean>
        get() = _tilesDynamicVisible

    val otherProductTiles = MutableLiveData<TilesOtherProductBody?>(null)
    val otherSectionTiles = MutableLiveData<TilesOtherSectionsBody?>(null)
    /**
     * Holds the whole BaseResponseNew, not just its body, for both callLogout and
     * callLimitEnhancementConsent. Each of them clears it to null before its request.
     */
    val logoutResponse = MutableLiveData<BaseResponseNew<JSONObject>?>(null)
    // The last 200 answer DashboardJsonResultCollector received.
    val jsonResponse = MutableLiveData<BaseResponseNew<JSONObject>?>(null)
    val repaymentTile = MutableLiveData<RepaymentTileBody?>(null)
    val fiboDetails = MutableLiveData<FiboDetails?>(null)
    val fibeCardTitle = MutableLiveData<String?>(null)
    val fiboTitle = MutableLiveData<String?>(null)
    val flagSet = MutableLiveData(false)
    val popUpDetails = MutableLiveData<PopUpDetails?>(null)
    val toastMessage = MutableLiveData<String?>(null)

    var helpModel: HelpModel? = null
    var fiboFibeCard: FiboFibeCard? = null
    /**
     * resetState puts all fields from here to screenType back to their start values.
     */
    var position: Int = 0
    var pendingId: String? = null
    var pendingAction: String? = null
    var lastSource: String? = null
    var busy: Boolean = false
    var callback: AnimationType? = null
    /**
     * Assigned only in resetState, so reading it before any method that calls resetState has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screenType: ScreenType

    /**
     * Filled by loadMockFibeCards during init; it is not published to fibeCardData.
     */
    private var fibeCards: FibeCardsBody? = null

    /**
     * Restores the shared per-request fields and clears helpDialogState. It leaves every loading
     * flag and data LiveData alone, so each caller sets those itself.
     */
    private fun resetState() {
        position = 0
        pendingId = null
        pendingAction = null
        lastSource = null
        busy = false
        callback = null
        // This is also the first assignment of the lateinit screenType.
        screenType = ScreenType.SCREEN_FAILURE
        helpDialogState.value = null
    }

    /**
     * Builds a fixed list of help options and contact details locally and publishes them as
     * fiboDetails, with a null first argument. callFiboAPI falls back to it when its answer has no
     * body, and loadHelpDetailsFor exposes it outside the class.
     */
    private fun loadHelpDetails() {
        val fibeHelp = arrayListOf("NOTIFICATION", "FAQ", "CONTACT_US", "CHATBOT")

        val allDetails = HelpModel(
            toast = "We are currently unavailable to take your call. Kindly chat with us or email your query on <b>care@support.example</b> <br><br>In case you want to call, call between: <br>Monday to Friday: 09:00 AM - 07:00 PM & <br>Saturday: 09:00 AM - 02:00 PM",
            helpLineNumber = "02000000000",
            email = "care@support.example",
            showWhatsapp = false,
            showFamily = true,
            familyCallNumber = "SMS CARE TO 9000000001 SMS COMPLAINTS TO 9000000002"
        )
        fiboDetails.value = FiboDetails(null, fibeHelp, allDetails)
    }

    /**
     * Starts at MORNING; updateGreeting recomputes it from the device clock.
     */
    val greeting = MutableLiveData("MORNING")

    private var message: String = ""

    /**
     * Within this class only resetState writes it, back to null.
     */
    val helpDialogState = MutableLiveData<Boolean?>(null)

    /**
     * Runs after the property initialisers above it, so fibeCards already exists when it is
     * assigned. No network call is made here.
     */
    init {
        loadMockFibeCards()
    }

    /**
     * flowOn moves only the request to Dispatchers.IO, while the collect block runs in
     * viewModelScope on the main dispatcher, so assigning LiveData.value there is allowed. Every
     * loader below follows the same pattern. popUpDetails is set to null first, so observers see
     * the reset before the new body, which is itself null when the answer has none.
     */
    fun getPopupData() = viewModelScope.launch {
        popUpDetails.value = null
        val request = BaseRequest().also { it.data = PopUpRequest() }
        flow {
            emit(repository.callApi<BaseResponseNew<PopUpDetails>>(ApiEndpoint.GET_POPUP_DATA, request))
        }.flowOn(Dispatchers.IO).collect {
            popUpDetails.value = it.data
        }
    }

    /**
     * Resets the shared fields and the greeting, raises loading and clears fibeCardData. The
     * answer is then handed to FibeCardsCollector together with this view model.
     */
    fun callFibeCardAPI() = viewModelScope.launch {
        resetState()
        updateGreeting()
        loading.value = true
        fibeCardData.value = null
        val request = BaseRequest().also { it.data = BaseDataRequest() }
        flow {
            emit(repository.callApi<BaseResponseNew<FibeCardsBody>>(ApiEndpoint.FIBE_CARD, request))
        }.flowOn(Dispatchers.IO).collect(FibeCardsCollector(this@DashboardViewModel))
    }

    /**
     * fiboLoading goes false only after fiboDetails has been written, so an observer reacting to
     * the flag already finds a value.
     */
    fun callFiboAPI() = viewModelScope.launch {
        fiboLoading.value = true
        resetState()
        val request = BaseRequest().also { it.data = BaseDataRequest() }
        flow {
            emit(repository.callApi<BaseResponseNew<FiboDetails>>(ApiEndpoint.FIBO, request))
        }.flowOn(Dispatchers.IO).collect {
            val details = it.data
            // Without a response the default help options are shown
            if (details != null) fiboDetails.value = details else loadHelpDetails()
            fiboLoading.value = false
        }
    }

    /**
     * Posts the consent request and stores the whole answer in logoutResponse. Because callLogout
     * shares that LiveData and consentLoading, an observer sees whichever of the two finished
     * last.
     */
    fun callLimitEnhancementConsent() = viewModelScope.launch {
        consentLoading.value = true
        logoutResponse.value = null
        val request = BaseRequest().also { it.data = BaseDataRequest() }
        flow {
            emit(repository.callApi<BaseResponseNew<JSONObject>>(ApiEndpoint.LIMIT_ENHANCE_CONSENT, request))
        }.flowOn(Dispatchers.IO).collect {
            // response also returns the wrapper from an ErrorResult, so a failed call that came
            // with a body still reaches observers.
            logoutResponse.value = it.response
            consentLoading.value = false
        }
    }

    fun callLogout() = viewModelScope.launch {
        consentLoading.value = true
        logoutResponse.value = null
        // Logout sends FibeCardRequest with "APP" instead of the empty BaseDataRequest most calls
        // here send.
        val request = BaseRequest().also { it.data = FibeCardRequest("APP") }
        flow {
            emit(repository.callApi<BaseResponseNew<JSONObject>>(ApiEndpoint.LOGOUT, request))
        }.flowOn(Dispatchers.IO).collect {
            logoutResponse.value = it.response
            consentLoading.value = false
        }
    }

    /**
     * repaymentTile is written before repaymentLoading drops, so the tile is in place when the
     * flag turns false.
     */
    fun callRepaymentTile() = viewModelScope.launch {
        resetState()
        repaymentLoading.value = true
        val request = BaseRequest().also { it.data = BaseDataRequest() }
        flow {
            emit(repository.callApi<BaseResponseNew<RepaymentTileBody>>(ApiEndpoint.REPAYMENT_TILE, request))
        }.flowOn(Dispatchers.IO).collect {
            repaymentTile.value = it.data
            repaymentLoading.value = false
        }
    }

    fun callTilesDynamic() = viewModelScope.launch {
        resetState()
        loading.value = true
        val request = BaseRequest().also { it.data = BaseDataRequest() }
        flow {
            emit(repository.callApi<BaseResponseNew<TilesDynamicBody>>(ApiEndpoint.TILES_DYNAMIC_DASHBOARD, request))
        }.flowOn(Dispatchers.IO).collect {
            // Visibility is written before the body. With no body, the flag becomes false and the
            // tile data becomes null.
            _tilesDynamicVisible.value = it.data != null
            _tilesDynamic.value = it.data
        }
    }

    fun callTilesOtherProduct() = viewModelScope.launch {
        resetState()
        loading.value = true
        val request = BaseRequest().also { it.data = BaseDataRequest() }
        // Fallback product list used when the response has no data
        val mockJson = "{\n\"otherProducts\":[\n\"CASH\",\n\"CIR\",\n\"EASY_EMI\"\n]\n}"
        flow {
            emit(repository.callApi<BaseResponseNew<TilesOtherProductBody>>(ApiEndpoint.TILES_OTHER_PRODUCTS, request))
        }.flowOn(Dispatchers.IO)
            .collect {
                // Gson parses the fallback string again on each answer without a body, so this
                // collect never writes null to otherProductTiles.
                otherProductTiles.value =
                    it.data ?: Gson().fromJson(
                        mockJson,
                        TilesOtherProductBody::class.java
                    )
            }
    }

    fun callTilesOtherSections() = viewModelScope.launch {
        resetState()
        loading.value = true
        // appInstanceId is read from PrefManager under the key afii on every call.
        val request = BaseRequest().also { it.data = FibeCardRequest(appInstanceId = PrefManager.getString("afii")) }
        flow {
            emit(repository.callApi<BaseResponseNew<TilesOtherSectionsBody>>(ApiEndpoint.TILES_OTHER_SECTIONS, request))
        }.flowOn(Dispatchers.IO)
            .collect {
                otherSectionTiles.value = it.data
            }
    }

    /**
     * This method does not raise loading, but it lowers it once cardDisplayDetails is written.
     */
    fun getCardDisplayDetails() = viewModelScope.launch {
        resetState()
        val request = BaseRequest().also { it.data = BaseDataRequest() }
        flow {
            emit(repository.callApi<BaseResponseNew<CreditCardDisplayDetails>>(ApiEndpoint.CC_GET_MAIN_CARD_DISPLAY_DETAILS, request))
        }.flowOn(Dispatchers.IO).collect {
            cardDisplayDetails.value = it.data
            loading.value = false
        }
    }

    fun isNetworkConnected() = CommonUtility().isBiometricAvailable(AppContextHolder.getContext()) ||
            CommonUtility().isDeviceSecure(AppContextHolder.getContext())

    /**
     * Maps the hour of day to a greeting: 6 to 11 gives MORNING, 12 to 16 gives AFTERNOON, and
     * every other hour gives EVENING. So 14:30 gives AFTERNOON, and 05:59 or 17:00 gives EVENING.
     */
    fun updateGreeting() {
        val calendar: Calendar = Calendar.getInstance()
        when (val targetTime = calendar.get(Calendar.HOUR_OF_DAY)) {
            in 6..11 -> greeting.value = "MORNING"
            in 12..16 -> greeting.value = "AFTERNOON"
            else -> greeting.value = ("EVENING")
        }
    }

    // Parses a bundled sample dashboard card response
    fun loadMockFibeCards() {
        val mockJson = "{\"fibeCards\":[{\"profileStages\":[{\"stageName\":\"PERSONAL_DETAILS\",\"stageStatus\":\"DONE\"},{\"stageName\":\"GET_APPROVAL\",\"stageStatus\":\"DONE\"},{\"stageName\":\"ADD_KYC\",\"stageStatus\":\"WIP\"}],\"fibeCardType\":\"COMPLETE_YOUR_PROFILE\",\"header\":\"Get limit up to \\u20b955,555\",\"actionMessage\":\"Provide additional document\",\"actionType\":\"AUTO_DEBIT_ADDITIONAL_DOCUMENTS\",\"footer\":\"We will need a few more details to process your application\",\"footerEmotion\":\"NEUTRAL\"}],\"firstName\":\"Test\",\"lastName\":\"User\"}"
        // Gson fills FibeCardsBody from the literal above; the result goes only to the private
        // fibeCards field.
        fibeCards =
            Gson().fromJson(
                mockJson,
                FibeCardsBody::class.java
            )
    }

    // The names the home and More screens call these by.
    val tilesDynamicVisibleLiveData: LiveData<Boolean> get() = tilesDynamicVisible
    /**
     * dialogTitle and fiboId both read pendingId, so both become null whenever resetState runs.
     */
    val dialogTitle: String? get() = pendingId
    val fiboId: String? get() = pendingId
    val isBusy: Boolean get() = busy
    /**
     * These wrappers only forward to the call* and get* methods and return the Job those launch.
     */
    fun refreshFibeCard() = callFibeCardAPI()
    fun loadTilesDynamic() = callTilesDynamic()
    fun loadTilesOtherProducts() = callTilesOtherProduct()
    fun loadRepaymentTile() = callRepaymentTile()
    fun fetchCreditCardDetails() = getCardDisplayDetails()
    fun logout() = callLogout()
    fun upgradeLimit() = callLimitEnhancementConsent()
    fun loadFiboDetails() = callFiboAPI()

    /** The sections and the popup that the home screen asks for when its view is made. */
    fun fetchDashboardData() {
        callTilesOtherSections()
        getPopupData()
    }

    /**
     * Only sets greeting; no request is made.
     */
    fun loadInitialState() = updateGreeting()

    /** Loads the home screen again when its tab is chosen again. */
    fun refresh() {
        // Four requests start, each in its own coroutine: the card, the dynamic tiles, the other
        // sections and the popup. Three of them call resetState, so the shared fields end at their
        // defaults.
        refreshFibeCard()
        loadTilesDynamic()
        fetchDashboardData()
    }

    companion object {
        /** Loads model's help details, for the collectors that send unmatched answers there. */
        fun loadHelpDetailsFor(model: DashboardViewModel) = model.loadHelpDetails()
    }
}

/** The whole answer, from a success or from a failure that came with one. */
private val <T> ApiResult<T>.response: T?
    get() = when (this) {
        is ApiResult.SuccessResult -> data
        is ApiResult.ErrorResult -> data
    }

/** The answer's body. */
private val <T> ApiResult<BaseResponseNew<T>>.data: T? get() = response?.body

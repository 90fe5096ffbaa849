/*
 * Calls ApiRepository through callApiContinuation and publishes each endpoint's outcome into
 * LiveData for the rewards dashboard. Every load is launched in viewModelScope, runs its request
 * upstream on Dispatchers.IO, and maps the LOADING, SUCCESS and ERROR statuses to a loading flag,
 * a data field and an error message. A successful level call fans out into the coins, first coupon
 * page and games loads, and a successful coupon assignment refreshes coupons and coins. Plain
 * fields such as selectedCount, screenType and voucherCode hold what the acknowledgement screen
 * shows after a failed assignment. The getters near the end expose the same LiveData instances
 * under other names.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment
import com.obdetra.android.R
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import repository.ApiRepository
import com.obdetra.android.enagagement.models.requests.CouponsRequest
import com.obdetra.android.enagagement.models.requests.FortuneWheelRequest
import com.obdetra.android.enagagement.models.requests.VouchersRequest
import com.obdetra.android.enagagement.models.responses.CoinsAndVouchersDetails
import com.obdetra.android.enagagement.models.responses.FibeCoinsDetails
import com.obdetra.android.enagagement.models.responses.GameDetails
import com.obdetra.android.enagagement.models.responses.GamesData
import com.obdetra.android.enagagement.models.responses.LevelAndUpgradeDetails
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.enagagement.models.responses.Voucher
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.PermissionActivityModel
import com.obdetra.android.models.requests.RewardsRequest
import com.obdetra.android.models.requests.SavePermission
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.util.ApiEndpoint
import app.util.NonDuplicateLiveData

/**
 * The repository and application come in through the constructor, so whoever creates this view
 * model must supply both.
 */
class MyFibeViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication,
) : AndroidViewModel(application) {
    val sessionMessage = MutableLiveData<String?>(null)

    /**
     * Both the coins load and the level load write this flag, so whichever of them emits last
     * decides its value.
     */
    val progressVisibility = MutableLiveData(false)

    /**
     * Only this class can set the level; observers get the read-only view below.
     */
    private val _levelAndUpgradeDetails = NonDuplicateLiveData<LevelAndUpgradeDetails>(null)
    val levelAndUpgradeDetails: LiveData<LevelAndUpgradeDetails> get() = _levelAndUpgradeDetails

    val error = MutableLiveData<String?>(null)
    val coinsData = MutableLiveData<FibeCoinsDetails?>(null)
    var vouchers = MutableLiveData<ArrayList<Voucher>?>(null)
    val vouchersLoading = MutableLiveData(false)

    var voucherCode: String? = null
    var voucherSource: String? = null

    val couponAssignStatusLoading = MutableLiveData(false)

    val couponAssignStatus = MutableLiveData(false)

    val rewardLoading = MutableLiveData(false)

    val rewardResponse = MutableLiveData<RewardResponseDetails?>(null)

    /**
     * Holds the error code of a failed coupon assignment and starts at 0.
     */
    var selectedCount = 0

    var selectedIndex: Int? = 0

    val couponAssignErrorValue = MutableLiveData<Boolean?>(null)

    val isInWalletSelected = MutableLiveData(false)

    val errorMessage = MutableLiveData<String?>(null)

    val gamesDataLoading = MutableLiveData(false)

    @set:JvmName("updateCurrentLevel")
    var currentLevel = 0

    val spinRewardResponse = MutableLiveData<RewardResponseDetails?>(null)
    val spinConfigError = MutableLiveData<String?>(null)

    private val _games = NonDuplicateLiveData<ArrayList<GamesData>>(null)
    val gamesData: LiveData<ArrayList<GamesData>> get() = _games

    val gameDetailsError = MutableLiveData<String?>(null)
    /**
     * Renamed for the same reason, to avoid a JVM clash with setRewardTimestamp(Long).
     */
    @set:JvmName("updateRewardTimestamp")
    var rewardTimestamp: Long = 0
    var gameId: String? = null
    val rewardsLoading = MutableLiveData<Boolean?>(null)

    val couponsData = MutableLiveData<RewardResponseDetails?>(null)
    /**
     * Only a failed coupon assignment sets this, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType
    var screenTypeListener: AcknowledgementFragment.AnimationType? = null
    val isSpinActive = MutableLiveData<Boolean?>(null)

    /**
     * LOADING falls into the empty else branch, so the loading flag is raised before the request
     * and cleared on either result. Errors go to gameDetailsError, the same field that games
     * errors use.
     */
    fun getRewards(rewardId: Int, timeStamp: Long): Job = viewModelScope.launch {
        rewardsLoading.value = true
        val request = BaseRequest().apply {
            data = RewardsRequest(rewardId, timeStamp)
        }
        // flowOn moves the upstream request onto IO while collect stays on the launching
        // dispatcher, which keeps the value assignments on the main thread.
        callApiContinuation<RewardResponseDetails>(ApiEndpoint.GET_REWARDS, repository, request).flowOn(
            Dispatchers.IO
        ).collect {
            when (it.status) {
                Status.SUCCESS -> {
                    rewardsLoading.value = false
                    couponsData.value = it.data?.data
                }

                Status.ERROR -> {
                    rewardsLoading.value = false
                    gameDetailsError.value = it.message
                }

                else -> {}
            }
        }
    }

    fun getSpinAndWinConfig(): Job = viewModelScope.launch {
        val request = BaseRequest().apply {
            data = FortuneWheelRequest("GET")
        }
        callApiContinuation<RewardResponseDetails>(ApiEndpoint.GET_SPIN_AND_WIN_CONFIG, repository, request).flowOn(
            Dispatchers.IO
        ).collect {
            when (it.status) {
                Status.SUCCESS -> {
                    spinRewardResponse.value = it.data?.data
                    // Falls back to false when the body or its eligibility flag is missing, so the
                    // spin never shows as active without a positive answer.
                    isSpinActive.value = it.data?.data?.isEligibleForSpin ?: false
                }

                Status.ERROR -> {
                    spinConfigError.value = it.message
                }

                else -> {}
            }
        }
    }

    /**
     * Coin failures are reported through errorMessage, not through error as the level and coupon
     * calls do.
     */
    fun callFibeCoins(): Job = viewModelScope.launch {
        val request = BaseRequest().apply {
            data = BaseDataRequest()
        }

        callApiContinuation<FibeCoinsDetails>(ApiEndpoint.GET_COINS_AND_VOUCHER_SUMMARY, repository, request).flowOn(
            Dispatchers.IO
        ).collect {
            when (it.status) {
                Status.SUCCESS -> {
                    progressVisibility.value = false
                    coinsData.value = it.data?.data
                }
                Status.ERROR -> {
                    progressVisibility.value = false
                    errorMessage.value = it.message
                }
                Status.LOADING -> {
                    progressVisibility.value = true
                }
            }
        }
    }

    fun callGameDetails(): Job = viewModelScope.launch {
        val request = BaseRequest().apply {
            data = BaseDataRequest()
        }

        callApiContinuation<GameDetails>(ApiEndpoint.GET_GAME_DETAILS, repository, request).flowOn(
            Dispatchers.IO
        ).collect {
            when (it.status) {
                Status.SUCCESS -> {
                    gamesDataLoading.value = false

                    // The !! expects a response wrapper on SUCCESS and throws without one. The
                    // games list inside it may still be null and is published as is.
                    _games.value = it.data!!.data?.games
                }

                Status.ERROR -> {
                    gamesDataLoading.value = false
                    gameDetailsError.value = it.message
                }

                Status.LOADING -> {
                    gamesDataLoading.value = true
                }
            }
        }
    }

    // Sends the given permissions if present, otherwise an empty data request.
    fun callLevelsAPI(permissions: PermissionActivityModel?): Job = viewModelScope.launch {
        // The spinner is hidden before the request starts; the LOADING status shows it again.
        progressVisibility.value = false
        val request = BaseRequest().apply {
            data = permissions?.let { SavePermission(it) } ?: BaseDataRequest()
        }
        callApiContinuation<LevelAndUpgradeDetails>(
            ApiEndpoint.GET_LEVEL_AND_UPGRADE_DETAILS,
            repository,
            request
        ).flowOn(Dispatchers.IO).collect {
            when (it.status) {
                Status.SUCCESS -> {
                    progressVisibility.value = false
                    // Only a good level answer starts the coins, coupons and games loads.
                    callFibeCoins()
                    getCouponsData(0)
                    callGameDetails()
                    // The !! expects a response wrapper on SUCCESS. The level is set after the
                    // three follow-up loads have been launched.
                    _levelAndUpgradeDetails.value = it.data!!.data
                }
                Status.ERROR -> {
                    progressVisibility.value = false
                    error.value = it.message
                }
                Status.LOADING -> {
                    progressVisibility.value = true
                }
            }
        }
    }

    /**
     * Each call first clears the success flag and resets the error flag to null. This keeps an
     * earlier failure's true from being read as this request's result while it is in flight.
     */
    fun getAssignedCouponData(voucherCode: String, voucherSource: String, cost: Int) {
        viewModelScope.launch {
            couponAssignStatusLoading.setValue(true)
            couponAssignStatus.value = false
            couponAssignErrorValue.value = null
            val request = BaseRequest().apply {
                data = CouponsRequest(voucherCode, voucherSource, cost)
            }

            callApiContinuation<RewardResponseDetails>(ApiEndpoint.GET_COUPON_ASSIGN, repository, request).flowOn(
                Dispatchers.IO
            ).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        couponAssignStatusLoading.value = false
                        couponAssignStatus.value = true
                        // A successful purchase publishes the coupon, then reloads the first
                        // coupons page and the coin summary.
                        voucherPurchaseResponse.value = it.data?.data
                        getCouponsData(0)
                        callFibeCoins()
                    }

                    Status.ERROR -> {
                        couponAssignStatusLoading.value = false
                        couponAssignStatus.value = false
                        error.value = it.message
                        // The fields the rewards tab's refusal dialog reads, as CoinsDetailsViewModel sets them.
                        selectedCount = it.code
                        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        screenTypeListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        // The error's title and message go into the voucher code and voucher
                        // source fields, the same pair the level handling fills with statusMsg and
                        // statusDes.
                        this@MyFibeViewModel.voucherCode = it.title
                        this@MyFibeViewModel.voucherSource = it.message
                        gameId = application.getString(R.string.cta_ok_got_it)
                        // The flag is set last, after every screen field is filled, so an observer
                        // reacting to true reads complete values.
                        couponAssignErrorValue.value = true
                    }

                    Status.LOADING -> {
                        couponAssignStatusLoading.value = true
                    }
                }
            }
        }
    }

    /**
     * Only a non-null body replaces vouchers, so a SUCCESS without data keeps the previous list.
     * The page number is passed straight into VouchersRequest, and the calls in this class always
     * ask for page 0.
     */
    fun getCouponsData(page: Int) {
        viewModelScope.launch {
            vouchersLoading.setValue(true)
            val request = BaseRequest().apply {
                data = VouchersRequest(page)
            }

            callApiContinuation<CoinsAndVouchersDetails>(ApiEndpoint.GET_COUPON_DETAILS, repository, request).flowOn(
                Dispatchers.IO
            ).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        vouchersLoading.value = false
                        it.data?.data?.let { data ->
                            vouchers.value = data.vouchers
                        }
                    }

                    Status.ERROR -> {
                        vouchersLoading.value = false
                        error.value = it.message
                    }

                    Status.LOADING -> {
                        vouchersLoading.value = true
                    }
                }
            }
        }
    }

    /** The coupon a bought voucher gave (GET_COUPON_ASSIGN), for the voucher wheel. */
    val voucherPurchaseResponse = MutableLiveData<RewardResponseDetails?>(null)

    // The names the rewards screen reads these by.
    val fibeCoinsDetails: LiveData<FibeCoinsDetails?> get() = coinsData
    /**
     * Each alias returns the same instance as its source field, so writing through one, for
     * example couponAssignError, changes the other as well.
     */
    val games: LiveData<ArrayList<GamesData>> get() = gamesData
    val couponResponse: MutableLiveData<RewardResponseDetails?> get() = couponsData
    val couponAssignLoading: MutableLiveData<Boolean> get() = couponAssignStatusLoading
    val couponAssignError: MutableLiveData<Boolean?> get() = couponAssignErrorValue
    val gameDetailsMessage: MutableLiveData<String?> get() = gameDetailsError
    val gameMessage: MutableLiveData<String?> get() = spinConfigError
    val spinActive: MutableLiveData<Boolean?> get() = isSpinActive
    val levelLoading: MutableLiveData<Boolean?> get() = isSpinActive

    /**
     * Writes the same field as the renamed setter, so Kotlin callers can use either form with the
     * same effect.
     */
    fun setCurrentLevel(level: Int) {
        currentLevel = level
    }

    fun setRewardTimestamp(timestamp: Long) {
        rewardTimestamp = timestamp
    }
}

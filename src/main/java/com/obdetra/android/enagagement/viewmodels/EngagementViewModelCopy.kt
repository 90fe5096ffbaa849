/*
 * Loads engagement data through apiClient flows and sends each result to one of three
 * FlowCollector classes, which write into this view model's LiveData. Each collector publishes the
 * response body when the status is 200. For a handled failure it fills the base class's
 * acknowledgement fields (selected count, screen type, voucher code, voucher source and game id)
 * and then sets the coupon-assign error flag. A successful level result starts the coins, coupons
 * and games loads, so the level answer drives the rest of the dashboard. The Gson TypeToken
 * subclasses at the end keep the generic response types available at runtime.
 */
package com.obdetra.android.enagagement.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.AppLogger
import app.util.ResponseCodeRanges as StatusCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.FibeCoinsDetails
import com.obdetra.android.enagagement.models.responses.GamesData
import com.obdetra.android.enagagement.models.responses.LevelAndUpgradeDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The nullable Application is force-unwrapped before it reaches the base class, so building this
 * view model with null throws NullPointerException before any field is set.
 */
@HiltViewModel
class MyFibeViewModel @Inject constructor(application: Application?) :
    BaseEngagementDataViewModel(application!!) {

    /**
     * The collectors write these backing fields directly through their viewModel reference.
     * Callers see the data fields as read-only LiveData, but the message and flag getters hand out
     * the mutable instances.
     */
    private val fibeCoinsDetails: MutableLiveData<FibeCoinsDetails> = MutableLiveData()
    private val levelDetails: MutableLiveData<LevelAndUpgradeDetails> = MutableLiveData()
    private val games: MutableLiveData<ArrayList<GamesData>> = MutableLiveData()
    private val errorMessage: MutableLiveData<String> = MutableLiveData()
    private val sessionMessage: MutableLiveData<String> = MutableLiveData()
    private val spinConfigMessage: MutableLiveData<String> = MutableLiveData()
    private val couponAssignError: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Asks for games with argument 0 and passes every emitted result to the shared gamesCollector.
     * The coroutine belongs to viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun callGameDetails() {
        viewModelScope.launch {
            apiClient.loadGamesDetails(0).collect(
                gamesCollector
            )
        }
    }

    /**
     * Each call builds a fresh FibeCoinsCollector, while games reuse one field. The collector
     * keeps only its viewModel reference, so both ways route results the same.
     */
    fun callFibeCoins() {
        viewModelScope.launch {
            apiClient.loadFibeCoinsDetails().collect(
                FibeCoinsCollector(this@MyFibeViewModel)
            )
        }
    }

    fun getFibeCoinsDetails(): LiveData<FibeCoinsDetails> {
        return fibeCoinsDetails
    }

    /**
     * Built during construction from this view model, so it is ready before any games load starts.
     * Because it is a var, a caller can replace it, and the next callGameDetails will use the
     * replacement.
     */
    var gamesCollector: GamesCollector = GamesCollector(this)

    fun getLevelDetails(): LiveData<LevelAndUpgradeDetails> {
        return levelDetails
    }

    /**
     * No method of this class collects with it, so it is public for a caller to pass to a level
     * flow.
     */
    var levelCollector: LevelCollector = LevelCollector(this)

    fun getGames(): LiveData<ArrayList<GamesData>> {
        return games
    }

    /**
     * Returns the mutable instance. FibeCoinsCollector resets it to null after a 200 coins answer.
     */
    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    /**
     * LevelCollector resets this to null after a 200 level answer.
     */
    fun getSessionMessage(): MutableLiveData<String> {
        return sessionMessage
    }

    /**
     * GamesCollector resets this to null after a 200 games answer.
     */
    fun getSpinConfigMessage(): MutableLiveData<String> {
        return spinConfigMessage
    }

    /**
     * Every collector below only sets this flag to true. It does so after filling the
     * acknowledgement fields, so observers reacting to true can read those fields.
     */
    fun getCouponAssignError(): MutableLiveData<Boolean> {
        return couponAssignError
    }

    class LevelCollector internal constructor(private val viewModel: MyFibeViewModel) :
        FlowCollector<ApiResult<BaseResponseNew<LevelAndUpgradeDetails>>> {
        /**
         * Sorts a level result into the success path or one of four failure cases. A code in the
         * redirect range gets the failure screen and the retry label. A client-range code gets
         * SCREEN_NEUTRAL, FIBO_NEUTRAL_DEFAULT and the ok-got-it label, and a server-range code
         * gets SCREEN_FAILURE, FIBO_ERROR_DEFAULT and the same label. Any other non-200 code falls
         * through to the last branch.
         */
        override suspend fun emit(value: ApiResult<BaseResponseNew<LevelAndUpgradeDetails>>) {
            // The cast of data is unchecked because the type argument is erased at runtime. A
            // payload of the wrong type only fails once its fields are read.
            if (value is ApiResult.SuccessResult<*>) {
                val levelBaseResponse: BaseResponseNew<LevelAndUpgradeDetails>? =
                    value.data as BaseResponseNew<LevelAndUpgradeDetails>?
                if (levelBaseResponse?.statusCode != 200) {
                    if (levelBaseResponse?.statusCode in StatusCodeRanges.getRedirectRange()) {
                        // The status code is stored as the selected count first. The branches that
                        // pick a screen read it back through getSelectedCount.
                        viewModel.setSelectedCount(levelBaseResponse!!.statusCode)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.setVoucherCode(
                            levelBaseResponse.statusMsg ?: ""
                        )
                        viewModel.setVoucherSource(
                            levelBaseResponse.statusDes ?: ""
                        )
                        viewModel.setGameId(
                            AppContextHolder.appContext().getString(R.string.cta_retry)
                        )

                        // raise the error flag only if it is not raised yet
                        if (viewModel.getCouponAssignError().getValue() == null ||
                            viewModel.getCouponAssignError()
                                .getValue() == false
                        ) {
                            viewModel.getCouponAssignError().setValue(true)
                        }
                    } else if (levelBaseResponse?.statusCode in StatusCodeRanges.getServerErrorRange() || levelBaseResponse?.statusCode in StatusCodeRanges.getClientErrorRange()) {
                        // Client and server errors share this branch. The stored code is checked
                        // twice against the client range, once for the screen type and once for
                        // the animation.
                        viewModel.setSelectedCount(levelBaseResponse!!.statusCode)
                        viewModel.setScreenType(
                            if (viewModel.getSelectedCount() in StatusCodeRanges.getClientErrorRange())
                                AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL else AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        )

                        viewModel.setScreenTypeListener(
                            if (viewModel.getSelectedCount() in StatusCodeRanges.getClientErrorRange())
                                AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT else AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        )
                        viewModel.setVoucherCode(
                            levelBaseResponse.statusMsg ?: ""
                        )
                        viewModel.setVoucherSource(
                            levelBaseResponse.statusDes ?: ""
                        )
                        // These two error ranges offer the ok-got-it label, while the redirect
                        // branch, the last branch and the transport errors offer retry.
                        viewModel.setGameId(
                            AppContextHolder.appContext().getString(R.string.cta_ok_got_it)
                        )
                        if (viewModel.getCouponAssignError().getValue() == null ||
                            viewModel.getCouponAssignError()
                                .getValue() == false
                        ) {
                            viewModel.getCouponAssignError().setValue(true)
                        }
                    } else {
                        // Codes outside all three ranges land here. The count is always stored,
                        // but for 402 nothing else happens: the screen fields and the error flag
                        // stay as they were.
                        viewModel.setSelectedCount(levelBaseResponse!!.statusCode)
                        if (viewModel.getSelectedCount() != 402) {
                            viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                            viewModel.setVoucherCode(
                                levelBaseResponse.statusMsg ?: ""
                            )
                            viewModel.setVoucherSource(
                                levelBaseResponse.statusDes ?: ""
                            )
                            viewModel.setGameId(
                                AppContextHolder.appContext().getString(R.string.cta_retry)
                            )
                            if (viewModel.getCouponAssignError().getValue() == null ||
                                viewModel.getCouponAssignError()
                                    .getValue() == false
                            ) {
                                viewModel.getCouponAssignError().setValue(true)
                            }
                        }
                    }
                } else {
                    // Only a 200 level answer starts these three loads. The level is published
                    // after they are started, and callFibeCoins and callGameDetails each launch
                    // their own coroutine.
                    viewModel.callFibeCoins()
                    viewModel.getCouponsData(0)
                    viewModel.callGameDetails()
                    // Assigning value must happen on the main thread. Collection runs in
                    // viewModelScope, whose dispatcher is Dispatchers.Main.immediate.
                    viewModel.levelDetails.value = levelBaseResponse?.body
                    AppLogger
                        .logDebug("ENGAGEMENT_DASHBOARD", "LEVEL " + levelBaseResponse?.body?.level)
                    viewModel.getSessionMessage().setValue(null)
                }
            } else if (value is ApiResult.ErrorResult<*>) {
                // Only 403 and 503 reach the acknowledgement screen. Any other ErrorResult code is
                // dropped without changing state, so the UI gets no error signal for it.
                if (value.code == 403) {
                    viewModel.setSelectedCount(value.code)
                    viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                    viewModel.setVoucherCode(
                        value.message
                    )
                    viewModel.setVoucherSource(
                        value.description
                    )
                    viewModel.setGameId(AppContextHolder.appContext().getString(R.string.cta_retry))
                    if (viewModel.getCouponAssignError().getValue() == null ||
                        viewModel.getCouponAssignError()
                            .getValue() == false
                    ) {
                        viewModel.getCouponAssignError().setValue(true)
                    }
                } else if (value.code == 503) {
                    // A 503 is handled exactly like a 403: failure screen, the error's message and
                    // description as voucher fields, and the retry label.
                    viewModel.setSelectedCount(value.code)
                    viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                    viewModel.setVoucherCode(
                        value.message
                    )
                    viewModel.setVoucherSource(
                        value.description
                    )
                    viewModel.setGameId(AppContextHolder.appContext().getString(R.string.cta_retry))
                    if (viewModel.getCouponAssignError().getValue() == null ||
                        viewModel.getCouponAssignError()
                            .getValue() == false
                    ) {
                        viewModel.getCouponAssignError().setValue(true)
                    }
                }
            }
        }
    }

    class GamesCollector internal constructor(private val viewModel: MyFibeViewModel) :
        FlowCollector<ApiResult<BaseResponseNew<ArrayList<GamesData>>>> {
        /**
         * Unlike the level collector, this one only tests the server error range. A non-200 code
         * inside that range changes nothing, and any other non-200 code shows the failure screen
         * with retry.
         */
        override suspend fun emit(value: ApiResult<BaseResponseNew<ArrayList<GamesData>>>) {
            if (value is ApiResult.SuccessResult<*>) {
                val gamesBaseResponse =
                    value.data as BaseResponseNew<ArrayList<GamesData>>?
                if (gamesBaseResponse?.statusCode != 200) {
                    // A null response makes the code null, which is not 200. The !! on the next
                    // line then expects a response to be present.
                    if (gamesBaseResponse?.statusCode !in StatusCodeRanges.getServerErrorRange()) {
                        viewModel.setSelectedCount(gamesBaseResponse!!.statusCode)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.setVoucherCode(
                            gamesBaseResponse.statusMsg ?: ""
                        )
                        viewModel.setVoucherSource(
                            gamesBaseResponse.statusDes ?: ""
                        )
                        viewModel.setGameId(
                            AppContextHolder.appContext().getString(R.string.cta_retry)
                        )
                        if (viewModel.getCouponAssignError().getValue() == null ||
                            viewModel.getCouponAssignError()
                                .getValue() == false
                        ) {
                            viewModel.getCouponAssignError().setValue(true)
                        }
                    }
                } else {
                    // Publishes the games list as given, which may be null when the body is
                    // absent, and logs its size.
                    viewModel.games.value = gamesBaseResponse?.body
                    AppLogger
                        .logDebug("ENGAGEMENT_DASHBOARD", "GAMES_SIZE " + gamesBaseResponse?.body?.size)
                    viewModel.getSpinConfigMessage().setValue(null)
                }
            } else if (value is ApiResult.ErrorResult<*>) {
                // Same 403 and 503 filter as the level collector; other error codes are ignored.
                if (value.code == 403) {
                    viewModel.setSelectedCount(value.code)
                    viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                    viewModel.setVoucherCode(
                        value.message
                    )
                    viewModel.setVoucherSource(
                        value.description
                    )
                    viewModel.setGameId(AppContextHolder.appContext().getString(R.string.cta_retry))
                    if (viewModel.getCouponAssignError().getValue() == null ||
                        viewModel.getCouponAssignError()
                            .getValue() == false
                    ) {
                        viewModel.getCouponAssignError().setValue(true)
                    }
                } else if (value.code == 503) {
                    viewModel.setSelectedCount(value.code)
                    viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                    viewModel.setVoucherCode(
                        value.message
                    )
                    viewModel.setVoucherSource(
                        value.description
                    )
                    viewModel.setGameId(AppContextHolder.appContext().getString(R.string.cta_retry))
                    if (viewModel.getCouponAssignError().getValue() == null ||
                        viewModel.getCouponAssignError()
                            .getValue() == false
                    ) {
                        viewModel.getCouponAssignError().setValue(true)
                    }
                }
            }
        }
    }

    internal class FibeCoinsCollector(private val viewModel: MyFibeViewModel) :
        FlowCollector<ApiResult<BaseResponseNew<FibeCoinsDetails>>> {
        /**
         * The 200 check comes first, so only non-200 answers reach the server-range test below.
         */
        override suspend fun emit(value: ApiResult<BaseResponseNew<FibeCoinsDetails>>) {
            if (value is ApiResult.SuccessResult<*>) {
                val fibeCoinsBaseResponse: BaseResponseNew<FibeCoinsDetails>? =
                    value.data as BaseResponseNew<FibeCoinsDetails>?
                if (fibeCoinsBaseResponse?.statusCode == 200) {
                    // getFibeCoinsDetails returns the private MutableLiveData upcast to LiveData,
                    // so casting it back succeeds.
                    AppLogger
                        .logDebug("ENGAGEMENT_DASHBOARD", "EARNED_COINS " + fibeCoinsBaseResponse?.body?.earnedCoins)
                    (viewModel.getFibeCoinsDetails() as MutableLiveData<FibeCoinsDetails>).value =
                        fibeCoinsBaseResponse?.body
                    viewModel.getErrorMessage().setValue(null)
                } else if (fibeCoinsBaseResponse?.statusCode !in StatusCodeRanges.getServerErrorRange()) {
                    // This branch is reached only for non-200 codes outside the server error
                    // range, for example a client-range code. Server-range codes are left with no
                    // visible change.
                    viewModel.setSelectedCount(fibeCoinsBaseResponse!!.statusCode)
                    viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                    viewModel.setVoucherCode(
                        fibeCoinsBaseResponse.statusMsg ?: ""
                    )
                    viewModel.setVoucherSource(
                        fibeCoinsBaseResponse.statusDes ?: ""
                    )
                    viewModel.setGameId(AppContextHolder.appContext().getString(R.string.cta_retry))
                    // Like the level and games collectors, this collector only ever raises the
                    // error flag to true.
                    if (viewModel.getCouponAssignError().getValue() != true) viewModel.getCouponAssignError().setValue(true)
                }
            } else if (value is ApiResult.ErrorResult<*>) {
                // Same 403/503 filter as the other collectors, and the flag is raised the same way.
                if (value.code == 403 ||
                    value.code == 503
                ) {
                    viewModel.setSelectedCount(value.code)
                    viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                    viewModel.setVoucherCode(
                        value.message
                    )
                    viewModel.setVoucherSource(
                        value.description
                    )
                    viewModel.setGameId(AppContextHolder.appContext().getString(R.string.cta_retry))
                    if (viewModel.getCouponAssignError().getValue() != true) viewModel.getCouponAssignError().setValue(true)
                }
            }
        }
    }

    /**
     * Each subclass fixes its full generic type so that Gson's TypeToken can read it at runtime
     * and parse the nested BaseResponseNew payload.
     */
    internal class LevelTypeToken : TypeToken<BaseResponseNew<LevelAndUpgradeDetails?>?>()

    internal class GamesTypeToken : TypeToken<BaseResponseNew<ArrayList<GamesData?>?>?>()

    internal class FibeCoinsTypeToken : TypeToken<BaseResponseNew<FibeCoinsDetails?>?>()
}

/*
 * Turns the one ApiResult from the level-upgrade fetch into state on LevelUpgradeViewModel. The
 * view model collects its flow with this object, so emit hands each result to handleResult.
 * handleResult clears loading and then either publishes the body or fills the
 * acknowledgement-screen fields.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.LevelUpgradeDetails
import com.obdetra.android.models.responses.BaseResponseNew
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.util.ResponseCodeRanges as StatusCodeRanges

internal class LevelUpgradeResponseCollector(private val model: LevelUpgradeViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<LevelUpgradeDetails>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<LevelUpgradeDetails>>) {
        return with(model) {
            handleResult(value)
        }
    }

    /**
     * Runs in the collecting coroutine on viewModelScope, not on the IO dispatcher used upstream,
     * so LiveData values can be set directly.
     */
    private fun handleResult(apiResult: ApiResult<BaseResponseNew<LevelUpgradeDetails>>) {
        // Cleared before branching, so every outcome ends loading, even error codes that change
        // nothing else.
        model?.loading?.value = false
        when (apiResult) {
            is ApiResult.SuccessResult -> {
                val response = apiResult.data

                val statusCode: Int? = response?.statusCode

                // Only 200 publishes the body; any other or missing statusCode takes the error
                // branches and leaves levelUpgradeDetails unchanged.
                if(statusCode != 200){
                    // Codes in the redirect range get a failure screen with the retry label,
                    // unlike the cta_ok_got_it label used for the error ranges.
                    if(statusCode in StatusCodeRanges.getRedirectRange()) {
                        // Failure page with a retry button
                        model?.statusCode = statusCode!!
                        model?.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        model?.statusMsg = response.statusMsg ?: ""
                        model?.statusDes = response.statusDes ?: ""
                        model?.ctaText = AppContextHolder.getAppContext().getString(R.string.cta_retry)
                        model?.ctaEnabled?.value = false

                    } else if(statusCode in StatusCodeRanges.getServerErrorRange() ||
                        statusCode in StatusCodeRanges.getClientErrorRange()) {
                        model?.statusCode = statusCode!!
                        model?.screenType =
                            when (statusCode) {
                                in StatusCodeRanges.getClientErrorRange() -> AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                                else -> AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            }

                        // Reads model.statusCode, so it must follow that assignment. A
                        // client-range code gives SCREEN_NEUTRAL with FIBO_NEUTRAL_DEFAULT, and a
                        // server-range code gives SCREEN_FAILURE with FIBO_ERROR_DEFAULT. The
                        // other branches never set fiboState.
                        model?.fiboState =
                            when (model?.statusCode) {
                                in StatusCodeRanges.getClientErrorRange() -> AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                                else -> AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            }

                        model?.statusMsg = response.statusMsg ?: ""
                        model?.statusDes = response.statusDes ?: ""
                        model?.ctaText =
                            AppContextHolder.getAppContext().getString(R.string.cta_ok_got_it)
                        model?.ctaEnabled?.value = false
                    } else {
                        // Handles codes in none of the ranges; let keeps the previous statusCode,
                        // which is 0 on a fresh model, when the response had none.
                        statusCode?.let { model?.statusCode = it }
                        model?.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        model?.statusMsg = response?.statusMsg ?: ""
                        model?.statusDes = response?.statusDes ?: ""
                        model?.ctaText = AppContextHolder.getAppContext().getString(R.string.cta_retry)
                        model?.ctaEnabled?.value = false
                    }
                } else{
                    model?.levelUpgradeDetails?.value = response.body
                }
            }
            is ApiResult.ErrorResult ->{
                // Only 403 and 503 fill the screen, using the message and description that
                // fetchResponse built. For a 503 with a readable error body these are the server's
                // statusMsg and statusDes. Other codes only stop loading.
                if (apiResult?.code == 403 ||
                    apiResult?.code == 503) {
                    model?.statusCode = apiResult.code
                    model?.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model?.statusMsg = apiResult.message
                    model?.statusDes = apiResult.description
                    model?.ctaText = AppContextHolder.getAppContext().getString(R.string.cta_retry)
                    model?.ctaEnabled?.value = false
                }
            }
            else -> {}
        }
    }
}

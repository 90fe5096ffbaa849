/*
 * Turns each level-details API result into state on MilestoneViewModel. A 200 success publishes
 * the body to levelDetails and clears errorMessage. Redirect, client-error, server-error and most
 * other codes fill the status fields and the call-to-action text, then post false to errorVisible.
 * Those status fields are plain properties, written before errorVisible is posted. Every result,
 * whatever its kind or code, first posts false to milestonesLoading.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.LevelAndUpgradeDetails
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.util.AppLogger
import app.util.ResponseCodeRanges

class LevelStateCollector(
    private val viewModel: MilestoneViewModel
) : FlowCollector<ApiResult<BaseResponseNew<LevelAndUpgradeDetails>>> {

    /**
     * Delegates every value to handleResponse; nothing here suspends.
     */
    override suspend fun emit(value: ApiResult<BaseResponseNew<LevelAndUpgradeDetails>>) = handleResponse(value)

    private fun handleResponse(result: ApiResult<BaseResponseNew<LevelAndUpgradeDetails>>) {
        // Loading ends on every result, even an ErrorResult whose code matches no branch below and
        // so changes nothing else.
        viewModel.milestonesLoading.postValue(false)


        when (result) {

            is ApiResult.SuccessResult -> {
                // A null data makes this null, which matches no range and falls to else. There
                // statusCode keeps its old value, and because null != 402 the failure screen is
                // set up with an empty message and description.
                when (result.data?.statusCode) {
                    200 -> {
                        viewModel.levelDetails.postValue(result.data.body)
                        AppLogger.instance.logDebug(
                            "MILESTONE",
                            "LEVEL ${result.data.body?.level}"
                        )
                        viewModel.errorMessage.postValue(null)
                    }

                    in ResponseCodeRanges.redirectRange -> {

                        // The !! cannot fail, since a null code never lies in a range. errorType
                        // is not set in this branch, so it keeps whatever an earlier result left.
                        viewModel.statusCode = result.data?.statusCode!!
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.statusMessage = result.data.statusMsg ?: ""
                        viewModel.statusDescription = result.data.statusDes ?: ""
                        viewModel.ctaText = AppContextHolder.getAppContext().getString(R.string.cta_retry)
                        viewModel.errorVisible.postValue(false)
                    }

                    in ResponseCodeRanges.serverErrorRange,
                    in ResponseCodeRanges.clientErrorRange -> {
                        // Client and server errors share this branch; clientErrorRange is checked
                        // first. A code in it gives SCREEN_NEUTRAL with FIBO_NEUTRAL_DEFAULT. A
                        // code only in serverErrorRange gives SCREEN_FAILURE with
                        // FIBO_ERROR_DEFAULT.
                        viewModel.statusCode = result.data?.statusCode!!

                        viewModel.screenType =
                            if (viewModel.statusCode in ResponseCodeRanges.clientErrorRange) {
                                AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                            } else {
                                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            }

                        viewModel.errorType =
                            if (viewModel.statusCode in ResponseCodeRanges.clientErrorRange) {
                                AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                            } else {
                                AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            }

                        viewModel.statusMessage = result.data.statusMsg ?: ""
                        viewModel.statusDescription = result.data.statusDes ?: ""
                        // Only this branch offers the "ok got it" text; the others use the retry
                        // text.
                        viewModel.ctaText = AppContextHolder.getAppContext().getString(R.string.cta_ok_got_it)
                        viewModel.errorVisible.postValue(false)
                    }

                    else -> {
                        // statusCode is only overwritten when a code is present.
                        result.data?.statusCode?.let { viewModel.statusCode = it }

                        // Default case for other status codes; 402 shows no failure screen
                        if (result.data?.statusCode != 402) {
                            // With 402, none of these fields change and errorVisible is not
                            // posted. Only the loading flag changes.
                            viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            viewModel.statusMessage = result.data?.statusMsg ?: ""
                            viewModel.statusDescription = result.data?.statusDes ?: ""
                            viewModel.ctaText = AppContextHolder.getAppContext().getString(R.string.cta_retry)
                            viewModel.errorVisible.postValue(false)
                        }
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                // Only 403 and 503 set up the failure screen from the error's own message and
                // description; other codes leave all error state as it was.
                when (result.code) {
                    403,
                    503 -> {
                        viewModel.statusCode = result.code
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.statusMessage = result.message
                        viewModel.statusDescription = result.description
                        viewModel.ctaText = AppContextHolder.getAppContext().getString(R.string.cta_retry)
                        viewModel.errorVisible.postValue(false)
                    }
                }
            }
        }
    }
}

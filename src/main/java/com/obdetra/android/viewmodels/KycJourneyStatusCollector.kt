/*
 * Turns each result of a KYC status request into updates on one shared KycJourneyViewModel, which
 * is the only state this collector touches. A SuccessResult is routed by the response's
 * statusCode, and an ErrorResult takes a single failure path. Each branch first posts a
 * ResultState to journeyResult and calls resetState. Most branches then copy KYC details from the
 * body into the view model. Each branch ends by filling the acknowledgement screen fields (screen
 * type, animation, CTA text, tokens), and all branches except 200 and 1020 post true to verified
 * and cancel any running countDownTimer.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import app.util.AppLogger
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import app.ack.AcknowledgementFragment
import kotlinx.coroutines.flow.FlowCollector
import app.util.ResponseCodeRanges

/**
 * Holds a reference to the view model it writes into and is passed to a Flow's collect, so emit
 * runs once per emitted ApiResult in the collector's coroutine. Because it writes through
 * postValue, the LiveData updates are handed to the main thread whichever dispatcher the flow runs
 * on.
 */
internal class KycJourneyStatusCollector(
    private val viewModel: KycJourneyViewModel
) : FlowCollector<ApiResult<BaseResponseNew<KycMainResponse>?>> {

    /**
     * Chooses exactly one branch per value. Within a SuccessResult, a null data or null statusCode
     * matches none of the numeric cases and falls to else. A code such as 1024 also goes to else
     * and gets the generic retry screen.
     */
    override suspend fun emit(value: ApiResult<BaseResponseNew<KycMainResponse>?>) {
        when (value) {
            is ApiResult.SuccessResult -> {
                // A case here only matches a non-null Int, so data is non-null inside every
                // numbered branch. That is why the data!! reads in those branches cannot throw.
                when (value.data?.statusCode) {
                    // Success path: stores bank details, journey details and the four option
                    // lists, then builds a success acknowledgement. Unlike the failure paths, it
                    // posts fetchingKycStatus rather than verified.
                    200 -> {
                        viewModel.journeyResult.postValue(KycJourneyViewModel.ResultState.SUCCESS)
                        viewModel.resetState()
                        // Each body field is read through safe calls, so a missing body or
                        // kycDetails passes null into these helpers rather than throwing.
                        KycJourneyViewModel.storeBankDetailFor(viewModel, value.data?.body?.kycDetails?.bankDetails)
                        KycJourneyViewModel.applyJourneyDetailsFor(viewModel, value.data?.body?.kycDetails?.kycJourneyDetails)
                        KycJourneyViewModel.updatePaymentOptionsFor(
                            viewModel,
                            value.data?.body?.kycDetails?.kycOption,
                            value.data?.body?.kycDetails?.panOption,
                            value.data?.body?.kycDetails?.additionalDocOption,
                            value.data?.body?.kycDetails?.bankDetailsOption
                        )
                        // The literal 200 equals statusCode in this branch, so this passes the
                        // same value the other branches pass via data!!.statusCode.
                        viewModel.setRetryCount(200)
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DEFAULT)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_SUCCESS)
                        // Empty-string fallbacks keep both tokens non-null here. The failure
                        // branches below pass statusDes through as it is, possibly null.
                        viewModel.setSessionToken(value.data?.statusMsg ?: "")
                        viewModel.setVerificationToken(value.data?.statusDes ?: "")
                        viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.okay_got_it_exclamation))
                        // If no timer is held, the safe call skips the cancel.
                        viewModel.countDownTimer.value?.cancel()
                        viewModel.captchaLoading.postValue(false)
                        viewModel.fetchingKycStatus.postValue(true)
                    }
                    // This branch posts PROCESSING and is the only one calling resetState(false).
                    // It refreshes only the option lists, not the bank or journey details. It
                    // leaves countDownTimer, captchaLoading and verified untouched, unlike the
                    // branches that cancel and post them.
                    1020 -> {
                        viewModel.journeyResult.postValue(KycJourneyViewModel.ResultState.PROCESSING)
                        viewModel.resetState(false)

                        KycJourneyViewModel.updatePaymentOptionsFor(
                            viewModel,
                            value.data?.body?.kycDetails?.kycOption,
                            value.data?.body?.kycDetails?.panOption,
                            value.data?.body?.kycDetails?.additionalDocOption,
                            value.data?.body?.kycDetails?.bankDetailsOption
                        )

                        // data!! cannot fail because statusCode matched 1020. The extra space
                        // inside the parentheses does not change the call.
                        viewModel.setRetryCount( value.data!!.statusCode)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                        viewModel.setSessionToken(value.data?.statusMsg ?: "")
                        viewModel.setVerificationToken(value.data?.statusDes)
                        // The CTA depends on selectedOptions already held by the view model. If
                        // selectedOptions is empty, only the CTA text is set. Otherwise the CTA
                        // switches to retry and an error message is added, which no other path in
                        // this branch sets.
                        if (viewModel.selectedOptions.isEmpty()) {
                            viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.cta_upload_doc))
                        } else {
                            viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry))
                            viewModel.setErrorMessage(AppContextHolder.getSharedActivityContext().getString(R.string.upload_bank_document))
                        }
                    }
                    // This branch also posts PROCESSING, but with the plain resetState() and no
                    // copying of body details. Like 1020, it does not cancel the timer or post
                    // verified.
                    1022 -> {
                        viewModel.journeyResult.postValue(KycJourneyViewModel.ResultState.PROCESSING)
                        viewModel.resetState()
                        viewModel.setRetryCount(value.data!!.statusCode)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                        viewModel.setSessionToken(value.data?.statusMsg ?: "")
                        viewModel.setVerificationToken(value.data?.statusDes)
                        // This branch checks the view model's shownOptions, not selectedOptions as
                        // the 1020 branch does. The same string resource serves as both CTA and
                        // error message in the non-empty case.
                        if (viewModel.shownOptions.isEmpty()) {
                            viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.cta_bank_account_details))
                        } else {
                            viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry))
                            viewModel.setErrorMessage(AppContextHolder.getSharedActivityContext().getString(R.string.cta_bank_account_details))
                        }
                    }
                    // Failed path that copies all body details, then chooses the CTA from the
                    // response's bankDetailsOption. A null or empty list gives the bank-details
                    // CTA. A non-empty list gives retry plus an error message.
                    1023 -> {
                        viewModel.journeyResult.postValue(KycJourneyViewModel.ResultState.FAILED)
                        viewModel.resetState()
                        KycJourneyViewModel.storeBankDetailFor(
                            viewModel,
                            value.data?.body?.kycDetails?.bankDetails
                        )
                        KycJourneyViewModel.applyJourneyDetailsFor(
                            viewModel,
                            value.data?.body?.kycDetails?.kycJourneyDetails
                        )
                        KycJourneyViewModel.updatePaymentOptionsFor(
                            viewModel,
                            value.data?.body?.kycDetails?.kycOption,
                            value.data?.body?.kycDetails?.panOption,
                            value.data?.body?.kycDetails?.additionalDocOption,
                            value.data?.body?.kycDetails?.bankDetailsOption
                        )
                        viewModel.setRetryCount(value.data!!.statusCode)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                        viewModel.setSessionToken(value.data?.statusMsg ?: "")
                        viewModel.setVerificationToken(value.data?.statusDes)
                        // The decision reads the response directly rather than view model state,
                        // so it reflects this response even if updatePaymentOptionsFor changed the
                        // view model above.
                        if (value.data?.body?.kycDetails?.bankDetailsOption.isNullOrEmpty()) {
                            viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.cta_bank_account_details))
                        } else {
                            viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry))
                            viewModel.setErrorMessage(AppContextHolder.getSharedActivityContext().getString(R.string.cta_bank_account_details))
                        }
                        viewModel.verified.postValue(true)
                        AppLogger.logDebug("Counter : ", "STATUS_FAIL cancel()")
                        viewModel.countDownTimer.value?.cancel()
                        viewModel.captchaLoading.postValue(false)
                    }
                    // Mirrors the 1023 branch step for step. The differences are that the CTA test
                    // uses additionalDocOption and that the upload-document strings are used.
                    1021 -> {
                        viewModel.journeyResult.postValue(KycJourneyViewModel.ResultState.FAILED)
                        viewModel.resetState()
                        KycJourneyViewModel.storeBankDetailFor(
                            viewModel,
                            value.data?.body?.kycDetails?.bankDetails
                        )
                        KycJourneyViewModel.applyJourneyDetailsFor(
                            viewModel,
                            value.data?.body?.kycDetails?.kycJourneyDetails
                        )
                        KycJourneyViewModel.updatePaymentOptionsFor(
                            viewModel,
                            value.data?.body?.kycDetails?.kycOption,
                            value.data?.body?.kycDetails?.panOption,
                            value.data?.body?.kycDetails?.additionalDocOption,
                            value.data?.body?.kycDetails?.bankDetailsOption
                        )
                        viewModel.setRetryCount(value.data!!.statusCode)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                        viewModel.setSessionToken(value.data?.statusMsg ?: "")
                        viewModel.setVerificationToken(value.data?.statusDes)
                        if (value.data?.body?.kycDetails?.additionalDocOption.isNullOrEmpty()) {
                            viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.cta_upload_doc))
                        } else {
                            viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry))
                            viewModel.setErrorMessage(AppContextHolder.getSharedActivityContext().getString(R.string.upload_bank_document))
                        }
                        // verified is posted before the timer is cancelled and captchaLoading is
                        // cleared. Since postValue is asynchronous, observers may see these in a
                        // later main-thread pass.
                        viewModel.verified.postValue(true)
                        AppLogger.logDebug("Counter : ", "STATUS_FAIL cancel()")
                        viewModel.countDownTimer.value?.cancel()
                        viewModel.captchaLoading.postValue(false)
                    }
                    // Failed result shown with the neutral screen and animation plus the "okay"
                    // CTA. No body details are stored and no error message is set.
                    1029 -> {
                        viewModel.journeyResult.postValue(KycJourneyViewModel.ResultState.FAILED)
                        viewModel.captchaLoading.postValue(false)
                        viewModel.resetState()
                        viewModel.setRetryCount(value.data!!.statusCode)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL)
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT)
                        viewModel.setSessionToken(value.data?.statusMsg ?: "")
                        viewModel.setVerificationToken(value.data?.statusDes)
                        viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.okay_got_it_exclamation))
                        viewModel.verified.postValue(true)
                        viewModel.countDownTimer.value?.cancel()
                    }
                    // Posts FAILED to journeyResult yet shows the success screen and success
                    // animation. The debug tag names this a server error, as the else branch does.
                    1028 -> {
                        viewModel.journeyResult.postValue(KycJourneyViewModel.ResultState.FAILED)
                        viewModel.captchaLoading.postValue(false)
                        viewModel.resetState()
                        viewModel.setRetryCount(value.data!!.statusCode)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_SUCCESS)
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DEFAULT)
                        viewModel.setSessionToken(value.data?.statusMsg ?: "")
                        viewModel.setVerificationToken(value.data?.statusDes)
                        viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.okay_got_it_exclamation))
                        viewModel.verified.postValue(true)
                        AppLogger.logDebug("Counter : ", "SERVER_ERROR cancel()")
                        viewModel.countDownTimer.value?.cancel()
                    }
                    else -> {
                        // Catch-all for unlisted codes and for a missing data or statusCode. The
                        // retry count falls back to 0 when statusCode is absent. For example, a
                        // SuccessResult whose data is null sets 0, a failure screen and the retry
                        // CTA.
                        viewModel.journeyResult.postValue(KycJourneyViewModel.ResultState.FAILED)
                        viewModel.captchaLoading.postValue(false)
                        viewModel.resetState()
                        // Safe calls are needed here because this branch is also reached when data
                        // is null.
                        viewModel.setRetryCount(value.data?.statusCode ?: 0)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                        viewModel.setSessionToken(value.data?.statusMsg ?: "")
                        viewModel.setVerificationToken(value.data?.statusDes)
                        viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry))
                        viewModel.verified.postValue(true)
                        AppLogger.logDebug("Counter : ", "SERVER_ERROR cancel()")
                        viewModel.countDownTimer.value?.cancel()
                    }
                }
            }
            is ApiResult.ErrorResult -> {
                // Error path for a request that produced no usable response body. It uses the
                // result's own code, message and description instead of response fields.
                viewModel.journeyResult.postValue(KycJourneyViewModel.ResultState.FAILED)
                viewModel.captchaLoading.postValue(false)
                viewModel.resetState()
                // The code set here is read back on the screen-type line below through
                // viewModel.retryCount. That line must stay after this one.
                viewModel.setRetryCount(value.code)
                viewModel.setSessionToken(value.message!!)
                viewModel.setVerificationToken(value.description)
                viewModel.setCtaText(AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry))
                // The screen type is derived from viewModel.retryCount through
                // ResponseCodeRanges.toScreenState, read after setRetryCount(value.code) has run.
                // Every other path sets a fixed screen type.
                viewModel.setScreenType(ResponseCodeRanges.toScreenState(viewModel.retryCount))
                viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                viewModel.verified.postValue(true)
                AppLogger.logDebug("Counter : ", "NETWORK_ERROR cancel()")
                // Every ErrorResult cancels the timer, so a network failure stops the countdown
                // just as the failure branches above do.
                viewModel.countDownTimer.value?.cancel()
            }
        }
    }
}

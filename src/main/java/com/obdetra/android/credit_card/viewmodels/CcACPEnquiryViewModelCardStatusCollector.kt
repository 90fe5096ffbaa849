/*
 * Applies the card-status ApiResult emitted by cardStatusUpdateCallApi to a CcACPEnquiryViewModel.
 * It sets the viewModel's code, texts, screen type and animation. It first clears blockCardStatus,
 * then picks a branch by result kind, server statusCode and the reply's request UUID. In most
 * branches it ends by setting limitUpdateStatus to true after every other field is written, so
 * anything reacting to that flag sees the new values. Non-200 statuses are split by
 * ResponseCodeRanges. A matching 200 reply is shown as success or failure by its status text, and
 * a UUID mismatch is shown with code 5000.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import app.context.AppContextHolder
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMUpdateCardStatusResponseMain
import kotlinx.coroutines.flow.FlowCollector

/**
 * Generic only to satisfy FlowCollector<T>; each emitted value is treated as a card-status
 * ApiResult. requestId is the UUID the reply must echo back.
 */
class CcACPEnquiryViewModelCardStatusCollector<T>(
    private val viewModel: CcACPEnquiryViewModel,
    private val requestId: String,
) : FlowCollector<T> {
    /**
     * Only the ApiResult class is checked at runtime; the type arguments are erased.
     */
    override suspend fun emit(value: T) = emitCardStatus(
        value as ApiResult<CcBaseResponse<LCMUpdateCardStatusResponseMain>>,
    )

private suspend fun emitCardStatus(
    result: ApiResult<CcBaseResponse<LCMUpdateCardStatusResponseMain>>
) {
    // Cleared on every result before branching. This includes the 200-without-body case, which
    // changes nothing else.
    viewModel.blockCardStatus.value = false
    when (result) {
        is ApiResult.SuccessResult<CcBaseResponse<LCMUpdateCardStatusResponseMain>> -> {
            val responseMain = result.data
            // A null data also enters here, since null differs from 200. The elvis defaults below
            // then give index 0 and empty texts.
            if (responseMain?.statusCode != 200) {
                when {
                    // Branch order matters: a code inside the maintenance range takes this branch
                    // even if it also falls in another range. Unlike the last branch, this one and
                    // the next leave otp unchanged.
                    responseMain?.statusCode in ResponseCodeRanges.maintenanceRange -> {
                        viewModel.index = responseMain?.statusCode ?: 0
                        viewModel.cardToken = responseMain?.statusMsg ?: ""
                        viewModel.accountNumber = responseMain?.statusDes ?: ""
                        viewModel.requestId = viewModel.application.getString(R.string.cta_continue)
                        viewModel.screenState = ResponseCodeRanges.screenTypeFor(viewModel.index)
                        viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.limitUpdateStatus.value = true
                    }

                    responseMain?.statusCode in ResponseCodeRanges.upstreamErrorRange ||
                            responseMain?.statusCode in ResponseCodeRanges.infoRange -> {
                        viewModel.index = responseMain?.statusCode ?: 0
                        viewModel.cardToken = responseMain?.statusMsg ?: ""
                        viewModel.accountNumber = responseMain?.statusDes ?: ""
                        // Within this branch, an info-range code gets the retry label and an
                        // upstream-error code gets the other label.
                        viewModel.requestId =
                            when (viewModel.index) {
                                in ResponseCodeRanges.infoRange -> viewModel.application.getString(R.string.cta_retry)
                                else -> viewModel.application.getString(R.string.okay_got_it_exclamation)
                            }

                        viewModel.screenState = ResponseCodeRanges.screenTypeFor(viewModel.index)
                        viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.limitUpdateStatus.value = true
                    }

                    else -> {
                        viewModel.index = responseMain?.statusCode ?: 0
                        viewModel.cardToken = responseMain?.statusMsg ?: ""
                        viewModel.accountNumber = responseMain?.statusDes ?: ""
                        viewModel.requestId = viewModel.application.getString(R.string.cta_retry)
                        viewModel.otp = null
                        viewModel.screenState = ResponseCodeRanges.screenTypeFor(viewModel.index)
                        viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.limitUpdateStatus.value = true
                    }
                }
            } else {
                // With statusCode 200 and a null body nothing below runs, so limitUpdateStatus is
                // not set for that result. In the comparison, requestId is the collector's own
                // constructor value, not viewModel.requestId, which the branches overwrite. A
                // reply whose UUID differs or is missing takes the 5000 branch.
                responseMain.body?.let { baseResponse ->
                    if (requestId == baseResponse.lcmUpdateCardStatusResponse?.subHeader?.requestUUID) {
                        // equals on a nullable String returns false for null, so a missing status
                        // shows the failure screen. The comparison ignores case, so "SUCCESS" also
                        // counts.
                        if (
                            baseResponse.lcmUpdateCardStatusResponse?.lcmUpdateCardStatusResponseBody?.status.equals(
                                "success",
                                ignoreCase = true,
                            )
                        ) {
                            viewModel.index = responseMain.statusCode
                            viewModel.cardToken =
                                viewModel.application.getString(R.string.cc_block_success)
                            viewModel.accountNumber =
                                viewModel.application.getString(R.string.cc_block_msg)
                            viewModel.requestId =
                                viewModel.application.getString(R.string.okay_got_it)
                            viewModel.otp = null
                            viewModel.screenState = ScreenType.SCREEN_NEUTRAL
                            viewModel.pendingAction = AnimationType.FIBO_NEUTRAL_CLAP
                        } else {
                            viewModel.index = responseMain.statusCode
                            viewModel.cardToken =
                                viewModel.application.getString(R.string.cc_block_fail_title)
                            viewModel.accountNumber =
                                viewModel.application.getString(R.string.cc_block_fail_msg)
                            viewModel.requestId =
                                viewModel.application.getString(R.string.okay_got_it)
                            viewModel.otp = null
                            viewModel.screenState = ScreenType.SCREEN_FAILURE
                            viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
                        }
                        // Set once for either outcome, after all fields are written.
                        viewModel.limitUpdateStatus.value = true
                    } else {
                        // 5000 is passed to screenTypeFor like a server code, so this case gets
                        // whatever screen type that mapping gives 5000.
                        viewModel.index = 5000
                        viewModel.cardToken = AppContextHolder.context.getString(R.string.cc_tech_issue_title)
                        viewModel.accountNumber =
                            AppContextHolder.context.getString(R.string.cc_tech_issue_sub_title)
                        viewModel.requestId =
                            viewModel.application.getString(R.string.cta_retry)
                        viewModel.screenState = ResponseCodeRanges.screenTypeFor(5000)
                        viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.limitUpdateStatus.value = true
                    }
                }
            }
        }

        is ApiResult.ErrorResult -> {
            // code is either an HTTP status or one of the codes set in cardStatusUpdateCallApi, such as
            // 9999, 909090 or 909099.
            viewModel.index = result.code
            // The description and message built by cardStatusUpdateCallApi fill the two text
            // fields, with null falling back to an empty string. screenTypeFor picks the screen
            // from the code, so an HTTP 404 is shown with index 404.
            viewModel.cardToken = result.description ?: ""
            viewModel.accountNumber = result.message ?: ""
            viewModel.requestId = viewModel.application.getString(R.string.cta_retry)
            viewModel.otp = null
            viewModel.screenState = ResponseCodeRanges.screenTypeFor(viewModel.index)
            viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
            viewModel.limitUpdateStatus.value = true
        }
    }
}
}

/*
 * Turns the result of one ACP inquiry into state on CcDashboardViewModel. A success with status
 * 200 whose subHeader requestUUID matches this collector's requestKey is reduced to the boolean
 * acpInquiryResult, using the delivery flag, the card's physical activation and three per-channel
 * checks. A UUID mismatch, a status in the maintenance or upstream range, or an ErrorResult
 * instead fills the model's status, message, description, button, screen state and error type,
 * then raises errorShown. Any other status only ends loading with a false result. The model's
 * cardStatusDetails should already be loaded before a "Y" flag arrives, because a null activation
 * value counts as activated.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import app.context.AppContextHolder
import constants.AppConstants.AnimationType as AcpErrorType
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.security.ResultCodeChecker
import app.util.ResponseCodeRanges.maintenanceRange
import app.util.toScreenState
import app.util.ResponseCodeRanges.upstreamErrorRange

/**
 * FLOW COLLECTOR FOR ACP INQUIRY
 */
class AcpInquiryCollector(
    private val model: CcDashboardViewModel,
    private val requestKey: String
) : FlowCollector<ApiResult<CcBaseResponse<ACPResponseMain>>> {

    /**
     * FLOW COLLECTOR - COLLECT ACP INQUIRY RESULT
     */
    override suspend fun emit(value: ApiResult<CcBaseResponse<ACPResponseMain>>) {
        // Result kinds other than SuccessResult and ErrorResult fall to the empty else branch and
        // change nothing on the model.
        when (value) {
            is ApiResult.SuccessResult -> {
                val responseData = value.data
                // statusCode is null both when data is null and when the response carries no code;
                // the null case skips the range checks and lands in the final else.
                val statusCode = responseData?.statusCode

                // Comparing against 200 smart-casts responseData to non-null inside this branch. A
                // 200 with a null body sets nothing but still clears acpLoading below.
                if (statusCode == 200) {
                    responseData.body?.let { responseBody ->
                        val receivedRequestKey =
                            responseBody.acpInquiryResponse?.subHeader?.requestUUID
                        // The inquiry is trusted only when the echoed requestUUID equals the key
                        // this collector was built with; otherwise the generic technical-issue
                        // error is shown instead of a result.
                        if (requestKey == receivedRequestKey) {
                            val deliveryFlag = responseBody.acpInquiryResponse
                                .acpInquiryResponseBody.deliveryFlag

                            // Each channel (ATM, POS, contactless) is judged by
                            // ResultCodeChecker.isNotSuccessPair on its enabled flag and limit.
                            // The three values are only read in the "Y" case below.
                            val atmFreeze = ResultCodeChecker().isNotSuccessPair(
                                responseBody.acpInquiryResponse.acpInquiryResponseBody.atmAuthenabled
                                , responseBody.acpInquiryResponse.acpInquiryResponseBody.atmAuthLimit
                            )
                            val posFreeze = ResultCodeChecker().isNotSuccessPair(
                                responseBody.acpInquiryResponse.acpInquiryResponseBody.posAuthenabled
                                , responseBody.acpInquiryResponse.acpInquiryResponseBody.posAuthLimit
                            )
                            val contactLessFreeze = ResultCodeChecker().isNotSuccessPair(
                                responseBody.acpInquiryResponse.acpInquiryResponseBody.contactLessAuthenabled
                                , responseBody.acpInquiryResponse.acpInquiryResponseBody.contactLessAuthLimit
                            )

                            // Decision table, case-insensitive: "N" gives true; "Y" with
                            // physicalCardActivation exactly false gives true only when none of
                            // the three checks is set; "Y" otherwise, any other flag, or an empty
                            // or null flag gives false. Example: flag "y", activation false,
                            // atmFreeze true gives false, yet pendingAcpInquiry is still set.
                            if (!deliveryFlag.isNullOrEmpty()) {
                                if (deliveryFlag.equals("N", true)) {
                                    model.acpInquiryResult.value = true
                                } else if (deliveryFlag.equals("Y", true)) {
                                    /* whether customer has activated the physical card or not */
                                    val isPhysicalCardActive =
                                        model.cardStatusDetails?.cardDetails?.physicalCardActivation
                                    // A null activation, including a missing cardStatusDetails,
                                    // takes the else branch and is treated like an already active
                                    // card.
                                    if (isPhysicalCardActive != null && !isPhysicalCardActive) {
                                        // pendingAcpInquiry is set before and regardless of the
                                        // freeze outcome, so it stays true even when the result is
                                        // false.
                                        model.pendingAcpInquiry = true
                                        /* update result value only when no frozen status received */
                                        model.acpInquiryResult.value =
                                            !atmFreeze && !posFreeze && !contactLessFreeze
                                    } else {
                                        /* customer has already activated card. */
                                        model.acpInquiryResult.value = false
                                    }
                                } else
                                    model.acpInquiryResult.value = false
                            } else {
                                model.acpInquiryResult.value = false
                            }
                        } else {
                            // request UUID does not match: show generic error
                            model.apply {
                                // The fixed 5000 is used both as the stored status code and as the
                                // input to toScreenState, so both map to the same screen.
                                this.statusCode = 5000
                                statusMessage =
                                    AppContextHolder.appContext.getString(R.string.cc_tech_issue_title)
                                statusDescription =
                                    AppContextHolder.appContext.getString(R.string.cc_tech_issue_sub_title)
                                buttonText = application.getString(R.string.cta_retry)
                                screenState = 5000.toScreenState()
                                errorType = AcpErrorType.FIBO_ERROR_DEFAULT
                                // errorShown is written only when it is null or false, so a value
                                // that is already true is left untouched.
                                if (errorShown.value == null || errorShown.value == false)
                                    errorShown.value = true
                            }
                        }
                    }
                    // Runs for every 200 response, whether the body was null, the UUID matched or
                    // the error path was taken.
                    model.acpLoading.value = false
                } else if (statusCode != null && statusCode in maintenanceRange) {
                    // The maintenance range gets a Continue button while the upstream range below
                    // gets Retry. Neither branch resets acpLoading.
                    model.statusCode = responseData?.statusCode ?: 0
                    model.statusMessage = responseData?.statusMsg ?: ""
                    model.statusDescription = responseData?.statusDes ?: ""
                    model.buttonText = model.application.getString(R.string.cta_continue)
                    // Derived from the status code just stored, so the screen follows the server's
                    // status.
                    model.screenState = model.statusCode.toScreenState()
                    model.errorType = AcpErrorType.FIBO_ERROR_DEFAULT
                    if (model.errorShown.value == null || model.errorShown.value == false)
                        model.errorShown.value = true
                } else if (statusCode != null && statusCode in upstreamErrorRange) {
                    model.apply {
                        this.statusCode = responseData?.statusCode ?: 0
                        statusMessage = responseData?.statusMsg ?: ""
                        statusDescription = responseData?.statusDes ?: ""
                        buttonText = application.getString(R.string.cta_retry)
                        screenState = this.statusCode.toScreenState()
                        errorType = AcpErrorType.FIBO_ERROR_DEFAULT
                        if (errorShown.value == null || errorShown.value == false)
                            errorShown.value = true
                    }
                } else {
                    // Statuses outside 200 and both ranges close loading and report false without
                    // any error screen.
                    model.acpLoading.value = false
                    model.acpInquiryResult.value = false
                }
            }

            is ApiResult.ErrorResult -> {
                model.apply {
                    statusCode = value.code
                    // Expects a non-null message on every ErrorResult; a null one throws
                    // NullPointerException here.
                    statusMessage = value.message!!
                    statusDescription = value.description
                    buttonText = application.getString(R.string.cta_retry)
                    // Uses the statusCode assigned a few lines above, which is value.code.
                    screenState = statusCode.toScreenState()
                    errorType = AcpErrorType.FIBO_ERROR_DEFAULT
                    if (errorShown.value == null || errorShown.value == false)
                        errorShown.value = true
                }
            }

            else -> {}
        }
    }
}

/*
 * Turns each response emitted by the instalment-conversion flow into CcStatementViewModel state. A
 * 200 response whose body carries this request's UUID is posted to convertTxnResult. Any other
 * response fills the view model's error fields and then posts errorVisible true. Each emission
 * first hides loading. The error fields (code, message, description, CTA text, screen state,
 * animation) are assigned directly before errorVisible is posted, so observers of errorVisible
 * read the values set for that emission.
 */
package com.obdetra.android.credit_card.viewmodels

import animation.AnimationConfig.AnimationType
import app.context.AppContextHolder
import app.network.ApiResponse
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.ConvertTxnToInstalmentResponseMain
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the view model it writes into and the UUID sent with the request. The UUID is used to
 * reject responses that answer a different request.
 */
internal class ConvertTxnStatusCollector(
    private val vm: CcStatementViewModel,
    private val requestUuid: String,
) : FlowCollector<ApiResponse<CcBaseResponse<ConvertTxnToInstalmentResponseMain>>> {

    override suspend fun emit(value: ApiResponse<CcBaseResponse<ConvertTxnToInstalmentResponseMain>>) =
        handleResponse(value)

    private suspend fun handleResponse(value: ApiResponse<CcBaseResponse<ConvertTxnToInstalmentResponseMain>>) {
        // Hide loading before handling any response.
        vm.loading.postValue(false)

        when (value) {
            is ApiResponse.ResponseWithCodeAndData -> {
                val convertTxnToInstalmentApiResponse = value.data
                val body = convertTxnToInstalmentApiResponse?.body
                // A null data object also lands here, since its statusCode reads as null and null
                // is not 200. The else branch below then records code 0 and empty texts.
                if (convertTxnToInstalmentApiResponse?.statusCode != 200) {
                    // Pick the CTA and error state by the range the status code falls in.
                    val responseStatusCode = convertTxnToInstalmentApiResponse?.statusCode
                    when {
                        // Ranges are tested in order, so a code inside both the maintenance and
                        // upstream ranges gets the maintenance handling.
                        responseStatusCode != null && responseStatusCode in ResponseCodeRanges.maintenanceRange -> {
                            vm.errorCode = convertTxnToInstalmentApiResponse?.statusCode ?: 0
                            vm.errorMessage = convertTxnToInstalmentApiResponse?.statusMsg ?: ""
                            vm.errorDescription = convertTxnToInstalmentApiResponse?.statusDes ?: ""
                            vm.ctaText = vm.context.getString(R.string.cta_continue)
                            vm.screenState = ResponseCodeRanges.toScreenState(vm.errorCode)
                            vm.animationType = AnimationType.FIBO_ERROR_DEFAULT
                            vm.errorVisible.postValue(true)
                        }
                        responseStatusCode != null && responseStatusCode in ResponseCodeRanges.upstreamErrorRange -> {
                            vm.errorCode = convertTxnToInstalmentApiResponse?.statusCode ?: 0
                            vm.errorMessage = convertTxnToInstalmentApiResponse?.statusMsg ?: ""
                            vm.errorDescription = convertTxnToInstalmentApiResponse?.statusDes ?: ""
                            // Within the upstream range, codes that also fall in infoRange offer a
                            // retry; the rest offer only an acknowledgement.
                            vm.ctaText = if (vm.errorCode in ResponseCodeRanges.infoRange) {
                                vm.context.getString(R.string.cta_retry)
                            } else {
                                vm.context.getString(R.string.okay_got_it_exclamation)
                            }
                            vm.screenState = ResponseCodeRanges.toScreenState(vm.errorCode)
                            vm.animationType = AnimationType.FIBO_ERROR_DEFAULT
                            vm.errorVisible.postValue(true)
                        }
                        else -> {
                            vm.errorCode = convertTxnToInstalmentApiResponse?.statusCode ?: 0
                            vm.errorMessage = convertTxnToInstalmentApiResponse?.statusMsg ?: ""
                            vm.errorDescription = convertTxnToInstalmentApiResponse?.statusDes ?: ""
                            vm.ctaText = vm.context.getString(R.string.cta_retry)
                            // Only this branch clears errorImage; the other error paths leave
                            // whatever image a previous error set.
                            vm.errorImage = null
                            vm.screenState = ResponseCodeRanges.toScreenState(vm.errorCode)
                            vm.animationType = AnimationType.FIBO_ERROR_DEFAULT
                            vm.errorVisible.postValue(true)
                        }
                    }
                } else {
                    // A 200 response with no body posts neither a result nor an error, so the
                    // screen is left with loading hidden and nothing else changed.
                    if (body != null) {
                        // Accept the result only when it answers this request.
                        if (requestUuid == body.convertTxnToInstalmentResponse?.subHeader?.requestUUID) {
                            vm.convertTxnResult.postValue(
                                body.convertTxnToInstalmentResponse.convertTxnToInstalmentResponseBody
                            )
                        } else {
                            // A mismatched or missing UUID is shown as a fixed technical-issue
                            // error with code 5000. Its texts come from the application context
                            // rather than vm.context.
                            vm.errorCode = 5000
                            vm.errorMessage =
                                AppContextHolder.appContext.getString(R.string.cc_tech_issue_title)
                            vm.errorDescription =
                                AppContextHolder.appContext.getString(R.string.cc_tech_issue_sub_title)
                            vm.ctaText = vm.context.getString(R.string.cta_retry)
                            vm.screenState = ResponseCodeRanges.toScreenState(5000)
                            vm.animationType = AnimationType.FIBO_ERROR_DEFAULT
                            vm.errorVisible.postValue(true)
                        }
                    }
                }
            }
            is ApiResponse.FullApiResponse -> {
                // For this response type, details becomes the error message and message becomes
                // the description. The description is also pushed to errorDescriptionLive, which
                // only this branch updates.
                vm.errorCode = value.code
                vm.errorMessage = value.details
                vm.errorDescription = value.message
                vm.errorDescriptionLive.postValue(value.message)
                vm.ctaText = vm.context.getString(R.string.cta_retry)
                vm.screenState = ResponseCodeRanges.toScreenState(vm.errorCode)
                vm.animationType = AnimationType.FIBO_ERROR_DEFAULT
                vm.errorVisible.postValue(true)
            }
        }
    }
}

/*
 * Turns each KYC details response into KycJourneyViewModel state. A failed call, or any body
 * status other than 200, fills the failure screen fields and sets verified to true. A 200 response
 * either switches to document upload mode, for the LO_HOLD status, or hands each section of the
 * body to the view model's store, set, apply and update methods. The captcha loading flag is
 * cleared before any branch runs.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the KYC details response and pushes its parts into the view model.
 * A [status] of "LO_HOLD" only switches the document upload state.
 */
internal class KycMainResponseCollector(
    private val viewModel: KycJourneyViewModel,
    private val status: String,
) : FlowCollector<ApiResult<BaseResponseNew<KycMainResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<KycMainResponse>>): Unit {
        handleKycMainResult(value)
    }

    private suspend fun handleKycMainResult(result: ApiResult<BaseResponseNew<KycMainResponse>>) {
        viewModel.captchaLoading.value = false

        if (result is ApiResult.SuccessResult) {
            // A null data also counts as non-200 here, so the body is only read when statusCode is
            // exactly 200.
            if (result.data?.statusCode != 200) {
                viewModel.fetchingKycStatus.value = false
                // retryCount takes the body status code, for example 500 gives 500. It falls back
                // to 0 when data is null.
                viewModel.retryCount = result.data?.statusCode ?: 0
                viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE

                // The failure fields reuse statusMsg and statusDes as sessionToken and
                // verificationToken, with empty strings when data is null.
                viewModel.sessionToken = result.data?.statusMsg ?: ""
                viewModel.verificationToken = result.data?.statusDes ?: ""
                viewModel.ctaText =
                    AppContextHolder.getContext().getString(R.string.cta_retry)
                viewModel.verified.value = true

                return
            }

            // status is the constructor value, compared exactly and case-sensitively. Only LO_HOLD
            // skips reading the body.
            if (status == "LO_HOLD") {
                viewModel.docUploading.value = true
                viewModel.fetchingKycStatus.value = false
            } else {
                // data is known to be non-null here because the non-200 branch above returned.
                // body may still be null, and each call below then receives null arguments.
                val body = result.data.body

                viewModel.storeBankDetailFor(body?.kycDetails?.bankDetails)
                viewModel.storeAddressFor(
                    body?.kycDetails?.kycJourneyDetails?.permanentAddressType,
                    body?.kycDetails?.addressDetails
                )
                viewModel.setVKycFor(body?.kycDetails?.kycJourneyDetails?.vKyc)
                viewModel.applyJourneyDetailsFor(body?.kycDetails?.kycJourneyDetails)
                viewModel.updatePaymentOptionsFor(
                    body?.kycDetails?.kycOption,
                    body?.kycDetails?.panOption,
                    body?.kycDetails?.additionalDocOption,
                    body?.kycDetails?.bankDetailsOption
                )
                viewModel.storeAdditionalDocsFor(
                    body?.kycDetails?.additionalDocPennyDrop,
                    body?.kycDetails?.rpdList
                )

                // fetchingKycStatus becomes true only after every section has been handed over,
                // and upload mode is cleared.
                viewModel.fetchingKycStatus.value = true
                viewModel.docUploading.value = false
            }
        } else if (result is ApiResult.ErrorResult) {
            // An error result sets the same failure fields as a non-200 body, but takes retryCount
            // from the result code and the texts from message and description.
            viewModel.fetchingKycStatus.value = false
            viewModel.retryCount = result.code
            viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE

            viewModel.sessionToken = result.message!!
            viewModel.verificationToken = result.description
            viewModel.ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)
            viewModel.verified.value = true

            return
        }

    }
}

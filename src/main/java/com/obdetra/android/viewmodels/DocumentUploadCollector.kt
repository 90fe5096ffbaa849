/*
 * Collects API results for a KYC document upload and turns each one into state on the shared
 * KycJourneyViewModel. emit passes every value to handleResponse. handleResponse first clears the
 * loading and editable flags, then branches on success or error and, for a success, on the body's
 * status code. Many branches fill retryCount, the animation and screen types, sessionToken,
 * verificationToken and ctaText before they post verified = true, so observers that react to
 * verified find those fields already set.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.sharedActivityContext
import network.ApiResult
import app.util.ResponseCodeRanges as StatusCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * actionType picks the handling of a 200 status: "LO_HOLD", "AUTO_DEBIT", or anything else,
 * including null. requestType is read only inside the AUTO_DEBIT branch.
 */
internal class DocumentUploadCollector(
    private val viewModel: KycJourneyViewModel,
    private val actionType: String?,
    private val requestType: String
) : FlowCollector<ApiResult<BaseResponseNew<KycMainResponse>>> {

    /**
     * Called by the collected flow once for each emitted result; the value is handed on unchanged.
     */
    override suspend fun emit(value: ApiResult<BaseResponseNew<KycMainResponse>>) {
        handleResponse(value)
    }

    /**
     * cityLoading is always posted false. editable is posted only when it is currently true, so a
     * false or null value does not trigger an extra update.
     */
    private suspend fun handleResponse(result: ApiResult<BaseResponseNew<KycMainResponse>>) {
        viewModel.cityLoading.postValue(false)
        if (viewModel.editable.value == true)
            viewModel.editable.postValue(false)

        when (result) {
            is ApiResult.SuccessResult -> {
                // A null body gives a null code here, which matches no numeric branch and falls to
                // the default branch, where retryCount becomes 0.
                when (result.data?.getStatusCode()) {
                    200 -> {
                        // LO_HOLD only marks the upload as in progress and stops fetching. It does
                        // not set acknowledgement fields or post verified.
                        if (actionType == "LO_HOLD") {
                            viewModel.docUploading.postValue(true)
                            viewModel.fetchingKycStatus.postValue(false)
                        } else if (actionType == "AUTO_DEBIT") {
                            // A requestType of "SAVE_ADDITIONAL_DOC" gets a neutral screen with
                            // the okay_got_it CTA. Every other value gets the same neutral screen
                            // with the auto-debit setup CTA.
                            when (requestType) {
                                "SAVE_ADDITIONAL_DOC",
                                "SAVE_ADDITIONAL_DOC" -> {
                                    viewModel.fetchingKycStatus.postValue(false)
                                    // This matches the 200 status that led here, as other branches
                                    // also copy the status code into retryCount.
                                    viewModel.retryCount = 200
                                    viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DOC)
                                    viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL)
                                    viewModel.sessionToken = result.data?.statusMsg.orEmpty()
                                    viewModel.verificationToken = result.data?.statusDes.orEmpty()
                                    viewModel.ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                                }

                                else -> {
                                    // Any other request type prompts the user to set up auto debit
                                    viewModel.fetchingKycStatus.postValue(false)
                                    // Unlike the other branches, retryCount here is not the
                                    // response's status code.
                                    viewModel.retryCount = 398745
                                    viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DOC)
                                    viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL)
                                    viewModel.sessionToken = result.data?.statusMsg.orEmpty()
                                    viewModel.verificationToken = result.data?.statusDes.orEmpty()
                                    viewModel.ctaText = sharedActivityContext.getString(R.string.cta_setup_auto_debit)
                                }
                            }
                            // Posted after both inner branches have filled the acknowledgement
                            // fields, so observers read the values for this response.
                            viewModel.verified.postValue(true)
                        } else {
                            // Other action types store the returned KYC details. Each call gets
                            // nullable parts of kycDetails, so a missing body or section passes
                            // nulls through.
                            viewModel.storeBankDetailFor(result.data?.getBody()?.kycDetails?.bankDetails)
                            viewModel.storeAddressFor(result.data?.getBody()?.kycDetails?.kycJourneyDetails?.permanentAddressType, result.data?.getBody()?.kycDetails?.addressDetails)
                            viewModel.setVKycFor(result.data?.getBody()?.kycDetails?.kycJourneyDetails?.vKyc)
                            viewModel.applyJourneyDetailsFor(result.data?.getBody()?.kycDetails?.kycJourneyDetails)
                            viewModel.updatePaymentOptionsFor(
                                result.data?.getBody()?.kycDetails?.kycOption,
                                result.data?.getBody()?.kycDetails?.panOption,
                                result.data?.getBody()?.kycDetails?.additionalDocOption,
                                result.data?.getBody()?.kycDetails?.bankDetailsOption
                            )
                            viewModel.storeAdditionalDocsFor(result.data?.getBody()?.kycDetails?.additionalDocPennyDrop,result.data?.getBody()?.kycDetails?.rpdList)

                            // In this branch the code is 200, so retryCount becomes 200 and the
                            // screen type is whatever toScreenState maps 200 to. The animation is
                            // cleared with null.
                            viewModel.retryCount = result.data.getStatusCode()
                            viewModel.setAnimationType(null)
                            viewModel.setScreenType(StatusCodeRanges.toScreenState(result.data.getStatusCode()))
                            viewModel.sessionToken = result.data?.statusMsg.orEmpty()
                            viewModel.verificationToken = result.data?.statusDes.orEmpty()
                            viewModel.ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                            // This is the only branch that posts fetchingKycStatus true. It also
                            // resets docUploading, the reverse of the LO_HOLD branch.
                            viewModel.fetchingKycStatus.postValue(true)
                            viewModel.docUploading.postValue(false)
                        }

                    }
                    // 501, 508 and 507 record the code, stop fetching and send statusDes toward
                    // poaStatusMessage. They do not post verified.
                    501 -> {
                        viewModel.retryCount = 501
                        viewModel.fetchingKycStatus.n(false)
                        viewModel.poaStatusMessage.n(result.data?.statusDes)
                    }
                    508 -> {
                        viewModel.retryCount = 508
                        viewModel.fetchingKycStatus.n(false)
                        viewModel.poaStatusMessage.n(result.data()?.statusDes)
                    }
                    507 -> {
                        viewModel.retryCount = 507
                        viewModel.fetchingKycStatus.n(false)
                        viewModel.poaStatusMessage.n(result.data()?.statusDes)
                    }
                    // 513 leaves retryCount at its previous value and sends statusDes toward
                    // detailsStatusMessage instead.
                    513 -> {
                        viewModel.fetchingKycStatus.n(false)
                        viewModel.detailsStatusMessage.n(result.data()?.statusDes)
                    }
                    // Both 514 and 515 send statusDes toward bankStatusMessage, and retryCount is
                    // left as it was.
                    514, 515 -> {
                        viewModel.fetchingKycStatus.n(false)
                        viewModel.bankStatusMessage.n(result.data()?.statusDes)
                    }

                    // 1017 shows a failure screen with the mobile error animation and the
                    // okay_got_it CTA.
                    1017 -> {
                        viewModel.fetchingKycStatus.postValue(false)
                        viewModel.retryCount = 1017
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_MOB)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.sessionToken = result.data()?.statusMsg.orEmpty()
                        viewModel.verificationToken = result.data()?.statusDes.orEmpty()
                        viewModel.ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                        viewModel.verified.postValue(true)
                    }

                    // retryCount comes from the body, which is 1032 in this branch. The CTA asks
                    // the user to upload a document.
                    1032 -> {
                        viewModel.fetchingKycStatus.postValue(false)
                        viewModel.retryCount = result.data().getStatusCode()
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DOC)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.sessionToken = result.data()?.statusMsg.orEmpty()
                        viewModel.verificationToken = result.data()?.statusDes.orEmpty()
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_upload_doc)
                        viewModel.verified.postValue(true)
                    }
                    // Unlike the fixed failure screens, the screen type is derived from
                    // toScreenState(1019). A fixed PAN-card error message is also set.
                    // fetchingKycStatus is posted only after all fields are filled.
                    1019 -> {
                        viewModel.retryCount = result.data()?.getStatusCode() ?: 0
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DOC)
                        viewModel.setScreenType(StatusCodeRanges.toScreenState(result.data().getStatusCode()))
                        viewModel.sessionToken = result.data()?.statusMsg.orEmpty()
                        viewModel.verificationToken = result.data()?.statusDes.orEmpty()
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_fail_upload_e_pan)
                        viewModel.setErrorMessage("Upload photo of PAN Card")
                        viewModel.fetchingKycStatus.postValue(false)
                        viewModel.verified.postValue(true)
                    }
                    // 2004 is a neutral outcome with its own exclamation CTA text.
                    2004 -> {
                        viewModel.fetchingKycStatus.postValue(false)
                        viewModel.retryCount = 2004
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DOC)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL)
                        viewModel.sessionToken = result.data()?.statusMsg.orEmpty()
                        viewModel.verificationToken = result.data()?.statusDes.orEmpty()
                        viewModel.ctaText = sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                        viewModel.verified.postValue(true)
                    }
                    else -> {
                        // This branch handles any unmatched or null status code. retryCount keeps
                        // the code, or 0 when the body is null. For example, a body with code 999
                        // gives retryCount 999, a failure screen and the retry CTA.
                        viewModel.fetchingKycStatus.postValue(false)
                        viewModel.retryCount = result.data()?.getStatusCode() ?: 0
                        viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.sessionToken = result.data()?.statusMsg.orEmpty()
                        viewModel.verificationToken = result.data()?.statusDes.orEmpty()
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        viewModel.verified.postValue(true)
                    }
                }
            }
            is ApiResult.ErrorResult -> {
                // Transport or API errors bypass the status-code switch and always end on a
                // failure screen with the retry CTA.
                viewModel.fetchingKycStatus.postValue(false)
                viewModel.retryCount = result.errorCode()
                viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                viewModel.setAnimationType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                // This requires errorMessage() to be non-null. A null value throws
                // NullPointerException before verified is posted.
                viewModel.sessionToken = result.errorMessage()!!
                viewModel.verificationToken = result.errorDescription()
                viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                viewModel.verified.postValue(true)
            }
        }

    }

}

/*
 * Handles each KYC status result that a flow emits and writes the outcome into
 * KycJourneyViewModel's observable fields. A 200 response either flags kycOnHold when status is
 * "LO_HOLD", or stores the status code, message and description and then the bank, address and
 * journey details before it raises fetchingKycStatus. Any other success code adds one to a
 * persisted attempt counter. It then chooses between a block message, the 505 flag, and a failure
 * screen with a retry call to action. Error results go straight to that failure screen.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.di.PrefManager
import app.util.AppLogger
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import kotlinx.coroutines.flow.FlowCollector

// Collects KYC status responses and updates the view model's state
internal class KycStatusCollector(
    val model: KycJourneyViewModel,
    val status: String
) : FlowCollector<ApiResult<BaseResponseNew<KycMainResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<KycMainResponse>>) {
        // This is cleared before any branch, so the loading flag drops even when the value is
        // neither a success nor an error result.
        model.captchaLoading.value = false
        AppLogger.logDebug("", "get kyc status ${model.cityLoading.value}")
        if (value is ApiResult.SuccessResult) {
            if (value.data?.statusCode == 200) {
                // An on-hold status skips every token and detail setter, so the view model keeps
                // whatever values it held before.
                if (status == "LO_HOLD") {
                    model.kycOnHold.value = true
                } else {
                    model.setRetryCount(value.data?.statusCode ?: 0)
                    model.setSessionToken(value.data?.statusMsg ?: "")
                    model.setVerificationToken(value.data?.statusDes ?: "")
                    val bankDetail = (value.data?.body)?.kycDetails?.bankDetails
                    storeBankDetailFor(model, bankDetail)
                    val addressDetailsType =
                        (value.data?.body)?.kycDetails?.kycJourneyDetails?.permanentAddressType
                    val addressDetails = (value.data?.body)?.kycDetails?.addressDetails
                    storeAddressFor(model, addressDetailsType, addressDetails)
                    val kycJourneyDetails = (value.data?.body)?.kycDetails?.kycJourneyDetails
                    applyJourneyDetailsFor(model, kycJourneyDetails)
                    // Raised only after the bank, address and journey details have been stored;
                    // the KYC screen then routes to the next step, as after the KYC details load.
                    model.fetchingKycStatus.value = true
                }
            } else {
                model.setRetryCount(value.data?.statusCode!!)
                model.setSessionToken(value.data?.statusMsg ?: "")
                model.setVerificationToken(value.data?.statusDes ?: "")
                // Each non-200 success adds one to the counter stored under key "vkvoac". For
                // example, with wrongOtpCount 3 and a stored value of 2, otpCount becomes 3 and
                // the block branch below is taken.
                var otpCount = PrefManager.getInt("vkvoac") + 1
                PrefManager.putInteger("vkvoac", otpCount)
                // Reaching the configured limit shows the block message from verifyOtpResponse and
                // skips the status-code switch entirely.
                if (otpCount >= model.kycConfig.wrongOtpCount) {
                    model.setVerificationToken(
                        (value.data?.body)?.verifyOtpResponse?.blockMsg
                    )
                    model.otpSent.value = true
                } else {
                    when (value.data?.statusCode) {
                        505 -> {
                            model.verifyingOtp.value = true
                        }
                        1021, 1022, 1023 -> {
                            if (value.data?.statusCode == 1021) {
                                // Code 1021 sets the counter to the limit, so the next non-200
                                // response goes straight to the block branch. Codes 1022 and 1023
                                // leave the counter as incremented.
                                PrefManager.putInteger("vkvoac", model.kycConfig.wrongOtpCount)
                            }
                            model.setVerificationToken(
                                (value.data?.body)?.verifyOtpResponse?.blockMsg
                            )
                            model.otpSent.value = true
                        }
                        else -> {
                            // Any unmatched code shows the failure screen with retry text.
                            // verified is set only after the screen type and CTA text are in
                            // place.
                            model.showScreen(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                            model.setCtaText(AppContextHolder.context.getString(R.string.cta_retry))

                            model.verified.value = true
                        }
                    }
                }
            }
        } else if (value is ApiResult.ErrorResult) {
            // Error results fill the same fields from their own code, message and description and
            // show the same failure screen, but they never touch the persisted counter.
            model.setRetryCount(value.code)
            model.showScreen(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
            model.setSessionToken(value.message!!)
            model.setVerificationToken(value.description)

            model.setCtaText(AppContextHolder.context.getString(R.string.cta_retry))

            model.verified.value = true
        }
    }
}

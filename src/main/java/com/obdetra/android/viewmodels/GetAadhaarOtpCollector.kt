/*
 * Turns each result of the Aadhaar OTP request into view model state. It first clears whichever
 * busy flag the caller raised, captchaLoading or editable. On a 200 status it copies the status
 * fields and sets otpSent. On another status it counts the failure and then either blocks, raises
 * the server error flag or shows the failure screen. On a transport error it fills the failure
 * screen fields.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import app.context.sharedActivityContext
import app.di.PrefManager
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

internal class GetAadhaarOtpCollector(
    private val isCaptchaLoading: Boolean,
    private val model: KycJourneyViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<KycMainResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<KycMainResponse>>) {
        if (isCaptchaLoading) {
            model.captchaLoading.value = false
        } else {
            model.editable.value = false
        }
        if (value is ApiResult.SuccessResult) {
            // Null data counts as a failure too, and its status code is then stored as 0.
            if (value.data?.statusCode != 200) {
                model.statusCode = value.data?.statusCode ?: 0
                model.statusMsg = value.data?.statusMsg ?: ""
                model.statusDes = value.data?.statusDes ?: ""
                // Failed OTP requests are counted; reaching the configured limit blocks the user
                val failedCount = PrefManager.getInt("vkgoac") + 1
                PrefManager.putInteger("vkgoac", failedCount)
                // With a limit of 3 and a stored count of 2, this third failure blocks. Below the
                // limit the captcha is refreshed and the status code picks the outcome.
                if (failedCount >= model.kycConfig.wrongGetOtpCount) {
                    model.statusDes = value.data?.body?.getOtpResponse?.blockMsg
                    model.showBlocked.value = true
                } else {
                    model.refreshCaptcha.value = true
                    when (value.data?.statusCode) {
                        // Code 1023 blocks at once and also raises the stored count to the limit.
                        // The next failed request then goes past the limit and blocks as well.
                        1023 -> {
                            model.statusDes = value.data?.body?.getOtpResponse?.blockMsg
                            model.showBlocked.value = true
                            PrefManager.putInteger("vkgoac", model.kycConfig.wrongGetOtpCount)
                        }
                        // These codes only raise serverError. statusMsg and statusDes keep the
                        // values copied above.
                        502, 503, 504 -> model.serverError.value = true
                        else -> {
                            model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                            model.showFailureScreen.value = true
                        }
                    }
                }
            } else {
                // A success leaves the stored failure count unchanged.
                model.statusCode = value.data.statusCode
                model.statusMsg = value.data.statusMsg ?: ""
                model.statusDes = value.data.statusDes ?: ""
                model.otpSent.value = true
            }
        } else if (value is ApiResult.ErrorResult) {
            model.statusCode = value.code
            model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            model.statusMsg = value.message!!
            model.statusDes = value.description
            model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
            model.showFailureScreen.value = true
        }
    }
}

/*
 * Handles each result of a captcha fetch for the KYC view model. It first clears captchaLoading.
 * On a 200 status it stores the captcha path and session id. On any other status it counts the
 * failure and may block the user. On a transport error it fills the failure screen fields. Every
 * outcome acts only by writing fields and flags on the shared model.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetCaptchaResponse
import app.context.sharedActivityContext
import app.di.PrefManager
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.util.AppLogger

internal class CaptchaCollector(
    private val model: KycJourneyViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<GetCaptchaResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<GetCaptchaResponse>>) {
        model.captchaLoading.value = false
        AppLogger.log(message = "get captcha ${model.captchaLoading.value}")
        if (value is ApiResult.SuccessResult) {
            // Null data also lands here, because its status code is not 200.
            if (value.data?.statusCode != 200) {
                // Failed captcha loads are counted; reaching the configured limit blocks the user
                val failedCount = PrefManager.getInt("vkcac") + 1
                PrefManager.putInteger("vkcac", failedCount)
                // With a limit of 3 and a stored count of 2, failedCount becomes 3 and the block
                // screen is shown. refreshCaptcha is still set afterwards.
                if (failedCount >= model.kycConfig.loadCaptchaCount) {
                    model.statusMsg = value.data?.statusMsg ?: ""
                    model.statusDes = value.data?.body?.captchaResponse?.blockMsg
                    model.showBlocked.value = true
                }
                model.refreshCaptcha.value = true
            } else {
                model.captchaPath = value.data.body?.captchaResponse?.captchaPath
                model.captchaSessionId = value.data.body?.captchaResponse?.sessionId
                model.refreshCaptcha.value = true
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

/*
 * Applies a penny drop API result to the KYC view model. A success with status 200 stores the
 * returned tokens, links and PSP list and requires the captcha step. Any other status, or an error
 * result, stores the status details, sets a retry button label and marks verification done without
 * captcha. The loading flag is cleared first in every case.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PennyDropResponse
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

@PublishedApi
internal class PennyDropCollector(
    private val model: KycJourneyViewModel,
) : FlowCollector<ApiResult<*>> {
    /**
     * Unchecked cast: only the ApiResult type is checked at runtime, so a different payload type
     * fails later, when its fields are read.
     */
    override suspend fun emit(value: ApiResult<*>) {
        onPennyDropResult(
            value as ApiResult<BaseResponseNew<PennyDropResponse>>,
        )
    }

    private suspend fun onPennyDropResult(result: ApiResult<BaseResponseNew<PennyDropResponse>>) {
        model.getCaptchaLoading().value = false
        if (result is ApiResult.SuccessResult) {
            if (result.data?.statusCode == 200) {
                model.setRetryCount(result.data!!.statusCode)
                model.setSessionToken(result.data!!.statusMsg ?: "")
                model.setVerificationToken(result.data!!.statusDes ?: "")
                val data = result.data!!.body
                model.setCustomerName(data?.shorturl)
                model.setOtp(data?.longurl)
                model.applyPspLinksFor(data?.pspList)
                model.getCaptchaRequired().value = true
            } else {
                // A missing response body object gives retry count 0 and empty token strings.
                val brn = result.data?.statusCode
                model.setRetryCount(brn ?: 0)
                model.setSessionToken(result.data?.statusMsg ?: "")
                model.setVerificationToken(result.data?.statusDes ?: "")
                val ctaText = AppContextHolder.sharedActivityContext.getString(R.string.cta_retry)
                model.setCtaText(ctaText)
                model.getVerified().value = true
                model.getCaptchaRequired().value = false
            }
        } else if (result is ApiResult.ErrorResult) {
            model.setRetryCount(result.code)
            // Unlike a non-200 success, an error result also shows the failure acknowledgement
            // screen.
            model.showScreen(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
            model.setSessionToken(result.message!!)
            model.setVerificationToken(result.description)
            val ctaText = AppContextHolder.sharedActivityContext.getString(R.string.cta_retry)
            model.setCtaText(ctaText)
            model.getVerified().value = true
            model.getCaptchaRequired().value = false
        }
    }
}

/*
 * Sends the flat onboarding answers to the save-onboarding endpoint. The answers are wrapped in a
 * CcSaveAnswerRequest and set as the data of a new BaseRequest. That request goes to the view
 * model's repository, and the reply is typed as BaseResponseNew<JSONObject?>.
 */
package com.obdetra.android.credit_card.viewmodels

import app.util.ApiEndpoint
import com.obdetra.android.credit_card.models.request.CcOnBoardingAnswers
import com.obdetra.android.credit_card.models.request.CcSaveAnswerRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import org.json.JSONObject

/** Saves the given answers to the backend. Used by [CcOnboardingViewModel.callSaveAndQuitAPI]. */
internal suspend fun saveAndQuit(
    viewModel: CcOnboardingViewModel,
    flatAnswers: ArrayList<CcOnBoardingAnswers>,
) {
    val requestPayload = CcSaveAnswerRequest(flatAnswers)
    val baseRequest = BaseRequest()
    baseRequest.data = requestPayload
    with(viewModel) { getRepository().callApi<BaseResponseNew<JSONObject?>>(ApiEndpoint.CC_SAVE_ONBOARDING_DATA, baseRequest) }
}

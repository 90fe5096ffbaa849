/*
 * Submits an EPFO OTP through the repository as a suspend extension on
 * ApplicationProcessViewModel, wrapping the integer in an EpfoOtpRequest inside a BaseRequest.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.EpfoOtpRequest
import app.util.ApiEndpoint
import com.obdetra.android.models.responses.BaseResponseNew
import org.json.JSONObject

// epfo otp verification
suspend fun ApplicationProcessViewModel.callEpfoOtpVerification(otp: Int) {
    // The OTP goes to the GET_EPFO_PASSBOOK endpoint and the reply is read as
    // BaseResponseNew<JSONObject>.
    repository.callApi<BaseResponseNew<JSONObject>>(
        ApiEndpoint.GET_EPFO_PASSBOOK,
        BaseRequest().also { it.data = EpfoOtpRequest(otp) })
}

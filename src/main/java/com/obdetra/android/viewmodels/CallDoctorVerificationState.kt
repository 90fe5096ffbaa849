/*
 * Posts the doctor-verification answers through the view model's repository as a suspend extension
 * on ApplicationProcessViewModel, wrapping the question-answer list in a PrepopulatePanRequest
 * placed in a BaseRequest's data field.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.PrepopulatePanRequest
import com.obdetra.android.models.responses.QueAnsList
import app.util.ApiEndpoint
import com.obdetra.android.models.responses.BaseResponseNew
import org.json.JSONObject

// doctor verification
suspend fun ApplicationProcessViewModel.callDoctorVerification(list: java.util.ArrayList<QueAnsList>) {
    // The reply is typed as BaseResponseNew<JSONObject>, the same response shape that
    // JsonResultCollector handles.
    repository.callApi<BaseResponseNew<JSONObject>>(
        ApiEndpoint.DOCTOR_VERIFICATION,
        BaseRequest().also { it.data = PrepopulatePanRequest(list) })
}

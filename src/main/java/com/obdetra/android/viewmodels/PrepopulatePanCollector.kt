/*
 * Interprets PAN-prefill-typed results that the typealias below also exposes as
 * AddressValidationCollector. Every emission clears addressValidating. Status 200 sets
 * addressMessage to an empty string, status 516 puts statusDes (or an empty string) there, other
 * statuses write statusMsg to cityName, and error results put their message in addressMessage.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulatePanResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PrepopulatePanCollector(private val viewModel: ApplicationProcessViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<PrepopulatePanResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<PrepopulatePanResponse>>) {
        // Cleared before branching, so validation always ends as not running, whatever the result.
        viewModel.addressValidating.value = false
        if (value is ApiResult.SuccessResult) {
            val statusCode = value.data?.statusCode
            if (statusCode != null && statusCode == 200) {
                viewModel.addressMessage.value = ""
            } else if (statusCode != null && statusCode == 516) {
                // 516 is the only status other than 200 handled separately; a null statusDes falls
                // back to an empty string.
                viewModel.addressMessage.value = value.data?.statusDes ?: ""
            } else {
                viewModel.cityName.value = value.data?.statusMsg
            }
        } else if (value is ApiResult.ErrorResult) {
            viewModel.addressMessage.value = value.message
        }
    }
}

/** The address validation call reports through the same status handling. */
internal typealias AddressValidationCollector = PrepopulatePanCollector

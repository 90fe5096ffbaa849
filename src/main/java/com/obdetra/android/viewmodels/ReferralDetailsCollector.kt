/*
 * Receives the single ApiResult from ReferDetailsViewModel's referral fetch, stores the referral
 * details when the envelope reports status 200, and clears the loading flag for every outcome.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ReferralMainDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

class ReferralDetailsCollector(private val model: ReferDetailsViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<ReferralMainDetailsResponse>>> {

    private suspend fun handleResponse(value: ApiResult<BaseResponseNew<ReferralMainDetailsResponse>>) {
        when (value) {
            is ApiResult.ErrorResult -> {
                model.getLoading().value = false
            }

            is ApiResult.SuccessResult -> {
                // The envelope's statusCode decides success here, not the HTTP code. A null body
                // leaves referralDetails unchanged, while a non-null body with null
                // referralDetails sets it to null.
                if (value.data != null && value.data?.statusCode == 200) {
                    if (value.data?.body != null) {
                        model.referralDetails = value.data?.body?.referralDetails
                    }
                    model.getLoading().value = false
                } else {
                    model.getLoading().value = false
                  }
            }
        }


    }

    override suspend fun emit(value: ApiResult<BaseResponseNew<ReferralMainDetailsResponse>>) {
        handleResponse(value)
    }

}

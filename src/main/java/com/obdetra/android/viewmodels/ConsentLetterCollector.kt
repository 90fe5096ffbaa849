/*
 * Downloads consent letters when a list result arrives. Only a 200 status with a non-empty
 * consentLetterList reaches CommonUtility.downloadConsentLetters, which is given the view model's
 * application. Any other status, a missing body or list, and every ErrorResult are dropped without
 * touching view model state or loading flags.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import com.obdetra.android.utilities.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

class ConsentLetterCollector(
    private val viewModel: AutoDebitViewModel
) : FlowCollector<ApiResult<BaseResponseNew<ConsentLetterListResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<ConsentLetterListResponse>>) {
        handleConsentLetters(value)
    }

    private fun handleConsentLetters(result: ApiResult<BaseResponseNew<ConsentLetterListResponse>>) {
        when (result) {
            is ApiResult.SuccessResult -> {
                if (result.data?.statusCode == 200) {
                    result.data?.body?.consentLetterList?.let { letters ->
                        if (letters.isNotEmpty()) {
                            // An empty list is skipped, so no download call is made with nothing
                            // to fetch.
                            CommonUtility().downloadConsentLetters(
                                viewModel.application,
                                letters
                            )
                        }
                    }
                }
            }

            is ApiResult.ErrorResult -> Unit
        }
    }
}

/*
 * Collects the bank-details request flow and copies the bank list from a successful reply into the
 * view model's bankList.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

internal class KycBankDetailsCollector(
    private val model: KycJourneyViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<BSBankDetails>>> {
    /**
     * Only a 200 response replaces bankList. Other outcomes keep the previous list.
     */
    override suspend fun emit(value: ApiResult<BaseResponseNew<BSBankDetails>>) {
        if (value is ApiResult.SuccessResult) {
            if (value.data?.statusCode == 200) {
                // A 200 reply with no body, bankInfoDetails or bankInfo still sets bankList to
                // null through these safe calls.
                model.bankList = value.data.body?.bankInfoDetails?.bankInfo
            }
        }
    }
}

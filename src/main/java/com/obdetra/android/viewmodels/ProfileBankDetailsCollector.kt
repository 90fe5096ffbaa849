/*
 * Collects the one result of a bank-details request into MyProfileViewModel. The loading flag is
 * cleared for every result. Only a success whose envelope reports status 200 reaches addBanks, and
 * all other results are dropped.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection

class ProfileBankDetailsCollector(private val model: MyProfileViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<BSBankDetails>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<BSBankDetails>>) {
        model.isLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> {
                val response = value.data
                if (response?.statusCode == HttpURLConnection.HTTP_OK) {
                    // If the body or its bank info is null, null is passed on to addBanks.
                    val bankList = response.body?.bankInfoDetails?.bankInfo
                    model.addBanks(bankList)
                }
            }
            else -> {}
        }
    }
}

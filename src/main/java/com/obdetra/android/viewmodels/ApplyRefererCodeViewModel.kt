package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ApiEndpoint
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.ReferCode
import com.obdetra.android.models.requests.ReferralApplyCodeRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ApiResult
import repository.ApiRepository

/**
 * Applies a referral code for ApplyRefererCodeSheet. The status fields are filled before
 * completion turns true, so the sheet shows the outcome of every call, success or not.
 */
class ApplyRefererCodeViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    val loading = MutableLiveData<Boolean>(null)
    val completion = MutableLiveData<Boolean>(null)

    var statusCode: Int = 0
    var statusMsg: String? = null
    var statusDes: String? = null

    /** [journey] names the flow the sheet was opened from; the code goes to the server as is. */
    fun applyRefererCode(journey: String, referCode: String) = viewModelScope.launch {
        loading.value = true
        val baseRequest = BaseRequest()
        baseRequest.data = ReferralApplyCodeRequest(ReferCode(referCode))
        flow {
            emit(repository.callApi<BaseResponseNew<JsonElement>>(ApiEndpoint.APPLY_REFERER_CODE, baseRequest))
        }.flowOn(Dispatchers.IO).collect { result ->
            loading.value = false
            when (result) {
                is ApiResult.SuccessResult -> {
                    statusCode = result.data.statusCode
                    statusMsg = result.data.statusMsg
                    statusDes = result.data.statusDes
                }
                is ApiResult.ErrorResult -> {
                    statusCode = result.code
                    statusMsg = result.message
                    statusDes = result.description
                }
            }
            completion.value = true
        }
    }
}

/*
 * Consumes each ApiResult of the questions request and writes the outcome into
 * ApplicationProcessViewModel. A 200 status hands the body to runHandleQueAns and then publishes
 * it through _queAns. Any other status fills the acknowledgement screen fields (screen index,
 * title, session id, button text, screen type and animation) and sets consentLoading true. An
 * ErrorResult clears questionsLoading and puts its message in cityName.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.MutableLiveData
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.ResponseCodeRanges
import kotlinx.coroutines.flow.FlowCollector

internal class ApplicationProcessQuestionsCollector(val model: ApplicationProcessViewModel): FlowCollector<ApiResult<BaseResponseNew<ApplicationProcessQueAns>>>{
    override suspend fun emit(value: ApiResult<BaseResponseNew<ApplicationProcessQueAns>>) {
        when (value) {
            is ApiResult.SuccessResult ->
                if (value.data?.statusCode == 200) {
                    // runHandleQueAns runs before _queAns changes, so observers of _queAns see the
                    // body only after the view model has processed it.
                    model.runHandleQueAns(value.data.body)
                    (model._queAns as MutableLiveData<ApplicationProcessQueAns>).value = value.data.body
                }
                else {
                    // Server-error statuses show a fixed SCREEN_FAILURE screen, indexed by the
                    // body's statusCode, with the cta_ok_got_it string as the button text.
                    if (value.data?.statusCode in ResponseCodeRanges.serverErrorRange) {
                        model.questionsLoading.value = false
                        model.setScreenIndex(value.data?.statusCode!!)
                        model.setTitle(value.data.statusMsg ?: "")
                        model.setSessionId(value.data.statusDes ?: "")
                        model.cityName.value = value.data?.statusMsg
                        model.setPanNumber(AppContextHolder.context!!.getString(R.string.cta_ok_got_it))
                        model.setPincodeValue(null)
                        model.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        model.setAddressType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                        model.consentLoading.value = true
                    }
                    else {
                        model.questionsLoading.value = false
                        // Here the screen index is the ApiResult's own code rather than the body
                        // status. It must be set first, because toScreenState below reads
                        // model.screenIndex to choose the screen type.
                        model.setScreenIndex(value.code)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setSessionId(value.data?.statusDes ?: "")
                        model.cityName.value = value.data?.statusMsg
                        model.setPanNumber(AppContextHolder.context!!.getString(R.string.cta_retry))
                        model.setPincodeValue(null)
                        model.setScreenType(ResponseCodeRanges.toScreenState(model.screenIndex))
                        model.setAddressType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                        model.consentLoading.value = true
                    }
                }
            is ApiResult.ErrorResult -> {
                model.questionsLoading.value = false
                model.cityName.value = value.message
            }
            else -> {
                // Any other ApiResult variant only stops the questions loading state.
                model.questionsLoading.value = false
            }
        }
    }

}

/*
 * Turns each result of a request into the otpLoading, sendingOtp and otpError flags on
 * ApplicationProcessViewModel. A status of 200 or 2015 marks sendingOtp true. Any other status
 * fills the failure acknowledgement fields and raises otpError. An ErrorResult sets sendingOtp
 * false and passes its message to setOtp.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class JsonObjectCollector(val model: ApplicationProcessViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
        // Cleared before branching, so it resets for every emission, including variants the when
        // ignores.
        model.otpLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> {
                if (value.data?.statusCode == 200)
                    model.sendingOtp.value = true
                else {
                    // Status 2015 takes the same path as 200.
                    if (value.data?.statusCode == 2015)
                        model.sendingOtp.value = true
                    else {
                        // The failure screen uses the body's statusCode as its index, a fixed
                        // SCREEN_FAILURE type and the okay_got_it string as the button text.
                        model.setScreenIndex(value.data?.statusCode!!)
                        model.setAddressType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                        model.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setSessionId(value.data?.statusDes ?: "")
                        model.setPanNumber(
                            AppContextHolder.context!!.getString(R.string.okay_got_it)
                        )
                        model.setPincodeValue(null)
                        model.otpError.value = true
                    }
                }
            }
            is ApiResult.ErrorResult -> {
                model.sendingOtp.value = false
                model.setOtp(value.message)
            }
        }
    }
}

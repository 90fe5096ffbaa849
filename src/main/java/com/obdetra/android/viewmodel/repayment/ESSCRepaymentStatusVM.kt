package com.obdetra.android.viewmodel.repayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obdetra.android.bean.requestmodels.CommonReqModel
import com.obdetra.android.network.ApiRequest
import com.obdetra.android.network.ApiResponse
import com.obdetra.android.network.EventBus
import com.obdetra.android.network.RequestType
import com.obdetra.android.network.ResponseListener

/**
 * Asks for the status of a salary-card repayment (REPAY_SERVICE_STATUS_REQUEST, the same
 * transactionStatus request ESCollectionActivity sends) and hands the reply to the screen through
 * [repaymentData], marked with [REPAY_STATUS_CODE] as its code.
 */
class ESSCRepaymentStatusVM : ViewModel(), ResponseListener {

    val repaymentData = MutableLiveData<ApiResponse>()

    fun init() {
        EventBus.getInstance().register(this)
    }

    fun submitRepayment(paymentMethod: String, razorpayId: String?, amount: Double) {
        val reqModel = CommonReqModel()
        reqModel.setRequestType("transactionStatus")
        reqModel.setPaymentMethod(paymentMethod)
        reqModel.setAmount(amount)
        // The Razorpay id is sent only for RAZORPAY payments.
        if (paymentMethod.equals("RAZORPAY", ignoreCase = true)) reqModel.setRazorpayid(razorpayId)
        EventBus.getInstance().post(ApiRequest(RequestType.REPAY_SERVICE_STATUS_REQUEST, reqModel))
    }

    override fun onApiResponse(response: ApiResponse) {
        if (response.requestType != RequestType.REPAY_SERVICE_STATUS_REQUEST) return
        response.code = REPAY_STATUS_CODE
        repaymentData.value = response
    }

    override fun onCleared() {
        EventBus.getInstance().unregister(this)
    }

    companion object {
        /** The code the salary-card screen knows the repayment status reply by. */
        const val REPAY_STATUS_CODE = 23
    }
}

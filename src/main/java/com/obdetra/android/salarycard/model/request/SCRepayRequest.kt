/*
 * Gson request body built on BaseRequest, where the keys sent come from the SerializedName values.
 * Callers fill the nullable fields after construction, and any field they leave unset stays null.
 */
package com.obdetra.android.salarycard.model.request

import com.obdetra.android.bean.requestmodels.BaseRequest

import com.google.gson.annotations.SerializedName

class SCRepayRequest(requestType: String) : BaseRequest() {

    @SerializedName("paymentMethod")
    var paymentMethod: String? = null

    @SerializedName("amount")
    var amount: Double? = null

    @SerializedName("isScRepay")
    var isScRepay: Boolean? = null

    @SerializedName("razorpayid")
    var razorpayid: String? = null

    /**
     * This is the only field fixed at construction, so unlike the others it is never null.
     */
    @SerializedName("requestType")
    var requestType: String = requestType

}

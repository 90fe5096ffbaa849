package com.obdetra.android.enagagement.models.responses

import com.google.gson.annotations.SerializedName

/**
 * The assign-coupon answer as CoinsDetailsViewModel reads it: the status, the customer's pending
 * transaction count and a body with the error code and the coupon given.
 */
data class CouponAssignResponse(
    @SerializedName("statusCode") val statusCode: Int?,
    @SerializedName("statusMsg") val statusMsg: String?,
    @SerializedName("statusDes") val statusDes: String?,
    @SerializedName("pendingTxnCount") val pendingTxnCount: Int?,
    @SerializedName("body") val body: CouponAssignBody?
)

/** couponDetail is the voucher the coins bought; errorCode is set when the assignment failed. */
data class CouponAssignBody(
    @SerializedName("errorCode") val errorCode: Int?,
    @SerializedName("couponDetail") val couponDetail: GameVouchers?
)

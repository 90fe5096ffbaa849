/*
 * Sends a changed school fee order amount with remarks, fee type and how the fee is split.
 */
package com.obdetra.android.models.requests

import com.obdetra.android.models.responses.FeeDistribution

import java.util.ArrayList

/**
 * The order amount travels as a String, while the merchant, log and section ids are Ints.
 */
data class UpdateSchoolOrderAmountRequest(
    val orderId: String,
    val orderAmount: String,
    val remarks: String,
    val feeType: String,
    val merchantId: Int,
    val orderValueLogId: Int,
    val sectionId:Int,
    val feeDistribution: ArrayList<FeeDistribution>
):BaseDataRequest()

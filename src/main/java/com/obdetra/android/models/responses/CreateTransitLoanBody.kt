/*
 * Gson model with a transit loan id and a carrier id, each null when its key is absent.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class CreateTransitLoanBody(
    @SerializedName("transitLoanId")
    val transitLoanId: Int?,
    @SerializedName("carrierId")
    val carrierId: Int?
)

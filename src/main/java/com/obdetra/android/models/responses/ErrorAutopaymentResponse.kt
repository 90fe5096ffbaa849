/*
 * Holds four optional bank account values, which Gson reads from the JSON keys named in
 * SerializedName.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class ErrorAutopaymentResponse(
    @SerializedName("accountNo") val accountNo: String?,
    @SerializedName("bankName") val bankName: String?,
    @SerializedName("ifsc") val ifsc: String?,
    @SerializedName("name") val name: String?
)

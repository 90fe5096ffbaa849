/*
 * Wraps the optional autopayment details found in an error screen reply's body.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class ErrorScreenBody(
    @SerializedName("autopaymentResponse") val autopaymentResponse: ErrorAutopaymentResponse?
)

/*
 * Models a redirection payload that Gson fills by JSON key, including the snake-style
 * providerPayment_id key, with every field a nullable string, so absent keys stay null.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class RedirectionParam(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("checksum")
    val checksum: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("entity")
    val entity: String?,
    @SerializedName("newUser")
    val newUser: String?,
    @SerializedName("providerPayment_id")
    val providerPaymentId: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("tenure")
    val tenure: String?
)

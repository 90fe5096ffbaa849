/*
 * Holds the token reference id returned when an OTP is sent.
 */
package com.obdetra.android.credit_card.models.responses

data class CcSendOTPResponse(
    val tokenReferenceId: String
)

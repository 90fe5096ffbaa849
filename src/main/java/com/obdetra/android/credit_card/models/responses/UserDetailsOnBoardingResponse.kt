/*
 * Pairs a nullable serial number with nullable CcAnswers address details.
 */
package com.obdetra.android.credit_card.models.responses

data class UserDetailsOnBoardingResponse(
    val serNo: String?,
    val addressDetails: CcAnswers?
    )

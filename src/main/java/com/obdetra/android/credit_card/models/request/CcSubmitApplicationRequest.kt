/*
 * Pairs a token value and its reference id with the collected answers; serNo may be omitted and
 * then stays null.
 */
package com.obdetra.android.credit_card.models.request

import com.obdetra.android.models.requests.BaseDataRequest

import java.util.ArrayList

data class CcSubmitApplicationRequest(
    val tokenValue: String,
    val tokenReferenceId: String,
    val custJourneyAns: ArrayList<CcOnBoardingAnswers>,
    val serNo: String? = null
) : BaseDataRequest()

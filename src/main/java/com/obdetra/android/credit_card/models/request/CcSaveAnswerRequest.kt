/*
 * Wraps a list of CcOnBoardingAnswers question-answer pairs in a BaseDataRequest.
 */
package com.obdetra.android.credit_card.models.request

import com.obdetra.android.models.requests.BaseDataRequest

import java.util.ArrayList

data class CcSaveAnswerRequest(
    val custJourneyAns: ArrayList<CcOnBoardingAnswers>
) : BaseDataRequest()

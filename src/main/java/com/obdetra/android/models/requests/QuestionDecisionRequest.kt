/*
 * Sends the required list of journey answers, plus optional block, journey type and soft-rejection
 * confirmation values.
 */
package com.obdetra.android.models.requests

import com.obdetra.android.models.responses.QueAnsList

data class QuestionDecisionRequest(
    val custJourneyAns: ArrayList<QueAnsList>,
    val currentBlock: String? = null,
    var journeyType: String? = null,
    var confirmSoftRejectionFlag:Boolean?=null
) : BaseDataRequest()

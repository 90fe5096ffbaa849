package com.obdetra.android.credit_card.models.request

import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Both fields default to null so an empty instance can be built; ColumnName fixes the serialized
 * keys.
 */
data class CcOnBoardingAnswers(
    @ColumnName("questionId")
    var questionId: String? = null,

    @ColumnName("answer")
    var answer: CcAnswers? = null
)

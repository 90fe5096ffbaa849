package com.obdetra.android.credit_card.models.request

import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null so an empty instance can be built; SerializedName fixes the serialized
 * keys.
 */
data class CcOnBoardingAnswers(
    @SerializedName("questionId")
    var questionId: String? = null,

    @SerializedName("answer")
    var answer: CcAnswers? = null
)

package com.obdetra.android.enagagement.models.responses

import com.google.gson.annotations.SerializedName

/** What MyFibeViewModel keeps from the GET_SPIN_AND_WIN_CONFIG answer: the id of the spin game. */
data class SpinConfig(
    @SerializedName("id") val id: String?
)

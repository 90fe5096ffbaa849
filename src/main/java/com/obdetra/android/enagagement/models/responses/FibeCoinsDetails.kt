/*
 * Holds a coin summary read from JSON by Gson, with each property bound to its JSON key by
 * @SerializedName.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcel code from the seven constructor properties, so the object can pass
 * through a Bundle.
 */
@Parcelize
data class FibeCoinsDetails(
        @SerializedName("availableCoinBal")
        val availableCoinBal: Int,
        @SerializedName("burnedCoins")
        val burnedCoins: Int,
        @SerializedName("cta")
        val cta: String,
        @SerializedName("earnedCoins")
        val earnedCoins: Int,
        @SerializedName("headerText")
        val headerText: String,
        @SerializedName("lottyEnum")
        val lottyEnum: String,
        @SerializedName("subText")
        val subText: String
) : Parcelable

package com.obdetra.android.enagagement.models.responses

import android.os.Parcelable
import ga.c_2
import kotlinx.parcelize.Parcelize

/**
 * Every property is non-null and must be set on construction. Parcelize writes all constructor
 * properties into the parcel.
 */
@Parcelize
data class FibeCoinsDetails(
        @c_2("availableCoinBal")
        val availableCoinBal: Int,
        @c_2("burnedCoins")
        val burnedCoins: Int,
        @c_2("cta")
        val cta: String,
        @c_2("earnedCoins")
        val earnedCoins: Int,
        @c_2("headerText")
        val headerText: String,
        @c_2("lottyEnum")
        val lottyEnum: String,
        @c_2("subText")
        val subText: String
) : Parcelable

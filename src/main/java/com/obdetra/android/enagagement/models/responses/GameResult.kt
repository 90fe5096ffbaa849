/*
 * Describes one game outcome: spinner, coins, result type and vouchers are each nullable, so any
 * of them may be missing.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcelable
import com.obdetra.android.enagagement.models.requests.Spinner
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The properties are var, so callers can reassign them after parsing.
 */
@Parcelize
data class GameResult(
        @SerializedName("spinner")
        var spinner: Spinner?,
        @SerializedName("coins")
        var coins: Coins?,
        @SerializedName("resultType")
        var resultType: String?,
        @SerializedName("vouchers")
        var vouchers: GameVouchers?
) : Parcelable

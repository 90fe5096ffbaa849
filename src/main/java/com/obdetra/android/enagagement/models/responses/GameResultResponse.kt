/*
 * Wraps a game response as an optional coin and voucher summary plus an optional GameResult, made
 * Parcelable so it fits in a Bundle.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameResultResponse(
        @SerializedName("coinAndVoucherSummary")
        val coinAndVoucherSummary: CoinAndVoucherSummary?,
        @SerializedName("gameResult")
        val gameResult: GameResult?
) : Parcelable

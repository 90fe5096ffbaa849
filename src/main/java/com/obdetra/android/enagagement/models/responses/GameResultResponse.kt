package com.obdetra.android.enagagement.models.responses

import android.os.Parcelable
import ga.c_2
import kotlinx.parcelize.Parcelize

/**
 * Both parts are nullable, so callers must check each one separately.
 */
@Parcelize
data class GameResultResponse(
        @c_2("coinAndVoucherSummary")
        val coinAndVoucherSummary: CoinAndVoucherSummary?,
        @c_2("gameResult")
        val gameResult: GameResult?
) : Parcelable

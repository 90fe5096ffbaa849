package com.obdetra.android.enagagement.models.responses

import android.os.Parcelable
import com.obdetra.android.enagagement.models.requests.Spinner
import ga.c_2
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and mutable, so readers must handle any part being absent or reassigned.
 */
@Parcelize
data class GameResult(
        @c_2("spinner")
        var spinner: Spinner?,
        @c_2("coins")
        var coins: Coins?,
        @c_2("resultType")
        var resultType: String?,
        @c_2("vouchers")
        var vouchers: GameVouchers?
) : Parcelable

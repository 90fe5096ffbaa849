package com.obdetra.android.enagagement.models.responses

import android.os.Parcelable
import ga.c_2
import kotlinx.parcelize.Parcelize

/**
 * All fields are non-null, unlike GameResult, and expDate stays as unparsed text.
 */
@Parcelize
data class GameVouchers(
        @c_2("code")
        var code: String,
        @c_2("expDate")
        var expDate: String,
        @c_2("offer")
        var offer: String,
        @c_2("title")
        var title: String
) : Parcelable

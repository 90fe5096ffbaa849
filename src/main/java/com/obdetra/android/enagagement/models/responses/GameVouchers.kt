/*
 * Holds one voucher's code, expDate, offer and title as plain strings; expDate is kept as text and
 * is not parsed into a date type here.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameVouchers(
        @SerializedName("code")
        var code: String,
        @SerializedName("expDate")
        var expDate: String,
        @SerializedName("offer")
        var offer: String,
        @SerializedName("title")
        var title: String
) : Parcelable

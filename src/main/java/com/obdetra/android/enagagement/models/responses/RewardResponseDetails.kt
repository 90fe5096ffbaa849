/*
 * Holds nullable reward and spin fields mapped from JSON by Gson, and flattens them into a Parcel.
 * Each nullable field that is not a string is written as an int presence flag, 0 for absent and 1
 * for present, and its value follows only when present. Strings are written directly, since Parcel
 * strings can already carry null. createFromParcel reads each flag and value in exactly the order
 * writeToParcel writes them, so any mismatch shifts every later read.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class RewardResponseDetails(
    @SerializedName("coinAndVoucherSummary")
    var coinAndVoucherSummary: CoinAndVoucherSummary? = null,
    @SerializedName("gameResult")
    var gameResult: GameResult? = null,
    @SerializedName("noOfSectors")
    var noOfSectors: Int? = null,
    @SerializedName("remainingSpins")
    var remainingSpins: String? = null,
    @SerializedName("spinImage")
    var spinImage: String? = null,
    @SerializedName("spinnerBody")
    var spinnerBody: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("isEligibleForSpin")
    var isEligibleForSpin: Boolean? = null,
    @SerializedName("spinnerHeader")
    var spinnerHeader: String? = null,
    @SerializedName("totalSpinsUsed")
    var totalSpinsUsed: Int? = null
): Parcelable{
    companion object CREATOR : Parcelable.Creator<RewardResponseDetails> {
        override fun createFromParcel(parcel: Parcel): RewardResponseDetails {
            return RewardResponseDetails(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    CoinAndVoucherSummary.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<GameResult>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
            )
        }

        override fun newArray(size: Int): Array<RewardResponseDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The !! calls below are needed because these are mutable class properties, which Kotlin
        // will not smart-cast after the null check.
        if (coinAndVoucherSummary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            coinAndVoucherSummary!!.writeToParcel(out, flags)
        }
        if (gameResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            gameResult!!.writeToParcel(out, flags)
        }
        if (noOfSectors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count is written only after the 1 flag, matching the reader, which calls readInt
            // a second time only when the flag is nonzero.
            out.writeInt(noOfSectors!!)
        }
        out.writeString(remainingSpins)
        out.writeString(spinImage)
        out.writeString(spinnerBody)
        out.writeString(title)
        if (isEligibleForSpin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEligibleForSpin!!) 1 else 0)
        }
        out.writeString(spinnerHeader)
        // totalSpinsUsed is the last value in the parcel, so new fields must go after it here and
        // after its read in createFromParcel.
        if (totalSpinsUsed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalSpinsUsed!!)
        }
    }
}

/*
 * Describes the referral screen content parsed by Gson (texts, the referral code, display flags
 * and totals) and makes it Parcelable. Each nullable Boolean or Int is written as a presence int
 * followed by its value, while strings are written directly. createFromParcel reads the same
 * eleven fields in the same order, so adding, removing or moving a field means changing both
 * methods together, or later fields will be read from the wrong positions.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralDetailObj(
        @SerializedName("enableEdit")
        val enableEdit: Boolean?,
        @SerializedName("footer")
        val footer: String?,
        @SerializedName("hasReferralHistory")
        val hasReferralHistory: Boolean?,
        @SerializedName("header")
        val header: String?,
        @SerializedName("referCode")
        val referCode: String?,
        @SerializedName("showReferralCTA")
        val showReferralCTA: Boolean?,
        @SerializedName("subFooter")
        val subFooter: String?,
        @SerializedName("subHeader")
        val subHeader: String?,
        @SerializedName("showReferralCtaMsg")
        val showReferralCtaMsg: String?,
        @SerializedName("totalReferralCount")
        val totalReferralCount: Int?,
        @SerializedName("totalReferralEarned")
        val totalReferralEarned: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null flag becomes a single 0, and a set flag becomes 1 followed by its value, so
            // true writes 1,1 and false writes 1,0.
            when (enableEdit) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (enableEdit) 1 else 0)
                }
            }
            writeString(footer)
            when (hasReferralHistory) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (hasReferralHistory) 1 else 0)
                }
            }
            writeString(header)
            writeString(referCode)
            when (showReferralCTA) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (showReferralCTA) 1 else 0)
                }
            }
            writeString(subFooter)
            writeString(subHeader)
            writeString(showReferralCtaMsg)
            // The count uses the same presence scheme: 5 is written as 1,5, and null as 0 alone.
            when (totalReferralCount) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(totalReferralCount)
                }
            }
            // The earned total is a string, so it needs no marker.
            writeString(totalReferralEarned)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralDetailObj> = object : Parcelable.Creator<ReferralDetailObj> {
            override fun createFromParcel(parcel: Parcel): ReferralDetailObj {
                // Arguments follow the constructor order, which matches the write order. Each
                // flagged field reads its marker first and reads a value only when the marker is
                // nonzero. For the Booleans, any nonzero value becomes true.
                return ReferralDetailObj(
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readInt() !=0,
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readInt() !=0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<ReferralDetailObj?> {
                return arrayOfNulls(size)
            }
        }
    }

}

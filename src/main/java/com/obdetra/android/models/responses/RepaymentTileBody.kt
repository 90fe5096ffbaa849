/*
 * Holds the repayment tile fields that Gson fills from the JSON keys named in each annotation, and
 * turns them into an Android Parcel and back. writeToParcel writes the five strings first and then
 * the two nullable booleans. Creator.createFromParcel reads them back in that same order, so
 * adding or reordering a field means changing both methods together. CREATOR is the static field
 * Android looks up to rebuild instances.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RepaymentTileBody(
    @SerializedName("autoDebitType") val autoDebitType: String? = null,
    @SerializedName("disbursedAmount") val disbursedAmount: String? = null,
    @SerializedName("dueDate") val dueDate: String? = null,
    @SerializedName("dueInDays") val dueInDays: String? = null,
    @SerializedName("dueInDaysHeader") val dueInDaysHeader: String? = null,
    @SerializedName("isOverDue") val isOverDue: Boolean? = null,
    @SerializedName("showTile") val showTile: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoDebitType)
        parcel.writeString(disbursedAmount)
        parcel.writeString(dueDate)
        parcel.writeString(dueInDays)
        parcel.writeString(dueInDaysHeader)
        // Nullable values are written as a presence flag followed by the value
        val isOverDue = this.isOverDue
        if (isOverDue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: isOverDue = false writes 1 then 0, while null writes only 0, so the reader
            // must not read a second int for it.
            parcel.writeInt(if (isOverDue) 1 else 0)
        }
        val showTile = this.showTile
        if (showTile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showTile) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RepaymentTileBody> {
        override fun createFromParcel(parcel: Parcel): RepaymentTileBody {
            // Arguments run left to right, matching the write order; for each Boolean the flag int
            // is read first, and the value int is read only when the flag is nonzero.
            return RepaymentTileBody(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RepaymentTileBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepaymentTileBody> = Creator()
    }
}

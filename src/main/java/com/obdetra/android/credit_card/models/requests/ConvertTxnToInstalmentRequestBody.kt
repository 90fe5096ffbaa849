/*
 * Holds the fields of a request to split one card transaction into instalments. It copies them to
 * and from a Parcel as four strings in a fixed order.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConvertTxnToInstalmentRequestBody(
    @SerializedName("transactionSerNo")
    val transactionSerNo: String,
    @SerializedName("tenure")

    val tenure: String,
    @SerializedName("cardSerNo")
    val cardSerNo: String?,
    @SerializedName("deviceId")
    val deviceId: String):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionSerNo)
        parcel.writeString(tenure)
        // cardSerNo is the only nullable field, and its reader below keeps it nullable.
        parcel.writeString(cardSerNo)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConvertTxnToInstalmentRequestBody> {
        override fun createFromParcel(parcel: Parcel): ConvertTxnToInstalmentRequestBody {
            // Reads the strings in the order writeToParcel wrote them. The !! on the three
            // non-null fields throws a NullPointerException if the parcel holds null or a
            // different layout at that position.
            return ConvertTxnToInstalmentRequestBody(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ConvertTxnToInstalmentRequestBody?> {
            return arrayOfNulls(size)
        }
    }

}

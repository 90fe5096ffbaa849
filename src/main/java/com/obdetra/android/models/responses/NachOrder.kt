/*
 * Holds a NACH order record that Gson fills from the JSON keys named in the annotations, and lets
 * it travel between Android components as a Parcelable. A Parcel stores values without names, so
 * writeToParcel and CREATOR.createFromParcel must use the same field order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NachOrder(
    @SerializedName("emailId") val emailId: String?,
    @SerializedName("mobileNumber") val mobileNumber: String?,
    @SerializedName("nachCustomerId") val nachCustomerId: String?,
    @SerializedName("nachOrderId") val nachOrderId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("upiApp") val upiApp: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable string goes through writeString, and readString returns null for it, so no
        // null flag is needed. The write order must match the constructor order that
        // createFromParcel reads back.
        parcel.writeString(emailId)
        parcel.writeString(mobileNumber)
        parcel.writeString(nachCustomerId)
        parcel.writeString(nachOrderId)
        parcel.writeString(name)
        parcel.writeString(upiApp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NachOrder> {
        override fun createFromParcel(parcel: Parcel): NachOrder {
            return NachOrder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NachOrder?> {
            return arrayOfNulls(size)
        }
    }
}

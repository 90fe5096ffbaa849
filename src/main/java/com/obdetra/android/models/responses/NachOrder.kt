package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import ga.c_2

data class NachOrder(
    @c_2("emailId") val emailId: String?,
    @c_2("mobileNumber") val mobileNumber: String?,
    @c_2("nachCustomerId") val nachCustomerId: String?,
    @c_2("nachOrderId") val nachOrderId: String?,
    @c_2("name") val name: String?,
    @c_2("upiApp") val upiApp: String?
) : Parcelable {
    /**
     * Field order here is the parcel layout. createFromParcel reads the same six strings by
     * position, so reordering or adding a field must change both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    /**
     * Nulls round-trip without flags because each string is read back in write order.
     */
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

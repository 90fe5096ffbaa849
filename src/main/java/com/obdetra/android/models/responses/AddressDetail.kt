/*
 * Holds a postal address that may be editable and moves it through Android Parcels. Every field
 * has a default, so an empty AddressDetail() can be built. writeToParcel and createFromParcel must
 * keep the same field order. Pincode is sent as a flag plus a value, and editable is sent as an
 * int.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class AddressDetail(var addressLine1: String? = null, var addressLine2: String? = null, var city: String? = null,
                         var landmark: String? = null, var pincode: Int? = null, var state: String? = null, var value: String? = null, var addressSource: String? = null, var editable : Boolean = true) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AddressDetail> {
        override fun createFromParcel(parcel: Parcel): AddressDetail {
            // When pincode is present, reading it takes two ints: the flag 1, then the value. For
            // example, 1 followed by 400001 gives 400001, while a lone 0 gives null.
            return AddressDetail(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),parcel.readString(),parcel.readString(),parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddressDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(landmark)
        // Presence flag for the nullable pincode (0 = null, 1 = present)
        if (pincode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(pincode!!)
        }
        parcel.writeString(state)
        parcel.writeString(value)
        parcel.writeString(addressSource)
        // Booleans travel as ints: true writes 1, and the reader maps any non-zero value back to
        // true.
        parcel.writeInt(if (editable) 1 else 0)

    }
}

/*
 * Holds one accepted NACH record that Gson fills from the JSON keys given in SerializedName, and
 * lets it travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same field order: three strings, a presence flag with the amount, and
 * then name.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AcceptedNachObject(
    @SerializedName("bankAccountNo")
    val bankAccountNo: String?,
    @SerializedName("bankIfscCode")
    val bankIfscCode: String?,
    @SerializedName("bankName")
    val bankName: String?,
    @SerializedName("nachAmount")
    val nachAmount: Int?,
    @SerializedName("name")
    val name: String?
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, so reordering either
     * side would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a missing amount
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankAccountNo)
        parcel.writeString(bankIfscCode)
        parcel.writeString(bankName)
        // A null amount is written as a single 0, while a present one is written as 1 and then the
        // value, so an amount of 0 is written as 1, 0 and reads back as 0 rather than null.
        if (nachAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nachAmount)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The runtime finds this object by the name CREATOR when unparcelling; it either delegates to
     * the Parcel constructor or allocates a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<AcceptedNachObject> {
        override fun createFromParcel(parcel: Parcel): AcceptedNachObject {
            return AcceptedNachObject(parcel)
        }

        override fun newArray(size: Int): Array<AcceptedNachObject?> {
            return arrayOfNulls(size)
        }
    }
}

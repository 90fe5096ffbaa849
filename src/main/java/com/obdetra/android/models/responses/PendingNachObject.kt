/*
 * Holds the details of a pending NACH entry, namely bank account number, IFSC code, bank name,
 * account type, amount and name, as Gson-mapped nullable fields, and makes them Parcelable. The
 * strings are written directly, and the nullable amount is preceded by a presence flag.
 * createFromParcel reads everything back positionally in the same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PendingNachObject(
    @SerializedName("bankAccountNo")
    val bankAccountNo: String?,
    @SerializedName("bankIfscCode")
    val bankIfscCode: String?,
    @SerializedName("bankName")
    val bankName: String?,
    @SerializedName("account_type")
    val accountType: String?,
    @SerializedName("nachAmount")
    val nachAmount: Double?,
    @SerializedName("name")
    val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankAccountNo)
        parcel.writeString(bankIfscCode)
        parcel.writeString(bankName)
        parcel.writeString(accountType)
        // Presence flag, then the amount
        if (nachAmount == null) {
            parcel.writeInt(0)
        } else {
            // A flag is needed because writeDouble has no null form. A null amount writes only 0,
            // while 1500.0 writes 1 and then 1500.0.
            parcel.writeInt(1)
            parcel.writeDouble(nachAmount)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PendingNachObject> {
        override fun createFromParcel(parcel: Parcel): PendingNachObject {
            // The arguments are read in constructor order, mirroring writeToParcel. Reordering
            // either the constructor parameters or the writes would shift every field after the
            // change.
            return PendingNachObject(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PendingNachObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingNachObject> = Creator()
    }
}

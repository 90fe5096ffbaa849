/*
 * Describes one bank account and its holder, parceled as six nullable strings, then one boolean,
 * then a final string, in a fixed order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class BankDetail(
        val accountNumber: String?,
        val FirstName: String? = null,
        val LastName: String? = null,
        val imageUrl: String? = null,
        val bankName: String?,
        var ifscCode: String?,
        val reHitImps: Boolean,
        var branchName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountNumber)
        dest.writeString(FirstName)
        dest.writeString(LastName)
        dest.writeString(imageUrl)
        dest.writeString(bankName)
        dest.writeString(ifscCode)
        // The boolean is stored as an int in the seventh slot, and createFromParcel treats any
        // nonzero value as true.
        dest.writeInt(if (reHitImps) 1 else 0)
        // branchName is written last, after the flag, so any added field must keep the same slot
        // order in both methods.
        dest.writeString(branchName)

    }

    companion object CREATOR : Parcelable.Creator<BankDetail> {
        override fun createFromParcel(parcel: Parcel): BankDetail {
            // Every string read may be null, matching the nullable properties, so none of these
            // fields is required.
            return BankDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BankDetail?> {
            return arrayOfNulls(size)
        }
    }
}

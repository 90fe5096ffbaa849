/*
 * Holds five bank-transfer strings that Gson fills under the keys given in @SerializedName, and
 * parcels them as five strings in a fixed order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BenficiaryAccountDetails(
    @SerializedName("benificiaryName")
    val benificiaryName:String,
    @SerializedName("bankName")
    val bankName:String,
    @SerializedName("accountNumber")
    val accountNumber:String,
    @SerializedName("ifscCode")
    val ifscCode:String,
    @SerializedName("branchName")
    val branchName:String
) : Parcelable {
    /**
     * Reads name, bank, account number, IFSC code and branch, matching writeToParcel. Because all
     * five are strings, a change of order on only one side would not fail; it would silently put
     * values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benificiaryName)
        parcel.writeString(bankName)
        parcel.writeString(accountNumber)
        parcel.writeString(ifscCode)
        parcel.writeString(branchName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BenficiaryAccountDetails> {
        override fun createFromParcel(parcel: Parcel): BenficiaryAccountDetails {
            return BenficiaryAccountDetails(parcel)
        }

        override fun newArray(size: Int): Array<BenficiaryAccountDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the profile sections of a response: contact, address, company, bank and an approval flag.
 * Gson fills them from the SerializedName keys, and the object can be passed through a Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator reads them back in that same
 * order, so the two must be changed together.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewEditProfileDetails(
    @field:SerializedName("contactDetails")
    val contactDetails: ContactDetails ?,
    @field:SerializedName("addressDetails")
    val addressDetails: ViewAddressDetails ?,
    @field:SerializedName("companyDetails")
    val companyDetails: ViewCompanyDetails ?,
    @field:SerializedName("bankDetails")
    val bankDetails: ViewBankDetails ?,
    @field:SerializedName("approvedFlag")
    val approvedFlag: Boolean ?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each nullable field is preceded by a marker int: 0 when null, or 1 followed by that
        // section's own parcel data.
        if (contactDetails == null) writeInt(0)
        else {
            writeInt(1)
            contactDetails.writeToParcel(dest, flags)
        }

        if (addressDetails == null) writeInt(0)
        else {
            writeInt(1)
            addressDetails.writeToParcel(dest, flags)
        }

        if (companyDetails == null) writeInt(0)
        else {
            writeInt(1)
            companyDetails.writeToParcel(dest, flags)
        }

        if (bankDetails == null) writeInt(0)
        else {
            writeInt(1)
            bankDetails.writeToParcel(dest, flags)
        }

        // The Boolean uses two ints: false writes 1 then 0, and null writes a single 0.
        if (approvedFlag == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (approvedFlag) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ViewEditProfileDetails> {
        /**
         * Any nonzero marker counts as present. A zero marker skips the nested read, so the next
         * int is the next field's marker.
         */
        override fun createFromParcel(source: Parcel): ViewEditProfileDetails = ViewEditProfileDetails(
            source.readInt().takeIf { it != 0 }?.let { ContactDetails.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.let { ViewAddressDetails.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.let { ViewCompanyDetails.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.let { ViewBankDetails.CREATOR.createFromParcel(source) },
            source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 }
        )
        override fun newArray(size: Int): Array<ViewEditProfileDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewEditProfileDetails> = Creator()
    }
}

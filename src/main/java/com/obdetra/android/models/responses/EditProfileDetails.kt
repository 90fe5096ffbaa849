/*
 * Holds a profile response that Gson builds from the JSON keys named in SerializedName, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the six nullable values
 * in declaration order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two methods must be changed together.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class EditProfileDetails(

    @SerializedName("personalDetails") val personalDetails: PersonalDetails?,
    @SerializedName("contactDetails") val contactDetails: ContactDetails?,
    @SerializedName("addressDetails") val addressDetails: EditProAddressDetails?,
    @SerializedName("companyDetails") val companyDetails: CompanyDetails?,
    @SerializedName("bankDetails") val bankDetails: EditProBankDetails?,
    @SerializedName("approvedFlag") val approvedFlag: Boolean?
) : Parcelable {

    /**
     * Each value gets an int flag first, 0 for null and 1 for present, and the value follows only
     * when the flag is 1. If a field is added or moved here but not in createFromParcel, every
     * later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (personalDetails == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested object writes its own fields right after its flag, so its creator must
            // read from that exact position.
            personalDetails.writeToParcel(parcel, flags)
        }
        if (contactDetails == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            contactDetails.writeToParcel(parcel, flags)
        }
        if (addressDetails == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            addressDetails.writeToParcel(parcel, flags)
        }
        if (companyDetails == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            companyDetails.writeToParcel(parcel, flags)
        }
        if (bankDetails == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bankDetails.writeToParcel(parcel, flags)
        }
        if (approvedFlag == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean takes two ints, the presence flag and then 1 for true or 0 for false;
            // for example, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (approvedFlag) 1 else 0)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditProfileDetails> {
        /**
         * The address and bank values are rebuilt through parcelableCreator, which looks up each
         * class's creator at runtime, while the other nested types are rebuilt through their
         * CREATOR objects.
         */
        override fun createFromParcel(parcel: Parcel): EditProfileDetails {
            // Each nullable value is preceded by a presence flag (0 = null)
            return EditProfileDetails(
                if (parcel.readInt() == 0) null else PersonalDetails.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ContactDetails.CREATOR.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else parcelableCreator<EditProAddressDetails>().createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else CompanyDetails.CREATOR.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else parcelableCreator<EditProBankDetails>().createFromParcel(
                    parcel
                ),if (parcel.readInt() == 0) null else parcel.readInt()!=0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the caller fills.
         */
        override fun newArray(size: Int): Array<EditProfileDetails?> {
            return arrayOfNulls(size)
        }
    }
}

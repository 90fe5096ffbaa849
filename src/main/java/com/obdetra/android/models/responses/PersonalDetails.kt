/*
 * Holds a customer's first and last name, id and profile image, filled from JSON through the Gson
 * field names, and carries them between Android components as a Parcelable. The parcel write and
 * read order must match.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalDetails(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("profileImage")
    val profileImage: String?
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them; swapping either side would
     * silently swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(), parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A null part becomes the text "null" through string concatenation, so firstName "A" with
     * lastName null gives "A null".
     */
    fun getFullName() = firstName + " " + lastName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(customerId)
        parcel.writeString(profileImage)

    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalDetails> {
        override fun createFromParcel(parcel: Parcel): PersonalDetails {
            return PersonalDetails(parcel)
        }

        override fun newArray(size: Int): Array<PersonalDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Moves the bureau address list between screens as one string list in a Parcel. The constructor
 * defaults to an empty list, and the creator also rebuilds into a fresh list.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The addresses the credit bureau holds for the applicant, one text each (BUREAU_ADDRESSES). */
class BureauAddressesResponse(
    @SerializedName("bureauAddresses")
    val bureauAddresses: ArrayList<String> = ArrayList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(bureauAddresses)
    }

    class Creator : Parcelable.Creator<BureauAddressesResponse> {
        override fun createFromParcel(parcel: Parcel): BureauAddressesResponse =
            BureauAddressesResponse(ArrayList<String>().also { parcel.readStringList(it) })

        override fun newArray(size: Int): Array<BureauAddressesResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BureauAddressesResponse> = Creator()
    }
}

/*
 * Wraps the single nullable EMI response that Gson maps from the "GetEMIResponse" key so it can
 * travel in an Android Parcel. It writes a presence flag before the nested object and reads both
 * back in the same order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetEMIResponseMain(
    @SerializedName("GetEMIResponse")
    val getEMIResponse: GetEMIResponse?
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nested value is present
        val getEMIResponse = this.getEMIResponse
        if (getEMIResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            getEMIResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetEMIResponseMain> {
        override fun createFromParcel(parcel: Parcel): GetEMIResponseMain {
            // Reads the flag first; any nonzero value means the nested object's fields follow, and
            // they are handed to its creator.
            return GetEMIResponseMain(
                if (parcel.readInt() == 0) null else GetEMIResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GetEMIResponseMain?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Bundles a start URL, two optional transaction ids and a list of error codes into a Parcelable.
 * Unlike the other models here, it carries no Gson field names.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ItrOnlineRequest(
    val itrStartTXNURL: String,
    val esTransactionId: String?,
    val perfiosTransactionId: String?,
    val errorCodeOnlinePerfios: ArrayList<String>


) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itrStartTXNURL)
        parcel.writeString(esTransactionId)
        parcel.writeString(perfiosTransactionId)
        // writeStringList stores the count and then each string. createStringArrayList rebuilds a
        // new ArrayList from them, and !! asserts that the list read back is non-null.
        parcel.writeStringList(errorCodeOnlinePerfios)
    }

    companion object CREATOR : Parcelable.Creator<ItrOnlineRequest> {
        override fun createFromParcel(parcel: Parcel): ItrOnlineRequest {
            return ItrOnlineRequest(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ItrOnlineRequest?> {
            return arrayOfNulls(size)
        }
    }
}

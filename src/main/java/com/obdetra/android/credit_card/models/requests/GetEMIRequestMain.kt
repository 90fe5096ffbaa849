/*
 * Wraps a GetEMIRequest so that it is the only top-level JSON object Gson writes. It adds nothing
 * of its own to a Parcel: writeToParcel passes straight to the inner request, and createFromParcel
 * rebuilds that request through GetEMIRequest.CREATOR, so its Parcel content is the same as a bare
 * GetEMIRequest's.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Outer wrapper whose SerializedName puts the header and body under a "GetEMIRequest" key.
 */
data class GetEMIRequestMain(
    @SerializedName("GetEMIRequest")
    val getEMIRequest: GetEMIRequest
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        getEMIRequest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetEMIRequestMain> {
        override fun createFromParcel(parcel: Parcel): GetEMIRequestMain {
            return GetEMIRequestMain(GetEMIRequest.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GetEMIRequestMain?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetEMIRequestMain> = Creator()
    }
}

/*
 * Wraps an optional AutopaymentResponse from the status JSON. It parcels a presence flag and then,
 * only when the response is present, the nested object's own fields.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class NachStatusBody(
        @SerializedName("autopaymentResponse") val autopaymentResponse: AutopaymentResponse?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (autopaymentResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            autopaymentResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NachStatusBody> {
        override fun createFromParcel(parcel: Parcel): NachStatusBody {
            // A 0 flag gives null. Any other value means the nested object was written inline
            // after the flag, so the creator from parcelableCreator reads it from the current
            // position.
            return NachStatusBody(
                if (parcel.readInt() == 0) null else parcelableCreator<AutopaymentResponse>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NachStatusBody?> {
            return arrayOfNulls(size)
        }
    }
}

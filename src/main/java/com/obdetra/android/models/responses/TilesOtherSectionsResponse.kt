/*
 * Wraps a TilesOtherSectionsBody with a numeric status code and two status strings from a
 * Gson-parsed reply, and makes it Parcelable. Writes go body flag and body, statusCode flag and
 * value, statusDes, then statusMsg. createFromParcel reads in that same order through
 * left-to-right argument evaluation.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TilesOtherSectionsResponse(
    @SerializedName("body")
    val body: TilesOtherSectionsBody?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("statusDes")
    val statusDes: String?,
    @SerializedName("statusMsg")
    val statusMsg: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        // statusDes is written before statusMsg and read back first. Swapping only one side would
        // silently exchange the two texts.
        parcel.writeString(statusDes)
        parcel.writeString(statusMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TilesOtherSectionsResponse> {
        override fun createFromParcel(parcel: Parcel): TilesOtherSectionsResponse {
            // The body branch hands off to TilesOtherSectionsBody.CREATOR, which consumes all of
            // the nested data before the statusCode flag is read.
            return TilesOtherSectionsResponse(
                if (parcel.readInt() == 0) null else TilesOtherSectionsBody.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TilesOtherSectionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

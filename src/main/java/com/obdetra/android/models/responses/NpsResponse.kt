/*
 * Holds an NPS response that Gson fills from the JSON keys body, statusCode, statusDesc and
 * statusMsg, and lets it pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order: body, status code, description,
 * message.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NpsResponse (
        @SerializedName("body")
    val npsConfigBody: NpsConfigBody?,
        @SerializedName("statusCode")
    val statusCode: Int?,
        @SerializedName("statusDesc")
    val statusDesc: String?,
        @SerializedName("statusMsg")
    val statusMsg: String?
) : Parcelable {
    // Each nullable field is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NpsConfigBody.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the body is delegated to NpsConfigBody, so its writeToParcel must mirror what
        // its CREATOR reads back, or every later field shifts.
        if (npsConfigBody == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            npsConfigBody.writeToParcel(parcel, flags)
        }
        // An Int? cannot be written directly: a status code of 200 becomes 1 then 200, while null
        // becomes a single 0.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusDesc)
        parcel.writeString(statusMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NpsResponse> {
        override fun createFromParcel(parcel: Parcel): NpsResponse {
            return NpsResponse(parcel)
        }

        override fun newArray(size: Int): Array<NpsResponse?> = arrayOfNulls(size)
    }
}

/*
 * Holds a Gson-mapped response with an optional nested StatementAccountDownloadBody, a status code
 * and a status message, and makes it Parcelable. The nested body is written in place through its
 * own writeToParcel and read back through its CREATOR. The order of fields must match between
 * writing and reading.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatementAccountDownloadResponse(
    @field:SerializedName("body")
    val body: StatementAccountDownloadBody?,
    @field:SerializedName("statusCode") val statusCode: Int?,
    @field:SerializedName("statusMsg") val statusMsg: String?
)  : Parcelable {
    /**
     * A 0 marker yields null without reading a value. Any other marker reads the next int, so the
     * sequence 1, msg, 1, 404 gives a body plus statusCode 404.
     */
    private constructor(inParcel: Parcel) : this(
        if(inParcel.readInt() == 0) null else StatementAccountDownloadBody.CREATOR.createFromParcel(inParcel),
        if(inParcel.readInt() == 0) null else inParcel.readInt(),
        inParcel.readString()
    )

    override fun describeContents(): Int = 0
    /**
     * Writes the body marker, the body, the statusCode marker, the value, and then statusMsg.
     */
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
            // let only passes the already non-null Int on to writeInt.
            statusCode.let { parcel.writeInt(it) }
        }
        parcel.writeString(statusMsg)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatementAccountDownloadResponse> {
            override fun createFromParcel(inParcel: Parcel): StatementAccountDownloadResponse = StatementAccountDownloadResponse(inParcel)

            override fun newArray(size: Int): Array<StatementAccountDownloadResponse?> = arrayOfNulls(size)
        }
    }
}

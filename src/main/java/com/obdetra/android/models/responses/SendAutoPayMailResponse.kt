/*
 * Maps a JSON response onto typed fields by their serialized names using Gson, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order. Each nullable object or number is preceded
 * by a 0/1 marker int.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendAutoPayMailResponse(
    @field:SerializedName("body")
    val body: SendAutoPayMailBody?,
    @field:SerializedName("statusCode") val statusCode: Int?,
    @field:SerializedName("statusDes") val statusDes: String?,
    @field:SerializedName("statusMsg") val statusMsg: String?
    ): Parcelable {
    /**
     * Reads in write order: body marker and body, then statusCode marker and value, then the two
     * strings. For example, a parcel holding 0, 1, 200 gives a null body and statusCode 200.
     */
    private constructor(inParcel: Parcel) : this(
        if(inParcel.readInt() == 0) null else SendAutoPayMailBody.CREATOR.createFromParcel(inParcel),
        if(inParcel.readInt() == 0) null else inParcel.readInt(),
        inParcel.readString(),
        inParcel.readString()
    )

    /**
     * No file descriptors are written, so zero is returned.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }

        // A marker is needed because writeInt takes no null.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statusCode.let { parcel.writeInt(it) }
        }
        parcel.writeString(statusDes)
        parcel.writeString(statusMsg)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendAutoPayMailResponse> {
            override fun createFromParcel(inParcel: Parcel): SendAutoPayMailResponse = SendAutoPayMailResponse(inParcel)

            override fun newArray(size: Int): Array<SendAutoPayMailResponse?> = arrayOfNulls(size)
        }
    }
}

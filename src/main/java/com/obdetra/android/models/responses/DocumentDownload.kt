/*
 * Holds a document's title and file type, both optional, read from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentDownload(
        @SerializedName("title")
        val title: String?,
        @SerializedName("fileType")
        val fileType: String?
) : Parcelable {

    /**
     * Writes title before fileType, and createFromParcel reads the two strings back in that order;
     * writeString accepts null, so a missing field comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(fileType)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DocumentDownload> {
        override fun createFromParcel(parcel: Parcel): DocumentDownload {
            return DocumentDownload(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<DocumentDownload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentDownload> = Creator()
    }
}

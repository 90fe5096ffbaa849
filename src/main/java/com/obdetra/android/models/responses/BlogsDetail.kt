/*
 * Holds one blog entry's action link, image link and title as Gson parses them, and copies the
 * entry through an Android Parcel.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BlogsDetail(
    @SerializedName("actionUrl")
    val actionUrl: String?,
    @SerializedName("imgUrl")
    val imgUrl: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionUrl)
        out.writeString(imgUrl)
        out.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlogsDetail> {
        /**
         * Reads the three strings in the order writeToParcel writes them. Any field written as
         * null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): BlogsDetail {
            return BlogsDetail(
                actionUrl = parcel.readString(),
                imgUrl =  parcel.readString(),
                title =  parcel.readString()
                )
        }

        override fun newArray(size: Int): Array<BlogsDetail?> {
            return arrayOfNulls(size)
        }
    }
}

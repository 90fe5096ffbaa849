/*
 * Holds one offer response mapped from JSON by Gson so it can be passed between Android components
 * as a Parcelable. writeToParcel writes the nested content first, then the link, title and header
 * strings. CREATOR.createFromParcel reads them back in that same order, so any added or reordered
 * field must change on both sides together.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferDetail(
    @SerializedName("content")
    val content: Content,
    @SerializedName("offerLink")
    val offerLink: String? = null,
    @SerializedName("offerTitle")
    val offerTitle: String,
    @SerializedName("pageHeader")
    val pageHeader: String
): Parcelable{
    companion object CREATOR : Parcelable.Creator<OfferDetail> {
        override fun createFromParcel(parcel: Parcel): OfferDetail {
            return OfferDetail(
                Content.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OfferDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Content is written inline with no null marker, which matches the reader because it
        // always builds a Content object first.
        content.writeToParcel(out, flags)
        out.writeString(offerLink)
        // Title and header are read back with a non-null assertion, so a null written here would
        // throw when the parcel is read.
        out.writeString(offerTitle)
        out.writeString(pageHeader)
    }
}

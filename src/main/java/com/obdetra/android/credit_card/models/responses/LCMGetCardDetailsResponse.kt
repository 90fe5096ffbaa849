/*
 * Carries a response made of a sub header and a body, which Gson fills from the JSON keys named in
 * the annotations. Parceling writes the header and then the body with no marker between them. The
 * creator reads them back in that same order, so each part must read exactly what it wrote.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.obdetra.android.credit_card.models.requests.SubHeader

import com.google.gson.annotations.SerializedName

data class LCMGetCardDetailsResponse(
        @SerializedName("SubHeader") val SubHeader : SubHeader,
        @SerializedName("LCMGetCardDetailsResponseBody") val LCMGetCardDetailsResponseBody : LCMGetCardDetailsResponseBody
):Parcelable {

    /** The same two parts under the lower-case names most callers read. */
    @get:JvmName("subHeaderValue")
    val subHeader: SubHeader get() = SubHeader

    /**
     * The JvmName renames are needed because these properties and the upper-case constructor
     * properties would otherwise both compile to getters with the same JVM name.
     */
    @get:JvmName("lcmGetCardDetailsResponseBodyValue")
    val lcmGetCardDetailsResponseBody: LCMGetCardDetailsResponseBody get() = LCMGetCardDetailsResponseBody

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        SubHeader.writeToParcel(parcel, flags)
        LCMGetCardDetailsResponseBody.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMGetCardDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): LCMGetCardDetailsResponse {
            return LCMGetCardDetailsResponse(
                    SubHeader.CREATOR.createFromParcel(parcel),
                    LCMGetCardDetailsResponseBody.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LCMGetCardDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

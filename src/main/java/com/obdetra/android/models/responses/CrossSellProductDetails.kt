/*
 * Carries insurance cross-sell product details as five nullable strings and flattens them into a
 * Parcel. writeToParcel writes them in declaration order and the CREATOR reads them back in that
 * order, so adding or moving a field needs the same change on both sides.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CrossSellProductDetails(
    val uin : String?,
    val premium : String?,
    val url: String?,
    val insuranceBookedMsg : String?,
    val policyProvider: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CrossSellProductDetails> {
            // Null fields come back as null, since writeString accepts null and readString returns
            // it.
            override fun createFromParcel(source: Parcel) = CrossSellProductDetails(
                source.readString(), // UIN
                source.readString(), // Premium
                source.readString(), // URL
                source.readString(), // InsuranceBookedMsg
                source.readString() //policyProvider
            )

            override fun newArray(size: Int): Array<CrossSellProductDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(uin)
            writeString(premium)
            writeString(url)
            writeString(insuranceBookedMsg)
            writeString(policyProvider)
        }
    }
}

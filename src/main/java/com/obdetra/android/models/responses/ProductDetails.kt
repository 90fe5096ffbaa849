/*
 * Holds a product's maximum and minimum limits and its rate of interest string, and passes them
 * between Android components as a Parcelable. Here CREATOR reads the parcel directly instead of
 * going through a secondary constructor.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class ProductDetails(
    val productMaxLimit: Double, var productMinLimit: Double, val rateOfInterest: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(productMaxLimit)
        parcel.writeDouble(productMinLimit)
        parcel.writeString(rateOfInterest)
    }

    companion object CREATOR : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            // Reads max and then min in write order; swapping these two reads would swap the
            // limits silently. A null rateOfInterest throws.
            return ProductDetails(
                parcel.readDouble(), parcel.readDouble(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }
}

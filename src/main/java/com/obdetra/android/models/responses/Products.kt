/*
 * Holds one product entry with nullable text fields and a hardReload flag that defaults to false.
 * writeToParcel flattens these fields into an Android Parcel and CREATOR rebuilds them, and both
 * must use the same field order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class Products(
    val product: String?,
    val productName: String?,
    val navigationType: String?,
    val actionable: String?,
    val hardReload: Boolean = false
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(product)
        writeString(productName)
        writeString(navigationType)
        writeString(actionable)
        // Parcel has no Boolean write here, so the flag is stored as 1 or 0, and reading treats
        // any non-zero int as true.
        writeInt((if (hardReload) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Products> = object : Parcelable.Creator<Products> {
            override fun createFromParcel(source: Parcel): Products = Products(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<Products?> = arrayOfNulls(size)
        }
    }
}

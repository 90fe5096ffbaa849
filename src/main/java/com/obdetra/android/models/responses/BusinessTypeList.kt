/*
 * Parcels one selectable business type as its int id followed by its label. The Creator reads the
 * two values back in that same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class BusinessTypeList(
    val id: Int,
    val businessType: String
) : Parcelable {
    companion object {
        /**
         * The Android framework looks up the creator through this static CREATOR field.
         */
        @JvmField val CREATOR: Parcelable.Creator<BusinessTypeList> = Creator()
    }

    class Creator : Parcelable.Creator<BusinessTypeList> {
        /**
         * businessType is non-null, so it is written without a flag and !! asserts that
         * readString returned a value.
         */
        override fun createFromParcel(parcel: Parcel): BusinessTypeList = BusinessTypeList(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BusinessTypeList?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id is written before the label. createFromParcel depends on this order, reading the int
     * first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(businessType)
    }
}

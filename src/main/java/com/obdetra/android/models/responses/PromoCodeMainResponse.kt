/*
 * Wraps a list of promo codes. It parcels them as a count followed by each entry written through
 * PromoCodeData's own writeToParcel, and CREATOR rebuilds the list by reading that count and
 * calling PromoCodeData.CREATOR once per entry.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class PromoCodeMainResponse(
    val promoCodeData: ArrayList<PromoCodeData>
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The size prefix tells createFromParcel how many entries follow; a count of 0 gives an
        // empty list.
        writeInt(promoCodeData.size)
        promoCodeData.forEach {
            it.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCodeMainResponse> = object : Parcelable.Creator<PromoCodeMainResponse> {
            override fun createFromParcel(source: Parcel): PromoCodeMainResponse {
                val count = source.readInt()
                val array = ArrayList<PromoCodeData>(count)
                (0 until count).forEach {
                    val data = PromoCodeData.CREATOR.createFromParcel(source)
                    array.add(data)
                }

                return PromoCodeMainResponse(array)
            }
            override fun newArray(size: Int): Array<PromoCodeMainResponse?> = arrayOfNulls(size)
        }
    }
}

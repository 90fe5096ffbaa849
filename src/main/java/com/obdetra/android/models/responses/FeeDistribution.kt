/*
 * Holds one Gson-parsed fee mapping and makes it Parcelable. writeToParcel and
 * CREATOR.createFromParcel work as a pair: the reader takes values in exactly the order the writer
 * puts them down, so any change to a field must be made on both sides.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeeDistribution(
    @field:SerializedName("classSectionId") val classSectionId: Int,
    @field:SerializedName("distribution") var distribution: ArrayList<Distribution>?,
    @field:SerializedName("feeMappingId") val feeMappingId: Int,
    @field:SerializedName("feeType") val feeType: String,
    @field:SerializedName("fees") val fees: Int
):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classSectionId)
        // A leading 0/1 flag tells the reader whether a list follows, which keeps null apart from
        // an empty list.
        if (distribution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the entries so the reader knows how many Distribution records
            // to rebuild.
            parcel.writeInt(distribution!!.size)
            for (i in distribution!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(feeMappingId)
        parcel.writeString(feeType)
        parcel.writeInt(fees)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeDistribution> {
        override fun createFromParcel(parcel: Parcel): FeeDistribution {
            val classSectionId = parcel.readInt()
            var distribution: ArrayList<Distribution>?
            if (parcel.readInt() == 0) distribution=null
            else {
                val size=parcel.readInt()
                distribution=ArrayList(size)
                // Reads exactly size entries. For example, size 3 runs i over 0, 1 and 2, while
                // size 0 gives an empty range and an empty list.
                for (i in 0..size-1){
                    distribution.add(Distribution.CREATOR.createFromParcel(parcel))
                }
            }
            val feeMappingId = parcel.readInt()
            // feeType is always written from a non-null String, so the value read back is asserted
            // non-null.
            val feeType = parcel.readString()!!
            val fees = parcel.readInt()
            return FeeDistribution(classSectionId, distribution, feeMappingId, feeType, fees)
        }

        override fun newArray(size: Int): Array<FeeDistribution?> {
            return arrayOfNulls(size)
        }
    }
}

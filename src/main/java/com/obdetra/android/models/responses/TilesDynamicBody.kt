package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TilesDynamicBody(@SerializedName("dynamicTilesDetails") val dynamicTilesDetails : List<DynamicTilesDetail?>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 and then size 0, so the two stay
        // distinct after reading back.
        if (dynamicTilesDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dynamicTilesDetails.size)
            for (detail in dynamicTilesDetails) {
                // Each element carries its own flag. For example, [a, null] writes 1, 2, 1, then
                // a's fields, then 0.
                if (detail == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    detail.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TilesDynamicBody> {
        override fun createFromParcel(parcel: Parcel): TilesDynamicBody {
            // The list stays null when the outer flag is 0, matching the null case in
            // writeToParcel.
            var list: ArrayList<DynamicTilesDetail?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else parcelableCreator<DynamicTilesDetail>().createFromParcel(parcel))
                }
            }
            return TilesDynamicBody(list)
        }

        override fun newArray(size: Int): Array<TilesDynamicBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TilesDynamicBody> = Creator()
    }
}

/*
 * Holds the productDetails list parsed by Gson and lets it pass through a Parcel. writeToParcel
 * writes a presence flag, the list size, then a flag and each Products' own fields per entry.
 * CREATOR.createFromParcel reads that same sequence back, so the two methods must change together.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TilesOtherProductBody(
    @SerializedName("productDetails")
    val productDetails: List<Products?>?
) : Parcelable {

    // Each nullable value is preceded by a flag: 0 = null, 1 = present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (productDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many entry flags to consume and can
            // presize the list.
            parcel.writeInt(productDetails.size)
            for (products in productDetails) {
                if (products == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                products.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TilesOtherProductBody> {
        override fun createFromParcel(parcel: Parcel): TilesOtherProductBody {
            var list: ArrayList<Products?>? = null
            // Any nonzero flag means present. A null list and an empty list stay distinct, because
            // an empty list writes flag 1 then size 0.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    // Products.CREATOR must read exactly what products.writeToParcel wrote, or
                    // every later read in the parcel shifts.
                    list.add(if (parcel.readInt() == 0) null else Products.CREATOR.createFromParcel(parcel))
                }
            }
            return TilesOtherProductBody(list)
        }

        override fun newArray(size: Int): Array<TilesOtherProductBody?> {
            return arrayOfNulls(size)
        }
    }
}

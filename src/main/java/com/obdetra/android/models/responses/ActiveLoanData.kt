/*
 * Holds a due-date message and the per-product loan entries. It writes them to a Parcel as the
 * message, the list size, and then each ProductWiseData in turn, and the Parcel constructor reads
 * them back in that order. The constructor asserts the message is non-null with !!, so a null
 * string in that slot throws a NullPointerException while reading.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ActiveLoanData(
    val dueDateMessage: String,
    val productWiseData: List<ProductWiseData>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        kotlin.run {
            val size = parcel.readInt()
            val list = ArrayList<ProductWiseData>(size)
            var index = 0
            while (index != size) {
                // Each item is read through the ProductWiseData creator that kotlinx.parcelize
                // provides, and a size of 0 skips the loop and gives an empty list.
                list.add(parcelableCreator<ProductWiseData>().createFromParcel(parcel))
                index++
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dueDateMessage)
        // The count is written before the items so the reader can size its ArrayList and stop
        // after exactly that many.
        parcel.writeInt(productWiseData.size)
        for (data in productWiseData) {
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveLoanData> {
        override fun createFromParcel(parcel: Parcel): ActiveLoanData {
            return ActiveLoanData(parcel)
        }

        override fun newArray(size: Int): Array<ActiveLoanData?> {
            return arrayOfNulls(size)
        }
    }
}

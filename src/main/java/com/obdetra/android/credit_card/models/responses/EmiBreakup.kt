/*
 * Describes an amount range, with a required min and an optional max, together with a list of
 * integer tenures. It parcels them in a fixed order: min, then a presence flag followed by max
 * when set, then the tenure count and each tenure.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class EmiBreakup(
    val min: Double,
    val max: Double?,
    val tenures: ArrayList<Int>
):Parcelable{
    companion object CREATOR : Parcelable.Creator<EmiBreakup> {
        override fun createFromParcel(parcel: Parcel): EmiBreakup {
            return EmiBreakup(parcel)
        }

        override fun newArray(size: Int): Array<EmiBreakup?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
        ArrayList<Int>().apply {
            parcel.readInt().let { count ->
                for (i in 0 until count) {
                    add(parcel.readInt())
                }
            }
        }
    ){}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.let {
            with(it) {
                writeDouble(min)
                if (max != null) {
                    writeInt(1)
                    writeDouble(max)
                } else {
                    writeInt(0)
                }
                // Example: min 1000.0, max null and tenures [3, 6] are written as 1000.0, 0, 2, 3,
                // 6.
                writeInt(tenures.size)
                tenures.forEach { writeInt(it) }
            }
        }
    }


}

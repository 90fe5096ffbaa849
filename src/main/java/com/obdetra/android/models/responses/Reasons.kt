/*
 * Carries three strings, header, cta and action, and writes them to a Parcel in that order.
 * Creator reads them back in the same order and passes them to the constructor by position, so
 * reordering either side swaps the values.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class Reasons(
        val header:String,
        val cta:String,
        val action:String
):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(header)
                parcel.writeString(cta)
                parcel.writeString(action)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<Reasons> {
                override fun createFromParcel(parcel: Parcel): Reasons {
                        // Each readString result is asserted non-null with !!, so a parcel holding
                        // a null string throws here.
                        return Reasons(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Reasons?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Reasons> = Creator()
        }


}

/*
 * A body type with no fields that can still travel in a Parcel, for example nested inside
 * DeactivateOrderResponse.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

class DeactivateOrder : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No fields; only a marker value is written
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeactivateOrder> {
            override fun createFromParcel(parcel: Parcel): DeactivateOrder {
                // The marker is read and dropped so that exactly as much is consumed as
                // writeToParcel wrote, which keeps the later reads of an enclosing parcel aligned.
                parcel.readInt()
                return DeactivateOrder()
            }

            override fun newArray(size: Int): Array<DeactivateOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries the active orders, a customer reference id and an optional hero section from JSON, and
 * flattens them into a Parcel. Each nullable object gets a 0/1 flag, and the list also records its
 * size and a flag for each element, so null entries survive the round trip. createFromParcel
 * consumes values in exactly this order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetActiveOrdersBody (
  @SerializedName("activeOrders") val activeOrders: List<ActiveOrder?>?,
  @SerializedName("customerRefId") val customerRefId: String?,
  @SerializedName("heroSection") val heroSection: HeroSection? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (activeOrders == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size follows the presence flag so the reader knows how many elements to loop
            // over; for [order, null] the parcel holds 1, 2, 1, the order's fields, then 0.
            out.writeInt(activeOrders.size)
            activeOrders.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(customerRefId)
        if (heroSection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            heroSection.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetActiveOrdersBody> {
        override fun createFromParcel(pc: Parcel) = GetActiveOrdersBody (
            // activeOrders:
            if (pc.readInt() == 0) null else {
                val size = pc.readInt()
                // The list is sized up front, and repeat reads exactly size element flags, which
                // keeps customerRefId and heroSection aligned.
                ArrayList<ActiveOrder?>(size).apply {
                    repeat(size) {
                        add(if (pc.readInt() == 0) null else ActiveOrder.CREATOR.createFromParcel(pc))
                    }
                }
            },
            pc.readString(), // customerRefId
            if (pc.readInt() == 0) null else HeroSection.CREATOR.createFromParcel(pc)
        )

        override fun newArray(size: Int) = arrayOfNulls<GetActiveOrdersBody>(size)
    }
}

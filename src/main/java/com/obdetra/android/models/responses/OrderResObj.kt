/*
 * Pairs an order id with a customer id and parcels them as two strings read back in order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class OrderResObj (
    val id: String,
    val customer_id: String
) : Parcelable {
	override fun writeToParcel(out: Parcel, flag: Int) {
		out.writeString(id)
		out.writeString(customer_id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<OrderResObj> {
			override fun createFromParcel(parcel: Parcel): OrderResObj {
				// readString may return null, and the !! turns that into a NullPointerException
				// instead of a null in these non-null properties.
				return OrderResObj(
					parcel.readString()!!,
					parcel.readString()!!
				)
			}

			override fun newArray(size: Int): Array<OrderResObj?> {
				return arrayOfNulls(size)
			}
		}
	}
}

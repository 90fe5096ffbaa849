/*
 * Holds an order record whose fields Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets it travel between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order with the same encoding.
 * Nullable numbers and the Boolean get a 0/1 presence int before their value, while strings go
 * through writeString directly.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Order (
	@field:SerializedName("isForFailedtransfer") val isForFailedtransfer : Boolean?,
	@field:SerializedName("amount") val amount : Double?,
	@field:SerializedName("amount_paid") val amountPaid : Double?,
	@field:SerializedName("created_at") val createdAt : String?,
	@field:SerializedName("amount_due") val amountDue : Double?,
	@field:SerializedName("receipt") val receipt : String?,
	@field:SerializedName("id") val id : String?,
	@field:SerializedName("customer_id") val customerId : String?,
	@field:SerializedName("entity") val entity : String?,
	@field:SerializedName("attempts") val attempts : String?
) : Parcelable {
	override fun writeToParcel(out: Parcel, flag: Int) {
		// An absent Boolean writes a single 0; a present one writes 1 and then 1 for true or 0 for
		// false, so true becomes 1,1 and false becomes 1,0.
		if (isForFailedtransfer == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeInt(if (isForFailedtransfer) 1 else 0)
		}
		// Doubles use the same presence flag: 12.5 writes int 1 then double 12.5, and null writes
		// only int 0.
		if (amount == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeDouble(amount)
		}
		if (amountPaid == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeDouble(amountPaid)
		}
		// No flag is needed here because readString gives back null for a null written by
		// writeString.
		out.writeString(createdAt)
		if (amountDue == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeDouble(amountDue)
		}
		out.writeString(receipt)
		out.writeString(id)
		out.writeString(customerId)
		out.writeString(entity)
		out.writeString(attempts)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
			override fun createFromParcel(parcel: Parcel): Order {
				// Kotlin evaluates arguments left to right, so each presence readInt runs just
				// before its value's read; reordering parameters or write calls would shift every
				// later field.
				return Order(
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Order?> {
				return arrayOfNulls(size)
			}
		}
	}
}

/*
 * Holds three amount values as strings filled by Gson from the annotated JSON keys, and parcels
 * them as three writeString calls that CREATOR reads back in the same order. Because every field
 * is a string, null survives the round trip without presence flags.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderBpiValues(
    @field:SerializedName("disburedAmount")val disburedAmount : String?,
    @field:SerializedName("feeCharges")val feeCharges : String?,
    @field:SerializedName("loanAmount")val loanAmount : String?
) : Parcelable {
	override fun writeToParcel(out: Parcel, flag: Int) {
		out.writeString(disburedAmount)
		out.writeString(feeCharges)
		out.writeString(loanAmount)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrderBpiValues> = object : Parcelable.Creator<OrderBpiValues> {
			// Reads must follow the write order of disburedAmount, feeCharges, loanAmount.
			override fun createFromParcel(parcel: Parcel): OrderBpiValues {
				return OrderBpiValues(
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<OrderBpiValues?> {
				return arrayOfNulls(size)
			}
		}
	}
}

/** The loan screens' name for the broken-period-interest values. */
typealias BpiValues = OrderBpiValues

/*
 * Holds the content of a loan modal, filled by Gson from the annotated JSON keys, including a
 * nested list of BulletPoint items, and parcels it. writeToParcel writes the list first, then
 * three strings, the optional Boolean and type. createFromParcel rebuilds the list before the
 * constructor call so the remaining reads line up.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderLoanModalData(
    @field:SerializedName("bulletPoints") val bulletPoints: List<BulletPoint?>?,
    @field:SerializedName("ctaMessage") val ctaMessage: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("headerMessage") val headerMessage: String?,
    @field:SerializedName("isOptional") val isOptional: Boolean?,
    @field:SerializedName("type") val type: String?
) : Parcelable {
	/**
	 * A null list writes only 0; otherwise 1, the size, then one entry per element, so [a, null]
	 * writes 1, 2, 1, a's fields, 0.
	 */
	override fun writeToParcel(out: Parcel, flag: Int) {
		if (bulletPoints == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeInt(bulletPoints.size)
			for (bulletPoint in bulletPoints) {
				if (bulletPoint == null) out.writeInt(0) else {
					out.writeInt(1)
					// Each element's fields are written inline, so BulletPoint.CREATOR must
					// consume exactly what this writes or every later field misreads.
					bulletPoint.writeToParcel(out, flag)
				}
			}
		}
		out.writeString(ctaMessage)
		out.writeString(description)
		out.writeString(headerMessage)
		if (isOptional == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeInt(if (isOptional) 1 else 0)
		}
		out.writeString(type)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrderLoanModalData> = object : Parcelable.Creator<OrderLoanModalData> {
			override fun createFromParcel(parcel: Parcel): OrderLoanModalData {
				val bulletPoints: ArrayList<BulletPoint?>?
				if (parcel.readInt() == 0) bulletPoints = null else {
					val bulletPointsSize: Int = parcel.readInt()
					// The size read from the parcel sets the initial capacity, and the loop adds
					// that many entries, null ones included.
					bulletPoints = ArrayList(bulletPointsSize)
					for (i in 0 until bulletPointsSize) {
						bulletPoints.add(if (parcel.readInt() == 0) null else BulletPoint.CREATOR.createFromParcel(parcel))
					}
				}
				// The list is already consumed, so the constructor reads continue from ctaMessage
				// onward.
				return OrderLoanModalData(
					bulletPoints,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<OrderLoanModalData?> {
				return arrayOfNulls(size)
			}
		}
	}
}

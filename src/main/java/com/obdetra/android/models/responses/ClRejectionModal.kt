/*
 * Holds the text of a rejection modal, decoded from JSON through Gson keys, and passes it between
 * Android components as a Parcel. writeToParcel and the Creator walk the five fields in the same
 * order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClRejectionModal(
	@field:SerializedName("header")
	val header: String?,

	@field:SerializedName("subText")
	val subText: String?,

	@field:SerializedName("documentType")
	val documentType: String?,

	@field:SerializedName("documentStage")
	var documentStage: String,

	@field:SerializedName("cta")
	val cta: String,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			writeString(header)
			writeString(subText)
			writeString(documentType)
			writeString(documentStage)
			writeString(cta)
		}
	}

	class Creator : Parcelable.Creator<ClRejectionModal> {
		override fun createFromParcel(parcel: Parcel): ClRejectionModal {
			return ClRejectionModal(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<ClRejectionModal?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ClRejectionModal> = Creator()
	}
}

/*
 * Carries score-tile values that Gson maps from JSON keys, several under different Kotlin names
 * (minScore becomes lowerLimit, currentLevel becomes category), and copies them through an Android
 * Parcel. writeToParcel and the nested Creator must keep the same field order. Every field is
 * nullable, so JSON keys that are absent come through as null.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CirDynamicTileData(

	@field:SerializedName("minScore")
	val lowerLimit: String?,

	@field:SerializedName("maxScore")
	val highLimit: String?,

	@field:SerializedName("bureauScore")
	val score: String?,

	@field:SerializedName("scorePercent")
	val scorePercent: Double?,

	@field:SerializedName("currentLevel")
	val category: String?,

	@field:SerializedName("subText")
	val subText: String?,

	@field:SerializedName("primaryCTA")
	val primaryCTA: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			writeString(lowerLimit)
			writeString(highLimit)
			writeString(score)
			// Presence flag first, then the value itself when present
			if (scorePercent == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeDouble(scorePercent)
			}
			writeString(category)
			writeString(subText)
			writeString(primaryCTA)
		}
	}

	class Creator : Parcelable.Creator<CirDynamicTileData> {
		override fun createFromParcel(parcel: Parcel): CirDynamicTileData {
			return CirDynamicTileData(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readDouble()
				},
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<CirDynamicTileData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CirDynamicTileData> = Creator()
	}
}

package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as ColumnName

data class CompanyDetails(

	@field:ColumnName("companyName")
	val companyName: String?,

	@field:ColumnName("designation")
	val designation: String?,

	@field:ColumnName("maskedOfcPincode")
	val maskedOfcPincode: String?,

	@field:ColumnName("officeArea")
	val officeArea: String?,

	@field:ColumnName("officeCity")
	val officeCity: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * This order is the parcel layout, and the Creator reads the same five strings by position.
	 * Null fields come back as null because every property is nullable.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(companyName)
		out.writeString(designation)
		out.writeString(maskedOfcPincode)
		out.writeString(officeArea)
		out.writeString(officeCity)
	}

	class Creator : Parcelable.Creator<CompanyDetails> {
		override fun createFromParcel(parcel: Parcel): CompanyDetails {
			return CompanyDetails(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CompanyDetails?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CompanyDetails> = Creator()
	}
}

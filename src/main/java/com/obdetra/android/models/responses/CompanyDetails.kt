/*
 * Holds company and office details mapped from JSON through Gson keys, and flattens them into an
 * Android Parcel as five strings that the nested Creator reads back in identical order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyDetails(

	@field:SerializedName("companyName")
	val companyName: String?,

	@field:SerializedName("designation")
	val designation: String?,

	@field:SerializedName("maskedOfcPincode")
	val maskedOfcPincode: String?,

	@field:SerializedName("officeArea")
	val officeArea: String?,

	@field:SerializedName("officeCity")
	val officeCity: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order is the parcel layout. Swapping two writes without swapping the matching
	 * reads would silently put, for example, officeArea into maskedOfcPincode.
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
			// Every field is a nullable String, so null values round-trip as null with no presence
			// flags.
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

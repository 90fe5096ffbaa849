/*
 * Holds a statement's billing date and generation time as the strings the server sends, and
 * carries them through a Parcel.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMStatementBillingDates(
	@SerializedName("billingDate")
	val billingDate: String,
	@SerializedName("generateDateTime")
	val generateDateTime: String
): Parcelable {
	/**
	 * Reads billingDate and then generateDateTime, matching the order in writeToParcel. The !!
	 * throws if the parcel holds a null string at either place.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!
	) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(billingDate)
		parcel.writeString(generateDateTime)
	}

	companion object CREATOR : Parcelable.Creator<LCMStatementBillingDates> {
		override fun createFromParcel(parcel: Parcel): LCMStatementBillingDates {
			return LCMStatementBillingDates(parcel)
		}

		override fun newArray(size: Int): Array<LCMStatementBillingDates?> {
			return arrayOfNulls(size)
		}
	}
}

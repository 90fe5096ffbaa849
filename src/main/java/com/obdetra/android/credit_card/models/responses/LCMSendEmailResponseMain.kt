/*
 * Wraps the e-mail sending reply under its top-level JSON key for Gson, and moves it through a
 * Parcel by delegating to that reply's own writeToParcel and CREATOR.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMSendEmailResponseMain(

	@SerializedName("LCMSendEmailResponse")
	val lcmSendEmailResponse: LCMSendEmailResponse
): Parcelable{
	constructor(parcel: Parcel) : this(
		LCMSendEmailResponse.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes nothing of its own, so the parcel holds exactly the nested reply's fields.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		lcmSendEmailResponse.writeToParcel(parcel, flags)
	}

	companion object CREATOR : Parcelable.Creator<LCMSendEmailResponseMain> {
		override fun createFromParcel(parcel: Parcel): LCMSendEmailResponseMain {
			return LCMSendEmailResponseMain(parcel)
		}

		override fun newArray(size: Int): Array<LCMSendEmailResponseMain?> {
			return arrayOfNulls(size)
		}
	}
}

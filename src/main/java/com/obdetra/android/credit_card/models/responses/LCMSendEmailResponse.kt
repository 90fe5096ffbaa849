/*
 * Pairs the sub-header with the body of an e-mail sending reply and makes both Parcelable, so the
 * reply can pass between Android components.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.obdetra.android.credit_card.models.requests.SubHeader

import com.google.gson.annotations.SerializedName

data class LCMSendEmailResponse(

	@SerializedName("SubHeader")
	val subHeader: SubHeader,

	@SerializedName("LCMSendEmailResponseBody")
	val lcmSendEmailResponseBody: LCMSendEmailResponseBody
): Parcelable {
	constructor(parcel: Parcel) : this(
		SubHeader.CREATOR.createFromParcel(parcel),
		LCMSendEmailResponseBody.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * There are no presence flags here because both parts are non-null. The Parcel constructor
	 * reads subHeader first and then the body, so this order must match it.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		subHeader.writeToParcel(parcel, flags)
		lcmSendEmailResponseBody.writeToParcel(parcel, flags)
	}

	companion object CREATOR : Parcelable.Creator<LCMSendEmailResponse> {
		override fun createFromParcel(parcel: Parcel): LCMSendEmailResponse {
			return LCMSendEmailResponse(parcel)
		}

		override fun newArray(size: Int): Array<LCMSendEmailResponse?> {
			return arrayOfNulls(size)
		}
	}
}

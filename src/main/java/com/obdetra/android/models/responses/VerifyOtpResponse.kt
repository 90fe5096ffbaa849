/*
 * Wraps a single non-null block message and makes it Parcelable, so it can be written to an
 * Android Parcel and rebuilt from it.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class VerifyOtpResponse(
	val blockMsg: String
): Parcelable {

	
	/**
	 * The !! throws if the parcel holds a null string.
	 */
	constructor(source: Parcel) : this(
			source.readString()!!
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(blockMsg)
		}
	}
	
	companion object {
		
		@JvmField
		val CREATOR: Parcelable.Creator<VerifyOtpResponse> = object : Parcelable.Creator<VerifyOtpResponse> {
			override fun createFromParcel(source: Parcel): VerifyOtpResponse = VerifyOtpResponse(source)
			override fun newArray(size: Int): Array<VerifyOtpResponse?> = arrayOfNulls(size)
		}
		
	}
}

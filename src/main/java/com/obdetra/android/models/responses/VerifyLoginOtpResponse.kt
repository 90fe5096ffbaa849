/*
 * Holds the fields returned after a login OTP check and turns them into an Android Parcel and
 * back. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class VerifyLoginOtpResponse (
	val customerRefNum: String,
	val customerId: String,
	val mobileNumber: String,
	val token: String,
	val isSocialLoginNeeded: Boolean,
	val showReferralScreen: Boolean,
	val showRepayTile: Boolean,
	val isExist: Boolean,
	val welcomeScreen: String?,
	val ssoToken: String?,
	val requestId: String?
):Parcelable{

	/**
	 * Reads fields in exactly the order writeToParcel writes them. The four !! reads throw if a
	 * null string was stored.
	 */
	constructor(source: Parcel) : this(
			source.readString()!!,
			source.readString()!!,
			source.readString()!!,
			source.readString()!!,
			source.readInt() != 0,
			source.readInt() != 0,
			source.readInt() != 0,
			source.readInt() != 0,
			source.readString(),
			source.readString(),
			source.readString()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(customerRefNum)
			writeString(customerId)
			writeString(mobileNumber)
			writeString(token)
			// Booleans are stored as ints, 1 for true and 0 for false, and any nonzero value reads
			// back as true.
			writeInt((if(isSocialLoginNeeded) 1 else 0))
			writeInt((if(showReferralScreen) 1 else 0))
			writeInt((if(showRepayTile) 1 else 0))
			writeInt((if(isExist) 1 else 0))
			writeString(welcomeScreen)
			writeString(ssoToken)
			writeString(requestId)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<VerifyLoginOtpResponse> = object : Parcelable.Creator<VerifyLoginOtpResponse> {
			override fun createFromParcel(source: Parcel): VerifyLoginOtpResponse = VerifyLoginOtpResponse(source)
			override fun newArray(size: Int): Array<VerifyLoginOtpResponse?> = arrayOfNulls(size)
		}
	}

}

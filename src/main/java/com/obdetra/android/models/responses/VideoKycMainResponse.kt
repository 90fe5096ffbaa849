/*
 * Wraps one VideoKycResponse and parcels it by passing the work to that class, so its Parcel
 * layout is exactly the inner object's layout.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class VideoKycMainResponse(
		val videoKycResponse : VideoKycResponse
): Parcelable {
	constructor(source: Parcel) : this(
			VideoKycResponse.CREATOR.createFromParcel(source)
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			// Writes the inner fields inline with no type marker, so the constructor must read
			// them back through VideoKycResponse.CREATOR.
			videoKycResponse.writeToParcel(this, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<VideoKycMainResponse> = object : Parcelable.Creator<VideoKycMainResponse> {
			override fun createFromParcel(source: Parcel): VideoKycMainResponse = VideoKycMainResponse(source)
			override fun newArray(size: Int): Array<VideoKycMainResponse?> = arrayOfNulls(size)
		}
	}

}

/*
 * Holds a single URL string and makes it Parcelable, and VideoKycMainResponse nests it by calling
 * its writeToParcel and CREATOR directly.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class VideoKycResponse(
	val url : String
):Parcelable{

	/**
	 * The !! throws if a null string was written, because url is non-null.
	 */
	constructor(source: Parcel) : this(
			source.readString()!!
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(url)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<VideoKycResponse> = object : Parcelable.Creator<VideoKycResponse> {
			override fun createFromParcel(source: Parcel): VideoKycResponse = VideoKycResponse(source)
			override fun newArray(size: Int): Array<VideoKycResponse?> = arrayOfNulls(size)
		}
	}

}

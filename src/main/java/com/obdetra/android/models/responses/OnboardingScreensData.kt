/*
 * Describes one onboarding screen with an optional title, subtitle and image path, each defaulting
 * to null, and makes it Parcelable.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class OnboardingScreensData(
    val title: String? = null,
    val subTitle: String? = null,
    val imagePath: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order title, subTitle, imagePath must match the constructor's read order. Swapping
     * them would silently mix up the fields when the object is unparcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingScreensData> {
        override fun createFromParcel(parcel: Parcel): OnboardingScreensData {
            return OnboardingScreensData(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingScreensData?> {
            return arrayOfNulls(size)
        }
    }

}

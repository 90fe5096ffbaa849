/*
 * Bundles the KYC details with two OTP responses so they can travel through an Android Parcel.
 * Each part is written and read by its own type's writeToParcel and CREATOR.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class KycMainResponse(
    var kycDetails: KycDetails,
    val verifyOtpResponse: VerifyOtpResponse,
    val getOtpResponse: VerifyOtpResponse
) : Parcelable {
    /**
     * Reads the three parts in the order writeToParcel writes them, and Kotlin evaluates arguments
     * left to right, so reordering either side misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
        KycDetails.CREATOR.createFromParcel(parcel),
        VerifyOtpResponse.CREATOR.createFromParcel(parcel),
        VerifyOtpResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null marker is written because all three properties are non-null.
        kycDetails.writeToParcel(parcel, flags)
        verifyOtpResponse.writeToParcel(parcel, flags)
        getOtpResponse.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycMainResponse> {
        override fun createFromParcel(parcel: Parcel): KycMainResponse {
            return KycMainResponse(parcel)
        }

        override fun newArray(size: Int): Array<KycMainResponse?> {
            return arrayOfNulls(size)
        }
    }

}

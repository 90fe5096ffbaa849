/*
 * Holds an LCMGetCardDetailsRequest, a DeliveryCodeValidationRequest, or both, each defaulting to
 * null, under their JSON keys. Parcelling writes an int flag before each nested object so that
 * null values survive a round trip.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LCMGetCardDetailsRequestMain(
    @field:SerializedName("LCMGetCardDetailsRequest")
    val lcmGetCardDetailsRequest: LCMGetCardDetailsRequest? = null,
    @field:SerializedName("DeliveryCodeValidationRequest")
    val deliveryCodeValidationRequest: DeliveryCodeValidationRequest? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: with only the delivery request set, the parcel holds 0, then 1, then the
        // delivery request's fields; the reader sees 0 and yields null for the first object, then
        // reads 1 and builds the second.
        if (lcmGetCardDetailsRequest == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            lcmGetCardDetailsRequest.writeToParcel(parcel, flags)
        }
        if (deliveryCodeValidationRequest == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            deliveryCodeValidationRequest.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMGetCardDetailsRequestMain> {
        /**
         * The two checks are worded differently (== 0 and != 0) but agree: any nonzero flag means
         * the object follows, and the objects are read in the same order they were written.
         */
        override fun createFromParcel(parcel: Parcel): LCMGetCardDetailsRequestMain {
            // Each nested object is preceded by a presence flag (0 = null)
            return LCMGetCardDetailsRequestMain(
                    if (parcel.readInt() == 0) null
                    else LCMGetCardDetailsRequest.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) DeliveryCodeValidationRequest.CREATOR.createFromParcel(parcel)
                    else null
            )
        }

        override fun newArray(size: Int): Array<LCMGetCardDetailsRequestMain?> {
            return arrayOfNulls(size)
        }
    }
}

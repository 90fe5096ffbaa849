/*
 * Pairs a required SubHeader with a required DeliveryCodeValidationResponseBody, which Gson maps
 * from the keys "SubHeader" and "DeliveryCodeValidationResponseBody". It parcels them by writing
 * each part's own parcel data one after the other.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.google.gson.annotations.SerializedName

data class DeliveryCodeValidationResponse(
    @SerializedName (value = "SubHeader") val subHeader: SubHeader,
    @SerializedName (value = "DeliveryCodeValidationResponseBody") val deliveryCodeValidationResponseBody: DeliveryCodeValidationResponseBody
):Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryCodeValidationResponse> {
        override fun createFromParcel(parcel: Parcel): DeliveryCodeValidationResponse {
            return DeliveryCodeValidationResponse(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryCodeValidationResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads must follow the write order, with the sub-header first. If either side were
     * swapped, each CREATOR would read the other part's data.
     */
    private constructor(parcel: Parcel) : this(
        SubHeader.CREATOR.createFromParcel(parcel),
        DeliveryCodeValidationResponseBody.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Neither part has a presence flag, so both must be non-null here, which the non-nullable
     * property types ensure.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subHeader.writeToParcel(parcel, flags)
        deliveryCodeValidationResponseBody.writeToParcel(parcel, flags)
    }
}

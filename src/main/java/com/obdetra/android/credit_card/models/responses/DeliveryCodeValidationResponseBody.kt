/*
 * Holds the boolean result of a delivery-code check and stores it in a Parcel as an int. With no
 * @SerializedName, Gson matches it to a JSON key equal to the field name.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class DeliveryCodeValidationResponseBody(
    val isDeliveryCodeValidate: Boolean
):Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryCodeValidationResponseBody> {
        override fun createFromParcel(parcel: Parcel): DeliveryCodeValidationResponseBody {
            return DeliveryCodeValidationResponseBody(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryCodeValidationResponseBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any nonzero int reads back as true, not only 1.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt()!=0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A true value is written as 1 and a false value as 0, matching the nonzero test in the
        // constructor.
        parcel.writeInt(if (isDeliveryCodeValidate) 1 else 0)
    }
}

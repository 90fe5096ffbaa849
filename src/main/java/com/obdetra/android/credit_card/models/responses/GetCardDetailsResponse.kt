/*
 * Holds card number, name on card, expiry date and CVV2, filled by Gson through the SerializedName
 * keys and passed between components as a Parcel. writeToParcel writes the four strings in order
 * and CREATOR reads them back in that same order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetCardDetailsResponse(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("nameOnCard") val nameOnCard: String,
    @SerializedName("cardExpiryDate") val cardExpiryDate: String? = null,
    @SerializedName("cvv2") val cvv2: String? = null
) : Parcelable {
    /**
     * All four fields are strings, so swapping two writes, or two reads, moves values between
     * fields without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cardNumber)
        writeString(nameOnCard)
        writeString(cardExpiryDate)
        writeString(cvv2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetCardDetailsResponse> {
            override fun createFromParcel(parcel: Parcel): GetCardDetailsResponse {
                // Only cardNumber and nameOnCard are forced with !!, matching their non-null
                // types; expiry date and CVV2 may come back null.
                return GetCardDetailsResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GetCardDetailsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds the four optional sections of a card-details reply and lets the whole reply travel through
 * an Android Parcel. Gson leaves a section null when its key is missing. writeToParcel writes a
 * presence flag per section and then that section's fields, and the Parcel constructor reads them
 * back in the same order through each section's CREATOR. A Parcel carries no field names, so both
 * sides must keep the four sections in this order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMGetCardDetailsResponseMain(
    @SerializedName("LCMGetCardDetailsResponse")
    val lcmGetCardDetailsResponse: LCMGetCardDetailsResponse?,
    @SerializedName("DeliveryCodeValidationResponse")
    val deliveryCodeValidationResponse: DeliveryCodeValidationResponse?,
    @SerializedName("ACPUpdateResponse")
    val acpUpdateResponse: ACPUpdateResponse?,
    @SerializedName("ACPInquiryResponse")
    val acpInquiryResponse: ACPInquiryResponse?
): Parcelable {
    // Each nullable part is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LCMGetCardDetailsResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DeliveryCodeValidationResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ACPUpdateResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) ACPInquiryResponse.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A present section is written as 1 followed by its fields, and a null one as 0 alone. For
     * example, a reply with only acpInquiryResponse set writes 0, 0, 0, 1 and then that section's
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lcmGetCardDetailsResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lcmGetCardDetailsResponse.writeToParcel(parcel, flags)
        }
        if (deliveryCodeValidationResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryCodeValidationResponse.writeToParcel(parcel, flags)
        }
        if (acpUpdateResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            acpUpdateResponse.writeToParcel(parcel, flags)
        }
        if (acpInquiryResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            acpInquiryResponse.writeToParcel(parcel, flags)
        }
    }

    /**
     * Android looks up this CREATOR to rebuild the reply from a Parcel. newArray returns an array
     * of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<LCMGetCardDetailsResponseMain> {
        override fun createFromParcel(parcel: Parcel): LCMGetCardDetailsResponseMain {
            return LCMGetCardDetailsResponseMain(parcel)
        }

        override fun newArray(size: Int): Array<LCMGetCardDetailsResponseMain?> {
            return arrayOfNulls(size)
        }
    }
}

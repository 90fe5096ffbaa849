/*
 * Pairs a SubHeader with a DeliveryCodeValidationRequestBody under the Gson keys "SubHeader" and
 * "DeliveryCodeValidationRequestBody", and parcels the two back to back.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeliveryCodeValidationRequest(
    @SerializedName("SubHeader")
    val subHeader: SubHeader,
    @SerializedName("DeliveryCodeValidationRequestBody")

    val deliveryCodeValidationRequestBody: DeliveryCodeValidationRequestBody

): Parcelable {

  /**
   * Writes the header, then the body. createFromParcel must read them in this order, because each
   * part reads from the parcel's current position.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    subHeader.writeToParcel(parcel, flags)
    deliveryCodeValidationRequestBody.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DeliveryCodeValidationRequest> {
    override fun createFromParcel(parcel: Parcel): DeliveryCodeValidationRequest {
      return DeliveryCodeValidationRequest(
          SubHeader.CREATOR.createFromParcel(parcel),
          DeliveryCodeValidationRequestBody.CREATOR.createFromParcel(parcel))
    }

    /**
     * Returns an array of nulls with the requested size.
     */
    override fun newArray(size: Int): Array<DeliveryCodeValidationRequest?> {
      return arrayOfNulls(size)
    }
  }

}

/*
 * Carries a card serial, a delivery code and a device id, parcelled as three strings. Since there
 * is no @SerializedName here, Gson uses the property names as JSON keys.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable

import app.context.AppContextHolder
import app.util.DeviceInfo

data class DeliveryCodeValidationRequestBody(
  val cardSerNo: String?,
  val deliveryCode: String,
  val deviceId: String? = DeviceInfo.getAndroidId(AppContextHolder.getContext())
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(cardSerNo)
    parcel.writeString(deliveryCode)
    parcel.writeString(deviceId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DeliveryCodeValidationRequestBody> {
    override fun createFromParcel(parcel: Parcel): DeliveryCodeValidationRequestBody {
      return DeliveryCodeValidationRequestBody(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString())
    }

    override fun newArray(size: Int): Array<DeliveryCodeValidationRequestBody?> {
      return arrayOfNulls(size)
    }
  }

}

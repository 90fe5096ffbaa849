/*
 * Holds a response whose Gson field names come from the annotations, with status fields and an
 * optional body, and copies it through an Android Parcel. writeToParcel writes a 0/1 presence flag
 * before each nullable non-string value, and createFromParcel must read the same values in the
 * same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FiboResponse (
  @SerializedName("body") val fiboResponseBody: FiboResponseBody?,
  @SerializedName("statusCode") val statusCode: Int?,
  @SerializedName("statusDes") val statusDes: String?,
  @SerializedName("statusMsg") val statusMsg: String?

) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (fiboResponseBody == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The body's fields are written inline here, so FiboResponseBody.CREATOR reads them back
      // from this same position.
      fiboResponseBody.writeToParcel(parcel, flags)
    }
    if (statusCode == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(statusCode)
    }
    parcel.writeString(statusDes)
    parcel.writeString(statusMsg)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<FiboResponse> {
    override fun createFromParcel(parcel: Parcel): FiboResponse {
      // Reads in write order: flag then body, flag then code, then both strings; a null statusCode
      // was written as a single 0 and comes back null.
      return FiboResponse(
          if (parcel.readInt() == 0) null else FiboResponseBody.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() != 0) parcel.readInt() else null,
          parcel.readString(),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<FiboResponse?> {
      return arrayOfNulls(size)
    }
  }


}

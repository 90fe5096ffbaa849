/*
 * Wraps optional fiboDetails so it can be parsed from JSON and passed in a Parcel.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FiboResponseBody (
  @SerializedName("fiboDetails") val fiboDetails: FiboDetails?

) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (fiboDetails == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      fiboDetails.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<FiboResponseBody> {
    override fun createFromParcel(parcel: Parcel): FiboResponseBody {
      // A 0 flag means the details were absent; 1 means FiboDetails.CREATOR reads the details'
      // fields that follow in the parcel.
      return FiboResponseBody(
          if (parcel.readInt() == 0) null else FiboDetails.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<FiboResponseBody?> {
      return arrayOfNulls(size)
    }
  }

}

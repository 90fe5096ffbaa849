/*
 * Pairs an optional prefix and body text, parsed from JSON and parcelled as two strings.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Footer(
  @SerializedName("prefix") val prefix: String?,
  @SerializedName("body") val body: String?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(prefix)
    parcel.writeString(body)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Footer> {
    /**
     * Reads prefix and then body, in the order writeToParcel wrote them; swapping either side
     * would exchange the two values.
     */
    override fun createFromParcel(parcel: Parcel): Footer {
      return Footer(
          parcel.readString(),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Footer?> {
      return arrayOfNulls(size)
    }
  }
}

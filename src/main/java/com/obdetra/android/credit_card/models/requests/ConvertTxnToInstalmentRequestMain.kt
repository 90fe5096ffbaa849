/*
 * Wraps a ConvertTxnToInstalmentRequest under a single top-level "ConvertTxnToInstalmentRequest"
 * key for Gson.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConvertTxnToInstalmentRequestMain(
  @SerializedName("ConvertTxnToInstalmentRequest")
  val convertTxnToInstalmentRequest: ConvertTxnToInstalmentRequest
): Parcelable {

  /**
   * Writes nothing of its own, so the parcel layout is exactly that of the inner request. This
   * lets createFromParcel hand the parcel straight to that request's CREATOR.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    convertTxnToInstalmentRequest.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ConvertTxnToInstalmentRequestMain> {
    override fun createFromParcel(parcel: Parcel): ConvertTxnToInstalmentRequestMain {
      return ConvertTxnToInstalmentRequestMain(ConvertTxnToInstalmentRequest.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<ConvertTxnToInstalmentRequestMain?> {
      return arrayOfNulls(size)
    }
  }

}

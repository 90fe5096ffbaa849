/*
 * Models a tile response envelope of body, status code and message, parcelled with int presence
 * flags for the nullable body and code.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TilesDynamicResponse(
     @SerializedName("body") val body : TilesDynamicBody?,
     @SerializedName("statusCode") val statusCode : Int?,
     @SerializedName("statusMsg") val statusMsg : String?) : Parcelable {

     override fun writeToParcel(parcel: Parcel, flags: Int) {
          if (body == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               // The body writes its own flags and entries right after this 1, so the reader must
               // parse the body before the status code.
               body.writeToParcel(parcel, flags)
          }
          if (statusCode == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               // A code of 200 writes 1 then 200, while a null code writes just 0.
               parcel.writeInt(statusCode)
          }
          parcel.writeString(statusMsg)
     }

     override fun describeContents(): Int {
          return 0
     }

     class Creator : Parcelable.Creator<TilesDynamicResponse> {
          override fun createFromParcel(parcel: Parcel): TilesDynamicResponse {
               return TilesDynamicResponse(
                    if (parcel.readInt() == 0) null else TilesDynamicBody.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString())
          }

          override fun newArray(size: Int): Array<TilesDynamicResponse?> {
               return arrayOfNulls(size)
          }
     }

     companion object {
          @JvmField
          val CREATOR: Parcelable.Creator<TilesDynamicResponse> = Creator()
     }
}

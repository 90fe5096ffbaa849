/*
 * Carries a PAN number with an optional voice bot flag, filled by Gson and passed between Android
 * components as a Parcelable. The nullable Boolean is written as a presence int followed by a 0/1
 * value, and the Parcel constructor reads that same sequence back after the string.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrepopulatePanResponse(val panNo:String,
                                  @SerializedName("isVoiceBotEnabled")
                                  var isVoiceBotEnabled:Boolean? = null) :Parcelable{
    /**
     * panNo is non-null, so a null string at this position throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // presence flag first, then the value as 0/1
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(panNo)
        // Copied to a local so the smart cast from Boolean? to Boolean holds for the mutable
        // property.
        val isVoiceBotEnabled = this.isVoiceBotEnabled
        // Null writes the single int 0; true writes 1 then 1, and false writes 1 then 0.
        if (isVoiceBotEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVoiceBotEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepopulatePanResponse> {
        override fun createFromParcel(parcel: Parcel): PrepopulatePanResponse {
            return PrepopulatePanResponse(parcel)
        }

        override fun newArray(size: Int): Array<PrepopulatePanResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an optional card-status request and an optional request body, and either may be null.
 * writeToParcel writes an int presence flag before each member and writes the member only when it
 * is present. createFromParcel reads the two flags in the same order to decide whether to rebuild
 * each member or return null.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LCMUpdateCardRequestMain(
    @field:SerializedName("LCMUpdateCardStatusRequest")
    val lcmUpdateCardStatusRequest: LCMUpdateCardStatusRequest? = null,
    @field:SerializedName("LCMUpdateCardStatusRequestBody")
    val lcmUpdateCardStatusRequestBody: LCMUpdateCardStatusRequestBody? = null
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable member is preceded by a presence flag (0 = null, 1 = present)
        if (lcmUpdateCardStatusRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lcmUpdateCardStatusRequest.writeToParcel(parcel, flags)
        }
        if (lcmUpdateCardStatusRequestBody == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lcmUpdateCardStatusRequestBody.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMUpdateCardRequestMain> {
        /**
         * Any nonzero flag counts as present. For example, flags 0 then 1 give a null first member
         * and a body read from the bytes right after the second flag. Checking the flags in
         * another order would misalign every later read.
         */
        override fun createFromParcel(parcel: Parcel): LCMUpdateCardRequestMain {
            return LCMUpdateCardRequestMain(
                if (parcel.readInt() != 0) LCMUpdateCardStatusRequest.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) LCMUpdateCardStatusRequestBody.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<LCMUpdateCardRequestMain?> {
            return arrayOfNulls(size)
        }
    }


}

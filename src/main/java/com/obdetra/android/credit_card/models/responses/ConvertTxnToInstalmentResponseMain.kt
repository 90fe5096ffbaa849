/*
 * Wraps one optional nested response, which Gson reads from the key
 * "ConvertTxnToInstalmentResponse". In a Parcel it is stored as a presence flag, followed by the
 * nested object's own fields only when the object is present. The private constructor reads the
 * flag and then hands the rest of the parcel to the nested type's CREATOR, mirroring writeToParcel
 * step for step.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConvertTxnToInstalmentResponseMain(
    @SerializedName("ConvertTxnToInstalmentResponse") val convertTxnToInstalmentResponse: ConvertTxnToInstalmentResponse?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ConvertTxnToInstalmentResponseMain> {
        override fun createFromParcel(parcel: Parcel): ConvertTxnToInstalmentResponseMain {
            return ConvertTxnToInstalmentResponseMain(parcel)
        }

        override fun newArray(size: Int): Array<ConvertTxnToInstalmentResponseMain?> {
            return arrayOfNulls(size)
        }
    }

    // A leading int flag tells whether the nested response is present
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConvertTxnToInstalmentResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (convertTxnToInstalmentResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Delegating here puts the nested fields right after the flag of 1, which is where the
            // constructor's createFromParcel call starts reading.
            convertTxnToInstalmentResponse.writeToParcel(parcel, flags)
        }
    }
}

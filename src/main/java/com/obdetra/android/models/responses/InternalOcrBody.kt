/*
 * Wraps an optional autopayment response, which Gson maps from the "autopaymentResponse" JSON key,
 * so it can pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must mirror each other: first a presence flag, then the nested object's
 * own fields, with no type name stored.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class InternalOcrBody(
    @field:SerializedName(value = "autopaymentResponse")
    val autopaymentResponse: InternalOcrAutopaymentResponse?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 marks a value that follows
        if (autopaymentResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields are written inline with no class name, so the reader has to use
            // this same type's creator rather than Parcel.readParcelable.
            autopaymentResponse.writeToParcel(
                parcel,
                flags
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<InternalOcrBody> {
        override fun createFromParcel(parcel: Parcel): InternalOcrBody {
            return InternalOcrBody(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<InternalOcrAutopaymentResponse>().createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<InternalOcrBody?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a consent letter's status and reason, plus an optional info modal and an optional
 * rejection modal, filled by Gson from JSON and passed between Android components as a Parcel. An
 * int marker comes before each nullable nested object: 0 means it is absent and 1 means it is
 * present. The Parcel constructor must read the markers and fields in the same order writeToParcel
 * writes them.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsentLetterDetails(
    @field:SerializedName("status")
    val status: String?,
    @field:SerializedName("reason")
    val reason: String?,
    @field:SerializedName("clInfoModal")
    val clInfoModel: LoanModalData?,
    @field:SerializedName("clRejectionModal")
    val clRejectionModal: ClRejectionModal?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run {
            // A 0 marker means nothing else was written for this field, so the next read starts at
            // the rejection modal's marker.
            if (this == 0) null else LoanModalData.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().run {
            if (this == 0) null else ClRejectionModal.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(reason)
        if (clInfoModel == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            clInfoModel.writeToParcel(parcel, flags)
        }

        if (clRejectionModal == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            clRejectionModal.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentLetterDetails> {
        override fun createFromParcel(parcel: Parcel): ConsentLetterDetails {
            return ConsentLetterDetails(parcel)
        }

        override fun newArray(size: Int): Array<ConsentLetterDetails?> {
            return arrayOfNulls(size)
        }
    }
}

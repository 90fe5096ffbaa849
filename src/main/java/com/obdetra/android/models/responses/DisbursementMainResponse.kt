/*
 * Bundles a loan id, a journey type and three optional nested models, and serialises them through
 * a Parcel. loanId and disbursementJourneyType go out as plain strings. Each nested model is
 * written after a presence int, and the reader uses that int to decide whether to call the nested
 * type's CREATOR. The reads in CREATOR must mirror the write order exactly, or later fields are
 * decoded from the wrong bytes.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Disbursement journey Main response model class
 */
data class DisbursementMainResponse(
        val loanId: String? = null,
        val disbursementJourneyType: String,
        val disbursementJourneyData: DisbursementJourneyData?,
        val topupLoanInfo: TopUpLoanInfo?,
        val topUpLoanDetails: ComputationalModalData?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // loanId defaults to null, and writeString stores that null directly, so it needs no
        // presence flag.
        parcel.writeString(loanId)
        parcel.writeString(disbursementJourneyType)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if (disbursementJourneyData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            disbursementJourneyData.writeToParcel(parcel, flags)
        }
        if (topupLoanInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topupLoanInfo.writeToParcel(parcel, flags)
        }
        if (topUpLoanDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topUpLoanDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisbursementMainResponse> {
            override fun createFromParcel(parcel: Parcel): DisbursementMainResponse {
                return DisbursementMainResponse(
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else DisbursementJourneyData.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TopUpLoanInfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) ComputationalModalData.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<DisbursementMainResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

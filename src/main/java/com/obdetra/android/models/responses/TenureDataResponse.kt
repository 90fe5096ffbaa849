/*
 * Carries a loan tenure response, with bank details, amount, promo state, tenure options and
 * optional top-up and loan details, across Android Parcels. writeToParcel flattens the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, so the two must
 * change together. Each nullable field that is not a string is preceded by an int flag: 0 for
 * null, 1 for present.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class TenureDataResponse(
    val bankName: String?,
    val bankAccountNo: String?,
    val loanAmount: Double?,
    val isPromoCodeApplied: Boolean?,
    val isShowIncomeConsent: Boolean,
    val promoCodeErrorMessage: String?,
    val tenureData: ArrayList<TenureData>,
    val topUpLoanDetails: ComputationalModalData?,
    val loanDetails: LoanDetails?,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankName)
        out.writeString(bankAccountNo)
        // A null amount writes only the flag 0, while 5000.0 writes 1 followed by the double
        // 5000.0.
        if (loanAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(loanAmount)
        }
        if (isPromoCodeApplied == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans travel as ints, with true as 1 and false as 0.
            out.writeInt(if (isPromoCodeApplied) 1 else 0)
        }
        out.writeInt(if (isShowIncomeConsent) 1 else 0)
        out.writeString(promoCodeErrorMessage)
        // The count goes first so the reader knows how many elements follow.
        out.writeInt(tenureData.size)
        for (e in tenureData) {
            e.writeToParcel(out, flags)
        }
        if (topUpLoanDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            topUpLoanDetails.writeToParcel(out, flags)
        }
        if (loanDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            loanDetails.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TenureDataResponse> {
        override fun createFromParcel(parcel: Parcel): TenureDataResponse {
            // Reads must follow the order used in writeToParcel exactly, because one shifted read
            // misinterprets every value after it.
            return TenureDataResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<TenureData>(size).apply {
                        for (i in 0 until size) {
                            add(TenureData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else ComputationalModalData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LoanDetails.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TenureDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenureDataResponse> = Creator()
    }
}

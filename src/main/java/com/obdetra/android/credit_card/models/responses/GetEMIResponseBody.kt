package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetEMIResponseBody(
    @SerializedName("emiAmount") val emiAmount: Double,
    @SerializedName("processingFee") val processingFee: Double,
    /** The id of the EMI quotation; present when the plan can be taken. */
    @SerializedName("quotationId") val quotationId: String? = null,
) : Parcelable {
    /**
     * The parcel layout is two doubles, emiAmount then processingFee, and then quotationId. The
     * doubles share a type, so reversing their order on one side swaps the amounts without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(emiAmount)
        writeDouble(processingFee)
        writeString(quotationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetEMIResponseBody> {
            override fun createFromParcel(parcel: Parcel): GetEMIResponseBody {
                return GetEMIResponseBody(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GetEMIResponseBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}

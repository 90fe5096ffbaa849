package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The property typed LCMGetCardDetailsResponse maps to the "LCMGetCardDetailsResponse" column and
 * is parceled behind a 0/1 presence marker, and so is the statement file after it.
 */
data class LCMCardDetailsResponse(
    @SerializedName("LCMGetCardDetailsResponse")
    val LCMGenerateAuthOTPResponse: LCMGetCardDetailsResponse?
) : Parcelable {

    /** The same part under the lower-case name the statement screens read. */
    @get:JvmName("lcmGenerateAuthOTPResponseValue")
    val lcmGenerateAuthOTPResponse: LCMGetCardDetailsResponse? get() = LCMGenerateAuthOTPResponse

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = LCMGenerateAuthOTPResponse
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
        val statementFile = file
        if (statementFile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(statementFile.status)
            parcel.writeString(statementFile.statusCode)
            parcel.writeString(statementFile.desc)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LCMCardDetailsResponse> {
        /**
         * A 0 marker yields null and reads nothing further. Otherwise the nested creator reads its
         * own fields.
         */
        override fun createFromParcel(parcel: Parcel): LCMCardDetailsResponse {
            return LCMCardDetailsResponse(
                if (parcel.readInt() == 0) null else LCMGetCardDetailsResponse.CREATOR.createFromParcel(parcel)
            ).apply {
                file = if (parcel.readInt() == 0) null else StatementFile(parcel.readString(), parcel.readString(), parcel.readString())
            }
        }

        override fun newArray(size: Int): Array<LCMCardDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    /** The statement file a billing-date request reports on, when the answer names one. */
    @SerializedName("file")
    var file: StatementFile? = null

    /** The state of a generated statement file. */
    data class StatementFile(
        @SerializedName("status") val status: String? = null,
        @SerializedName("statusCode") val statusCode: String? = null,
        @SerializedName("desc") val desc: String? = null
    )
}

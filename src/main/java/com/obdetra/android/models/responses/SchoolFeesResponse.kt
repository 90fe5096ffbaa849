/*
 * Holds a list of FeeDistribution entries with a message and a status code, filled by Gson from
 * JSON. It parcels them as a count-prefixed list followed by the message and then the code. The
 * writer and the reader must keep the order size, each entry, message, statusCode, or every later
 * read is misaligned.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SchoolFeesResponse(
    @field:SerializedName("feeDistribution") val feeDistribution: ArrayList<FeeDistribution>,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("statusCode") val statusCode: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count tells the reader how many entries to read; for example, three entries give 3
        // followed by three entry records.
        writeInt(feeDistribution.size)
        for (distribution in feeDistribution) {
            distribution.writeToParcel(dest, flags)
        }
        writeString(message)
        writeInt(statusCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolFeesResponse> = object : Parcelable.Creator<SchoolFeesResponse> {
            override fun createFromParcel(source: Parcel): SchoolFeesResponse {
                // The count is also used as the list's initial capacity before exactly that many
                // entries are read.
                val size = source.readInt()
                val feeDistribution = ArrayList<FeeDistribution>(size)
                for (index in 0 until size) {
                    feeDistribution.add(FeeDistribution.CREATOR.createFromParcel(source))
                }
                // message is declared non-null, so the string read here is asserted non-null
                // before construction.
                val message = source.readString()!!
                val statusCode = source.readInt()
                return SchoolFeesResponse(feeDistribution, message, statusCode)
            }

            override fun newArray(size: Int): Array<SchoolFeesResponse?> = arrayOfNulls(size)
        }
    }
}

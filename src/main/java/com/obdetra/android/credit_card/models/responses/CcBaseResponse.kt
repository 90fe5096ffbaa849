/*
 * Wraps a typed response body with a status code, message and description, and parcels only those
 * three status fields. The nested Creator rebuilds them in the same order.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class CcBaseResponse<T>(
        val statusCode: Int,
        val statusMsg: String? = "",
        val statusDes: String? = "",
        
) : Parcelable {

    /**
     * Because body is declared outside the constructor, the data class's equals, hashCode, copy
     * and toString ignore it, and writeToParcel does not write it, so a recreated instance has a
     * null body.
     */
    var body: T? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(statusCode)
        writeString(statusMsg)
        writeString(statusDes)
    }

    class Creator : Parcelable.Creator<CcBaseResponse<*>> {
        override fun createFromParcel(source: Parcel): CcBaseResponse<*> = CcBaseResponse<Any?>(
                source.readInt(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<CcBaseResponse<*>?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcBaseResponse<*>> = Creator()
    }
}

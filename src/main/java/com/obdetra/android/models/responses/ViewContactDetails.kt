/*
 * Holds an email and a mobile number from JSON, each null when its key is missing. Both are
 * round-tripped through a Parcel in email-then-mobile order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewContactDetails(
    @field:SerializedName("emailId") val emailId: String? = null,
    @field:SerializedName("mobileNumber") val mobileNumber: String? = null
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(emailId)
            writeString(mobileNumber)
        }
    }

    class Creator : Parcelable.Creator<ViewContactDetails> {
        /**
         * The first read is emailId and the second is mobileNumber, the same order writeToParcel
         * uses.
         */
        override fun createFromParcel(src: Parcel) =
            ViewContactDetails(src.readString(), src.readString())

        override fun newArray(size: Int): Array<ViewContactDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewContactDetails> = Creator()
    }
}

/*
 * Carries one optional AutoPayResponse under the JSON key autopaymentResponse. It is parcelled
 * with a presence int: 0 for null, otherwise 1 followed by the nested object's own fields.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendAutoPayMailBody(
    @field:SerializedName("autopaymentResponse") val autopaymentResponse: AutoPayResponse?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (autopaymentResponse == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // No !! is needed because the property is a val, so the null check smart-casts it.
            autopaymentResponse.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendAutoPayMailBody> = object : Parcelable.Creator<SendAutoPayMailBody> {
            // The nested CREATOR runs only when the presence int is nonzero, mirroring
            // writeToParcel.
            override fun createFromParcel(source: Parcel): SendAutoPayMailBody = SendAutoPayMailBody(
                if (source.readInt() == 0) null else AutoPayResponse.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<SendAutoPayMailBody?> = arrayOfNulls(size)
        }
    }
}

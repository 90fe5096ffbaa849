/*
 * Holds a list of possibly null AdditionalDocuments, an optional flag and an optional string, and
 * makes them Parcelable. The list is written as its size followed by a 0/1 marker and body for
 * each element. The Boolean uses a marker plus 0/1 so that null survives the round trip.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SuspendJourneyReasonResponse(
    val additionalDocuments: ArrayList<AdditionalDocuments?>,
    val forceBankUpload: Boolean?,
    val workEmailId: String?
) : Parcelable{
    /**
     * Rebuilds the list in one pass from the stored size, so a parcel with a size of 2, then
     * markers 0 and 1 with one document, yields a null entry followed by that document.
     */
    private constructor(inParcel: Parcel) : this(
        arrayListOf<AdditionalDocuments?>().apply {
            repeat(inParcel.readInt()) {
                val item = if(inParcel.readInt() == 0) null else AdditionalDocuments.CREATOR.createFromParcel(inParcel)
                add(item)
            }
        },
        if(inParcel.readInt() == 0) null else inParcel.readInt() != 0,
        inParcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come first because the reader calls repeat with it before reading any
        // elements.
        parcel.writeInt(additionalDocuments.size)
        for (item in additionalDocuments) {
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        if(forceBankUpload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Here true is written as 1 and false as 0, after the 1 marker.
            forceBankUpload.let { item -> parcel.writeInt(if (item) 1 else 0) }
        }
        parcel.writeString(workEmailId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuspendJourneyReasonResponse> {
            override fun createFromParcel(inParcel: Parcel): SuspendJourneyReasonResponse = SuspendJourneyReasonResponse(inParcel)

            override fun newArray(size: Int): Array<SuspendJourneyReasonResponse?> = arrayOfNulls(size)
        }
    }
}

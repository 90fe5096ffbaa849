/*
 * Holds the text and bullet points of a modal, and flattens it into an Android Parcel and back.
 * writeToParcel and createFromParcel must handle fields in the same order, because a Parcel is
 * read back by position. Each bullet point is written by its own writeToParcel and read by
 * BulletPoints.createFromParcel.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class LoanModalData (val type: String?,
                          val isOptional: Boolean,
                          val optionalCtaMessage: String?,
                          val ctaMessage: String?,
                          val headerMessage: String?,
                          val question: String?,
                          val description: String?,
                          val bulletPoints: ArrayList<BulletPoints>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The boolean goes in as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isOptional) 1 else 0)
        parcel.writeString(optionalCtaMessage)
        parcel.writeString(ctaMessage)
        parcel.writeString(headerMessage)
        parcel.writeString(question)
        parcel.writeString(description)
        // The count goes first so the reader knows how many items follow; an empty list writes 0
        // and nothing after it.
        parcel.writeInt(bulletPoints.size)
        bulletPoints.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanModalData> {
        override fun createFromParcel(parcel: Parcel): LoanModalData {
            val type = parcel.readString()
            val optional = parcel.readInt()!=0
            val optionalCtaMessage = parcel.readString()
            val ctaMessage = parcel.readString()
            val headerMessage = parcel.readString()
            val question = parcel.readString()
            val description = parcel.readString()
            val bulletPointsSize = parcel.readInt()
            val bulletPoints = ArrayList<BulletPoints>(bulletPointsSize)
            // For example, a count of 3 makes this loop read exactly three bullet points, leaving
            // the parcel just past them.
            for (i in 0 until bulletPointsSize) {
                bulletPoints.add(BulletPoints.createFromParcel(parcel))
            }

            return LoanModalData(type, optional, optionalCtaMessage, ctaMessage, headerMessage, question,description,bulletPoints)
        }

        override fun newArray(size: Int): Array<LoanModalData?> {
            return arrayOfNulls(size)
        }
    }
}

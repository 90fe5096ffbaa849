/*
 * Holds one card's details and parcels them field by field in declaration order, with the Creator
 * reading them back in that same order. Each nullable Boolean, list or map is written as a
 * presence int, 0 for null or 1 for present, followed by its value. EMI entries and MCC map values
 * write themselves with their own writeToParcel and are read back through their own CREATOR, so
 * each must read exactly what it wrote.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.HashMap

data class CcCardDetails(
        val cardSerialNumber: String,
        val displayName: String?,
        val dob: String?,
        val mobileNumber: String?,
        val isSharedLimit: Boolean?,
        val physicalCardActivation: Boolean?,
        val emiBreakup: ArrayList<EmiBreakup>?,
        val mccBreakup: HashMap<String, MccBreakUp>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cardSerialNumber)
        writeString(displayName)
        writeString(dob)
        writeString(mobileNumber)
        // For example, isSharedLimit = false writes 1 then 0, while null writes only 0.
        if (isSharedLimit == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isSharedLimit) 1 else 0)
        }
        if (physicalCardActivation == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (physicalCardActivation) 1 else 0)
        }
        // A list of two entries writes 1, then 2, then each entry's own data in list order.
        if (emiBreakup == null) writeInt(0) else {
            writeInt(1)
            writeInt(emiBreakup.size)
            emiBreakup.forEach { it.writeToParcel(this, flags) }
        }
        // Each map entry is written as its key string followed directly by its value.
        if (mccBreakup == null) writeInt(0) else {
            writeInt(1)
            writeInt(mccBreakup.size)
            mccBreakup.forEach {
                writeString(it.key)
                it.value.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<CcCardDetails> {
        /**
         * The cast to String assumes the first string is not null, as cardSerialNumber is non-null
         * when written. The list read relies on mutableListOf producing an ArrayList for the cast
         * to succeed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): CcCardDetails = CcCardDetails(
                source.readString() as String,
                source.readString() as String?,
                source.readString() as String?,
                source.readString() as String?,
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt().let { if (it == 0) null else mutableListOf<EmiBreakup>().apply { repeat(source.readInt()) { add(EmiBreakup.CREATOR.createFromParcel(source)) } } as ArrayList<EmiBreakup> },
                source.readInt().let {
                    // A presence int of 0 gives a null map; otherwise a count follows.
                    if (it == 0) null
                    // Keys are taken as read, a null key included.
                    else hashMapOf<String?, MccBreakUp>().apply {
                        // Reads the count and then that many key and value pairs.
                        repeat(source.readInt()) { put(source.readString(), MccBreakUp.CREATOR.createFromParcel(source)) }
                    } as HashMap<String, MccBreakUp>
                }
        )

        override fun newArray(size: Int): Array<CcCardDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcCardDetails> = Creator()
    }
}

/*
 * Holds one additional-document request and moves it through Android Parcels. writeToParcel writes
 * the fields in a fixed order, and createFromParcel reads them back in exactly that order, so
 * adding, removing or reordering a field means editing both together. Nested PerfiosInfo and
 * Reasons values are written by their own writeToParcel and rebuilt through their own CREATOR.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class AdditionalDocuments(var header: String,
                               var subText: String,
                               val instructions: ArrayList<String>?,
                               var documentType: String?,
                               var documentStage: String,
                               var perfiosInfoVo: PerfiosInfo?,
                               val transactionId: String?,
                               var cta: String,
                               val reasons: ArrayList<Reasons>?):Parcelable {

    companion object CREATOR : Parcelable.Creator<AdditionalDocuments> {

        override fun createFromParcel(parcel: Parcel): AdditionalDocuments {

            // The non-null string fields are read with !! because writeToParcel writes them from
            // non-null properties. Instructions needs no presence flag, since
            // createStringArrayList restores a null list from the marker that writeStringList puts
            // down.
            return AdditionalDocuments(parcel.readString()!!,
                    parcel.readString()!!, parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else PerfiosInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else {
                        // Rebuilds the reasons list. After a flag of 1 comes the count, then that
                        // many Reasons; for example, flag 1 and count 2 yield a list of two
                        // entries.
                        val reasons = ArrayList<Reasons>()
                        repeat(parcel.readInt()) {
                                reasons.add(Reasons.CREATOR.createFromParcel(parcel))
                        }
                        reasons
                         })
        }

        override fun newArray(size: Int): Array<AdditionalDocuments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(subText)
        parcel.writeStringList(instructions)
        parcel.writeString(documentType)
        parcel.writeString(documentStage)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (perfiosInfoVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            perfiosInfoVo!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(transactionId)
        parcel.writeString(cta)
        if (reasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many Reasons to consume.
            parcel.writeInt(reasons!!.size)
            reasons!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}

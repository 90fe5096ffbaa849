/*
 * Holds three boolean flags and carries them through a Parcel as three ints in declaration order.
 * Creator reads them back in that same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class AdditionalDocPennyDrop(
    val isBankStatementReq: Boolean,
    val isCancelChaqueReq: Boolean,
    val isPassBookReq: Boolean
):Parcelable {

    /**
     * Each flag becomes 1 or 0, and the reader treats any nonzero value as true, so the writes and
     * reads must stay in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBankStatementReq) 1 else 0)
        parcel.writeInt(if (isCancelChaqueReq) 1 else 0)
        parcel.writeInt(if (isPassBookReq) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdditionalDocPennyDrop> {
        override fun createFromParcel(parcel: Parcel): AdditionalDocPennyDrop {
            return AdditionalDocPennyDrop(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AdditionalDocPennyDrop?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalDocPennyDrop> = Creator()
    }
}

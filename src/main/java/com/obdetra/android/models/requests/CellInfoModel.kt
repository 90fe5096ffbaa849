/*
 * Carries a cell's operator codes and its nullable numeric identifiers, and is Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order: two strings, then
 * cell_id, cell_location and lac. If either side changes alone, the later values shift and are
 * read into the wrong fields.
 */
package com.obdetra.android.models.requests

import android.os.Parcel
import android.os.Parcelable

data class CellInfoModel(
    val mcc_operator: String?,
    val mnc_operator: String?,
    val cell_id: Int?,
    val cell_location: Int?,
    val lac: Int?
) : Parcelable {
    // Each nullable int is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mcc_operator)
        parcel.writeString(mnc_operator)
        // For example, cell_id 42 writes 1 and then 42, while null writes a single 0, so the
        // reader skips the value read.
        cell_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        cell_location?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        lac?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CellInfoModel> {
        override fun createFromParcel(parcel: Parcel): CellInfoModel {
            return CellInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<CellInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}

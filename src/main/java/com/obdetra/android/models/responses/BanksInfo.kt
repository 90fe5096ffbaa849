/*
 * Describes one bank entry and copies it to and from an Android Parcel. createFromParcel reads the
 * fields in exactly the order writeToParcel writes them.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class BanksInfo(
    val bankId: Int?,
    val bankName: String?,
    val bankType: String?,
    val institutionId: String?,
    val bankLogo: String?,
    val bankShortName: String?,
    val onlineMethodType: String?,
    val code:String?,
    val name:String?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<BanksInfo> {
        override fun createFromParcel(parcel: Parcel): BanksInfo {
           return BanksInfo (
               bankId = if (parcel.readInt() == 0) null else parcel.readInt(),
               bankName = parcel.readString(),
               bankType = parcel.readString(),
               institutionId =parcel.readString(),
               bankLogo = parcel.readString(),
               bankShortName = parcel.readString(),
               onlineMethodType = parcel.readString(),
               code=parcel.readString(),
               name=parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BanksInfo?> {
           return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The inner writeInt(1) runs while the argument is evaluated, so the flag lands before the
        // id. A bankId of 42 writes 1 then 42, and a null bankId writes only 0.
        out.writeInt(if (bankId == null) 0 else {
            out.writeInt(1)
            bankId
        })
        out.writeString(bankName)
        out.writeString(bankType)
        out.writeString(institutionId)
        out.writeString(bankLogo)
        out.writeString(bankShortName)
        out.writeString(onlineMethodType)
        out.writeString(code)
        out.writeString(name)
    }
}

/*
 * Bundles two optional lists, all banks and top banks, for passing through a Parcel. Each list is
 * written as a presence int, then its size, then each element's own parceled form, and
 * createFromParcel reverses this for each list, handing each element to BanksInfo or TopBank.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class BankDetailObj(
        val bankList: ArrayList<BanksInfo>?,
        val topBankList: ArrayList<TopBank>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only 0; for example, two banks and no top banks give ints 1 and 2,
        // two BanksInfo records, then 0.
        if (bankList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bankList.size)
            for (bank in bankList) {
                bank.writeToParcel(out, flags)
            }
        }
        if (topBankList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(topBankList.size)
            for (topBank in topBankList) {
                topBank.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BankDetailObj> {
        override fun createFromParcel(parcel: Parcel): BankDetailObj {
            return BankDetailObj(
                    if (parcel.readInt() == 0)
                        null
                    else {
                        // The size is read only after a nonzero marker, so an empty list (marker
                        // 1, size 0) stays distinct from null.
                        val size = parcel.readInt()
                        val bankList = ArrayList<BanksInfo>(size)
                        for (i: Int in 0 until size) {
                            bankList.add(BanksInfo.CREATOR.createFromParcel(parcel))
                        }
                        bankList
                    },
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val bankList = ArrayList<TopBank>(size)
                        for (i: Int in 0 until size) {
                            bankList.add(TopBank.CREATOR.createFromParcel(parcel))
                        }
                        bankList
                    } else {
                        null
                    })
        }

        override fun newArray(size: Int): Array<BankDetailObj?> {
            return arrayOfNulls(size)
        }
    }
}

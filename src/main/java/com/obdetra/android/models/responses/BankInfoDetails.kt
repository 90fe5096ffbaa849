/*
 * Holds a bank-selection payload that Gson fills through the SerializedName keys, and lets it be
 * passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: the four lists in declaration order, then instructionType. Each list
 * is written as a presence flag, then a count, then its elements. Each element is written and read
 * by BanksInfo or BSModeOptions in its own layout.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankInfoDetails(
    @SerializedName("bankInfo")
    var bankInfo: ArrayList<BanksInfo>? = null,
    @SerializedName("topBanksInfo")
    var topBanksInfo: ArrayList<BanksInfo>? = null,
    @SerializedName("onlineMethod")
    var onlineMethod: ArrayList<BSModeOptions>? = null,
    @SerializedName("prefferedMode")
    var prefferedMode: ArrayList<BSModeOptions>? = null,
    @SerializedName("instructionType")
    var instructionType: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BankInfoDetails> {
        override fun createFromParcel(parcel: Parcel): BankInfoDetails {
            // Flag 0 means the list was null. Otherwise the next int is the element count, so a
            // list of two banks is read as 1, 2, then two BanksInfo records.
            val bankInfo =  if (parcel.readInt() == 0) null else ArrayList<BanksInfo>().apply {
                repeat(parcel.readInt()) {
                    add(BanksInfo.CREATOR.createFromParcel(parcel))
                }
            }
            val topBankInfo =  if (parcel.readInt() == 0) null else ArrayList<BanksInfo>().apply {
                repeat(parcel.readInt()) {
                    add(BanksInfo.CREATOR.createFromParcel(parcel))
                }
            }
            val onlineMethods =  if (parcel.readInt() == 0) null else ArrayList<BSModeOptions>().apply {
                repeat(parcel.readInt()) {
                    add(BSModeOptions.CREATOR.createFromParcel(parcel))
                }
            }
            val prefferedModes =  if (parcel.readInt() == 0) null else ArrayList<BSModeOptions>().apply {
                repeat(parcel.readInt()) {
                    add(BSModeOptions.CREATOR.createFromParcel(parcel))
                }
            }
            // instructionType is read last because writeToParcel writes it after all four lists.
            val instructionType =  parcel.readString()

            return BankInfoDetails(
                bankInfo = bankInfo,
                topBanksInfo = topBankInfo,
                onlineMethod = onlineMethods,
                prefferedMode=prefferedModes,
                instructionType=instructionType
            )
        }

        override fun newArray(size: Int): Array<BankInfoDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and reads back as an empty list. A null list writes only 0
        // and reads back as null.
        if (bankInfo == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(bankInfo!!.size)
            bankInfo!!.forEach {
                // Elements are written in list order, so createFromParcel rebuilds them in the
                // same order.
                it.writeToParcel(out, flags)
            }
        }

        if (topBanksInfo == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(topBanksInfo!!.size)
            topBanksInfo!!.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (onlineMethod == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(onlineMethod!!.size)
            onlineMethod!!.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (prefferedMode == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(prefferedMode!!.size)
            prefferedMode!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(instructionType)
    }
}

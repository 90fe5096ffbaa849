/*
 * Makes a KYC details record passable through an Android Parcel by writing and reading each field
 * by hand. writeToParcel and createFromParcel walk the fields in the same fixed order: bank
 * details, journey details, four nullable option lists, the string list, the penny-drop record,
 * then the address. Nested objects go through their own parcel code. Each option list is prefixed
 * with a presence flag and a size, so null and empty stay distinct. Any change to the order or
 * format on one side must be made on the other side too.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class KycDetails(
    val bankDetails: BankDetail,
    val kycJourneyDetails: KycJourneyDetails,
    var kycOption: ArrayList<BSModeOptions>? = null,
    var panOption: ArrayList<BSModeOptions>? = null,
    var additionalDocOption: ArrayList<BSModeOptions>? = null,
    var bankDetailsOption: ArrayList<BSModeOptions>? = null,
    var rpdList: ArrayList<String>? = null,
    val additionalDocPennyDrop: AdditionalDocPennyDrop,
    val addressDetails: AddressDetail
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycDetails> = object : Parcelable.Creator<KycDetails> {
            override fun newArray(size: Int) = arrayOfNulls<KycDetails>(size)
            // Consumes the parcel strictly in write order, and reading a field out of place shifts
            // every later read.
            override fun createFromParcel(parcel: Parcel): KycDetails {
                val bankDetails = BankDetail.CREATOR.createFromParcel(parcel)
                // Gets the journey details creator through kotlinx.parcelize instead of a CREATOR
                // field, while writing still calls its writeToParcel.
                val kycJourneyDetails = parcelableCreator<KycJourneyDetails>().createFromParcel(parcel)
                var kycOption: ArrayList<BSModeOptions>? = null
                // A flag of 0 means the list was null and nothing more follows for it; otherwise a
                // size and that many elements come next, so 1, 2, item, item gives a two-item
                // list.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    kycOption = ArrayList(size)
                    for (i in 0 until size)
                        kycOption.add(BSModeOptions.CREATOR.createFromParcel(parcel))
                }
                var panOption: ArrayList<BSModeOptions>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    panOption = ArrayList(size)
                    for (i in 0 until size)
                        panOption.add(BSModeOptions.CREATOR.createFromParcel(parcel))
                }
                var additionalDocOption: ArrayList<BSModeOptions>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    additionalDocOption = ArrayList(size)
                    for (i in 0 until size)
                        additionalDocOption.add(BSModeOptions.CREATOR.createFromParcel(parcel))
                }
                var bankDetailsOption: ArrayList<BSModeOptions>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    bankDetailsOption = ArrayList(size)
                    for (i in 0 until size)
                        bankDetailsOption.add(BSModeOptions.CREATOR.createFromParcel(parcel))
                }
                // A null list round-trips as null, because writeStringList and
                // createStringArrayList both handle null.
                val rpdList: ArrayList<String>? = parcel.createStringArrayList()
                val additionalDocPennyDrop = AdditionalDocPennyDrop.CREATOR.createFromParcel(parcel)
                val addressDetails = AddressDetail.CREATOR.createFromParcel(parcel)
                return KycDetails(
                    bankDetails,
                    kycJourneyDetails,
                    kycOption,
                    panOption,
                    additionalDocOption,
                    bankDetailsOption,
                    rpdList,
                    additionalDocPennyDrop,
                    addressDetails
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        bankDetails.writeToParcel(out, flags)
        kycJourneyDetails.writeToParcel(out, flags)
        // An empty list writes 1 then 0 and reads back as an empty list, not null.
        if (kycOption == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(kycOption!!.size)
            // The loop variable shadows the property, so inside the body the name means the
            // current element.
            for (kycOption in kycOption!!) {
                kycOption.writeToParcel(out, flags)
            }
        }
        if (panOption == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(panOption!!.size)
            for (panOption in panOption!!) {
                panOption.writeToParcel(out, flags)
            }
        }
        if (additionalDocOption == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(additionalDocOption!!.size)
            for (additionalDocOption in additionalDocOption!!) {
                additionalDocOption.writeToParcel(out, flags)
            }
        }
        if (bankDetailsOption == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(bankDetailsOption!!.size)
            for (bankDetailsOption in bankDetailsOption!!) {
                bankDetailsOption.writeToParcel(out, flags)
            }
        }
        // Must stay between the option lists and the penny-drop record to match the read order.
        out.writeStringList(rpdList)
        additionalDocPennyDrop.writeToParcel(out, flags)
        addressDetails.writeToParcel(out, flags)
    }
}

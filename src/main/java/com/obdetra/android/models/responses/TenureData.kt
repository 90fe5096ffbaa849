/*
 * Holds one loan tenure option's amounts, dates, flags and agreement data, and lets Android pass
 * it between components as a Parcel. writeToParcel writes every field in declaration order and
 * CREATOR.createFromParcel reads them back in that same order straight into the constructor, so
 * the two sequences must be edited together. Nullable nested objects and nullable Ints get a
 * leading 1/0 presence int, booleans travel as ints, and JSON elements travel as text. isSelected
 * and loanModalData are the only mutable properties.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable isSelected and loanModalData, so changing either changes equality.
 */
data class TenureData(
    val crossSellData: CrossSellData?,
    val emiAmount: String?,
    val strikedOutEmiAmount:String?,
    val strikedOutInterestAmount:String?,
    val strikedOutInterestRatePerMonth:String?,
    val tenure: Int,
    val emiTenure: String?,
    val interestAmount: String?,
    val interestRatePerMonth: String?,
    val fee: String?,
    val feeWithGST: String?,
    val strikedOutFeeWithGST: String?,
    val isOfferApplied: Boolean,
    val offerAmount: String?,
    val stampDuty:String?,
    val firstEmiDate: String?,
    val lastEmiDate: String?,
    val productId: Int?,
    val bpiValues: BpiValues?,
    val disbursementDrawer: ComputationalModalData?,
    val limit: Double,
    val showModal: Boolean,
    var isSelected: Boolean,
    val isRecommended: Boolean,
    val isPrimePlus: Boolean,
    val ctaMessage: String,
    var loanModalData: LoanModalData?,
    val clickAndWrapAgreement: JsonElement,
    val kfsAgreementDetails: JsonElement,
    val otpAgreeUrl: String,
    val kfsAgreementUrl: String,
    val lenderName: String,
    val apr: String,
    val aprModalData: AprModalDataObj,
    val sanctionUrl: String?,
    val sanctionLetterVo: SanctionLetterVo?,
    val tpId: Int?,
    val tpLeadId: Int?,
    val tpProductId: Int?
) : Parcelable {

    /**
     * Parcel slots are positional with no field names, so inserting, removing or reordering a
     * write here without the matching read in createFromParcel shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable object writes a presence int of 1 followed by its own fields, or a single 0.
        // The reader checks that int before deciding whether to read the body.
        crossSellData?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
        parcel.writeString(emiAmount)
        parcel.writeString(strikedOutEmiAmount)
        parcel.writeString(strikedOutInterestAmount)
        parcel.writeString(strikedOutInterestRatePerMonth)
        parcel.writeInt(tenure)
        parcel.writeString(emiTenure)
        parcel.writeString(interestAmount)
        parcel.writeString(interestRatePerMonth)
        parcel.writeString(fee)
        parcel.writeString(feeWithGST)
        parcel.writeString(strikedOutFeeWithGST)
        // Booleans are stored as 1 or 0. The reader tests != 0, so any nonzero int reads back as
        // true.
        parcel.writeInt(if (isOfferApplied) 1 else 0)
        parcel.writeString(offerAmount)
        parcel.writeString(stampDuty)
        parcel.writeString(firstEmiDate)
        parcel.writeString(lastEmiDate)
        // A nullable Int uses the same presence scheme. For example, productId 42 writes the ints
        // 1, 42, while null writes only 0.
        productId?.let { parcel.writeInt(1)
            parcel.writeInt(it)} ?: parcel.writeInt(0)
        bpiValues?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
        disbursementDrawer?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
        parcel.writeDouble(limit)
        parcel.writeInt(if (showModal) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isRecommended) 1 else 0)
        parcel.writeInt(if (isPrimePlus) 1 else 0)
        // ctaMessage is non-null, and the reader asserts this with !!. A null string in this slot
        // would throw when read.
        parcel.writeString(ctaMessage)
        loanModalData?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
        // JSON elements are written as their JSON text and parsed back into elements when read.
        parcel.writeString(clickAndWrapAgreement.toString())
        parcel.writeString(kfsAgreementDetails.toString())
        // These URLs, the lender name and apr are non-null strings, each read back with !!.
        parcel.writeString(otpAgreeUrl)
        parcel.writeString(kfsAgreementUrl)
        parcel.writeString(lenderName)
        parcel.writeString(apr)
        // aprModalData is non-null, so it is written with no presence int and read directly
        // through AprModalDataObj.CREATOR.
        aprModalData.writeToParcel(parcel, flags)
        parcel.writeString(sanctionUrl)
        // sanctionLetterVo uses Java serialization, which stores null itself. It is cast back to
        // SanctionLetterVo? on read.
        parcel.writeSerializable(sanctionLetterVo)
        // tpId, tpLeadId and tpProductId are the last three slots, each using the 1/0 presence
        // scheme for nullable Ints.
        tpId?.let { parcel.writeInt(1)
            parcel.writeInt(it)} ?: parcel.writeInt(0)
        tpLeadId?.let { parcel.writeInt(1)
            parcel.writeInt(it)} ?: parcel.writeInt(0)
        tpProductId?.let { parcel.writeInt(1)
            parcel.writeInt(it)} ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables, which is why the
     * companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<TenureData> {
        /**
         * Each constructor argument consumes the parcel in the same order writeToParcel produced
         * it. The presence-flag reads call the nested creator only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): TenureData {
            return TenureData(
                parcel.readInt().let { if (it == 0) null else CrossSellData.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else BpiValues.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else ComputationalModalData.CREATOR.createFromParcel(parcel) },
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else LoanModalData.CREATOR.createFromParcel(parcel) },
                JsonParser().parse(parcel.readString()!!),
                JsonParser().parse(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AprModalDataObj.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as SanctionLetterVo?,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        /**
         * Returns an array of the requested size with every element null, for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<TenureData?> {
            return arrayOfNulls(size)
        }
    }
}

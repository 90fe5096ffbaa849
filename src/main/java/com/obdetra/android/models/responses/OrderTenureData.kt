/*
 * Parcels one checkout tenure option as 29 values, written through writeValue in a single list and
 * read back into a list indexed 0 to 28. The JSON members cannot go through writeValue as objects,
 * so they travel as text and are re-parsed with Gson's JsonParser. sanctionLetterVo is written as
 * the text of its asplSanctionLetter and rebuilt through SanctionLetterVo. loanModalData,
 * repaymentAmount and merchantPackageId are declared outside the constructor, so the copy built by
 * createFromParcel leaves them null. isSelected is an alias for the selected flag.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * One tenure option of a checkout order (GET_ORDER_DETAILS tenureData): the loan it books, its EMI
 * figures, the down payment rules and the agreement documents shown before booking.
 */
data class OrderTenureData(
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("tenure") val tenure: Int? = null,
    @SerializedName("loanAmount") val loanAmount: Double? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("lenderName") val lenderName: String? = null,
    @SerializedName("ctaMessage") val ctaMessage: String? = null,
    @SerializedName("emiAmount") val emiAmount: String? = null,
    @SerializedName("emiTenure") val emiTenure: String? = null,
    @SerializedName("feeWithGST") val feeWithGST: String? = null,
    @SerializedName("interest") val interest: String? = null,
    @SerializedName("interestAmount") val interestAmount: String? = null,
    @SerializedName("stampDuty") val stampDuty: String? = null,
    @SerializedName("apr") val apr: String? = null,
    @SerializedName("aprModalData") val aprModalData: AprModalDataObj? = null,
    @SerializedName("isRecommended") val isRecommended: Boolean? = null,
    @SerializedName("isDownpaymentApplied") val isDownpaymentApplied: Boolean? = null,
    @SerializedName("isPaidDownPayment") val isPaidDownPayment: Boolean? = null,
    @SerializedName("isHospitechMerchant") val isHospitechMerchant: Boolean? = null,
    @SerializedName("downPaymentDetail") val downPaymentDetail: DownPaymentDetail? = null,
    @SerializedName("paidDownpayment") val paidDownpayment: PaidDownpayment? = null,
    @SerializedName("acknowledgementScreen") val acknowledgementScreen: AcknowledgementScreen? = null,
    @SerializedName("sanctionUrl") val sanctionUrl: String? = null,
    @SerializedName("sanctionLetterVo") val sanctionLetterVo: SanctionLetterVo? = null,
    @SerializedName("otpAgreeUrl") val otpAgreeUrl: String? = null,
    @SerializedName("clickAndWrapAgreement") val clickAndWrapAgreement: JsonElement = JsonObject(),
    @SerializedName("kfsAgreementUrl") val kfsAgreementUrl: String? = null,
    @SerializedName("kfsAgreementDetails") val kfsAgreementDetails: JsonElement? = null,
    @SerializedName("selected") var selected: Boolean = false,
) : Parcelable {

    /** Fields of the tenure row the checkout screen reads; the parcel does not carry them. */
    @SerializedName("loanModalData") var loanModalData: LoanModalData? = null
    @SerializedName("repaymentAmount") var repaymentAmount: String? = null
    @SerializedName("merchantPackageId") var merchantPackageId: String? = null

    /** The selection flag under the name the checkout screen uses. */
    var isSelected: Boolean
        get() = selected
        // A Kotlin property named isSelected would get the setter name setSelected, which clashes
        // with the setter of selected. The JvmName gives it setIsSelected instead.
        @JvmName("setIsSelected") set(value) { selected = value }

    /** Nullable values go through writeValue/readValue; the JSON documents travel as their text. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The position in this list is the index createFromParcel reads from. For example, orderId
        // is at 0, sanctionLetterVo's text at 23, clickAndWrapAgreement's text at 25 and selected
        // at 28. Inserting a member shifts every later index.
        listOf<Any?>(orderId, productId, tenure, loanAmount, currency, lenderName, ctaMessage, emiAmount,
            emiTenure, feeWithGST, interest, interestAmount, stampDuty, apr, aprModalData, isRecommended,
            isDownpaymentApplied, isPaidDownPayment, isHospitechMerchant, downPaymentDetail, paidDownpayment,
            acknowledgementScreen, sanctionUrl, sanctionLetterVo?.asplSanctionLetter?.toString(), otpAgreeUrl,
            clickAndWrapAgreement.toString(), kfsAgreementUrl, kfsAgreementDetails?.toString(), selected
        ).forEach { parcel.writeValue(it) }
    }

    // Zero because no file descriptors are written.
    override fun describeContents(): Int = 0

    // A companion object named CREATOR gives OrderTenureData a static CREATOR field, which is
    // where the Android framework looks for the creator.
    companion object CREATOR : Parcelable.Creator<OrderTenureData> {
        override fun createFromParcel(parcel: Parcel): OrderTenureData {
            val loader = OrderTenureData::class.java.classLoader
            // This reads exactly 29 values. The count must equal the length of the list in
            // writeToParcel, or the casts below read the wrong slots.
            val v = List(29) { parcel.readValue(loader) }
            // A null slot stays null, and any text is parsed back into a JsonElement. For example,
            // the default empty clickAndWrapAgreement is written as "{}" and is parsed back to an
            // empty JsonObject.
            fun json(i: Int) = (v[i] as String?)?.let { JsonParser.parseString(it) }
            // Index 25 falls back to an empty JsonObject when its slot is null, because
            // clickAndWrapAgreement is non-null. selected is cast without a null check because
            // writeToParcel writes the non-null Boolean at index 28.
            return OrderTenureData(
                v[0] as String?, v[1] as Int?, v[2] as Int?, v[3] as Double?, v[4] as String?, v[5] as String?,
                v[6] as String?, v[7] as String?, v[8] as String?, v[9] as String?, v[10] as String?,
                v[11] as String?, v[12] as String?, v[13] as String?, v[14] as AprModalDataObj?, v[15] as Boolean?,
                v[16] as Boolean?, v[17] as Boolean?, v[18] as Boolean?, v[19] as DownPaymentDetail?,
                v[20] as PaidDownpayment?, v[21] as AcknowledgementScreen?, v[22] as String?,
                json(23)?.let { SanctionLetterVo(it) }, v[24] as String?, json(25) ?: JsonObject(),
                v[26] as String?, json(27), v[28] as Boolean
            )
        }

        /**
         * This gives the framework an array of the requested size with every slot null, for
         * parcelled arrays of tenure options.
         */
        override fun newArray(size: Int): Array<OrderTenureData?> = arrayOfNulls(size)
    }
}

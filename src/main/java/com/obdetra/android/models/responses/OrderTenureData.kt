package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName as ColumnName

/**
 * One tenure offered for an order (GetOrderDetailsBody.tenureData): its EMI, fees, down payment and
 * agreement links. selected marks the option the user picked; it is not sent by the server.
 */
data class OrderTenureData(
    @field:ColumnName("orderId") val orderId: String? = null,
    @field:ColumnName("tenure") val tenure: Int? = null,
    @field:ColumnName("emiTenure") val emiTenure: String? = null,
    @field:ColumnName("emiAmount") val emiAmount: String? = null,
    @field:ColumnName("interest") val interest: String? = null,
    @field:ColumnName("interestAmount") val interestAmount: String? = null,
    @field:ColumnName("feeWithGST") val feeWithGST: String? = null,
    @field:ColumnName("stampDuty") val stampDuty: String? = null,
    @field:ColumnName("loanAmount") val loanAmount: Double? = null,
    @field:ColumnName("currency") val currency: String? = null,
    @field:ColumnName("productId") val productId: Int? = null,
    @field:ColumnName("apr") val apr: String? = null,
    @field:ColumnName("aprModalData") val aprModalData: AprModalDataObj? = null,
    @field:ColumnName("ctaMessage") val ctaMessage: String? = null,
    @field:ColumnName("lenderName") val lenderName: String? = null,
    @field:ColumnName("isRecommended") val isRecommended: Boolean? = null,
    @field:ColumnName("isDownpaymentApplied") val isDownpaymentApplied: Boolean? = null,
    @field:ColumnName("isPaidDownPayment") val isPaidDownPayment: Boolean? = null,
    @field:ColumnName("isHospitechMerchant") val isHospitechMerchant: Boolean? = null,
    @field:ColumnName("downPaymentDetail") val downPaymentDetail: DownPaymentDetail? = null,
    @field:ColumnName("paidDownpayment") val paidDownpayment: PaidDownpayment? = null,
    @field:ColumnName("loanModalData") val loanModalData: OrderLoanModalData? = null,
    @field:ColumnName("acknowledgementScreen") val acknowledgementScreen: AcknowledgementScreen? = null,
    @field:ColumnName("kfsAgreementDetails") val kfsAgreementDetails: JsonElement? = null,
    @field:ColumnName("kfsAgreementUrl") val kfsAgreementUrl: String? = null,
    @field:ColumnName("otpAgreeUrl") val otpAgreeUrl: String? = null,
    @field:ColumnName("sanctionUrl") val sanctionUrl: String? = null,
    @field:ColumnName("sanctionLetterVo") val sanctionLetterVo: SanctionLetterVo? = null,
    var selected: Boolean = false
) : Parcelable {
    // Nullable values go out behind a presence flag (1 and the value, or 0 alone); the JSON
    // values travel as their text. CREATOR reads in the same order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeValue(tenure)
        out.writeString(emiTenure)
        out.writeString(emiAmount)
        out.writeString(interest)
        out.writeString(interestAmount)
        out.writeString(feeWithGST)
        out.writeString(stampDuty)
        out.writeValue(loanAmount)
        out.writeString(currency)
        out.writeValue(productId)
        out.writeString(apr)
        aprModalData?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
        out.writeString(ctaMessage)
        out.writeString(lenderName)
        out.writeValue(isRecommended)
        out.writeValue(isDownpaymentApplied)
        out.writeValue(isPaidDownPayment)
        out.writeValue(isHospitechMerchant)
        downPaymentDetail?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
        paidDownpayment?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
        loanModalData?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
        acknowledgementScreen?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
        out.writeString(kfsAgreementDetails?.toString())
        out.writeString(kfsAgreementUrl)
        out.writeString(otpAgreeUrl)
        out.writeString(sanctionUrl)
        out.writeString(sanctionLetterVo?.asplSanctionLetter?.toString())
        out.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTenureData> = object : Parcelable.Creator<OrderTenureData> {
            override fun createFromParcel(parcel: Parcel): OrderTenureData = OrderTenureData(
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else AprModalDataObj.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                if (parcel.readInt() == 0) null else DownPaymentDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PaidDownpayment.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderLoanModalData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AcknowledgementScreen.createFromParcel(parcel),
                parcel.readString()?.let { JsonParser.parseString(it) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()?.let { SanctionLetterVo(JsonParser.parseString(it)) },
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<OrderTenureData?> = arrayOfNulls(size)
        }
    }
}

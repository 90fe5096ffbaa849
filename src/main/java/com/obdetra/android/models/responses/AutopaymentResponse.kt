/*
 * Holds one autopayment response parsed from JSON and passed between Android components as a
 * Parcelable. Each constructor property maps to the JSON key in its SerializedName annotation, so
 * keys keep their server casing (such as "Title" next to "subTitle") while the Kotlin names stay
 * camelCase. Every property is nullable, so callers must null-check each field.
 */
package com.obdetra.android.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcel write and read code from the constructor properties, so every
 * nested type here must be one Parcelize can write. Only onlineInfoData is a var, so it can be
 * replaced after parsing.
 */
@Parcelize
data class AutopaymentResponse(
        @SerializedName("AcceptedNachObject")
        val acceptedNachObject: AcceptedNachObject?,
        @SerializedName("bank_code")
        val bankCode: String?,
        @SerializedName("carrier_id")
        val carrierId: Int?,
        @SerializedName("currentNachStatus")
        val currentNachStatus: String?,
        @SerializedName("customerId")
        val customerId: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("isEligibleForEmandateCancellation")
        val isEligibleForEmandateCancellation: Boolean?,
        @SerializedName("isLoanActive")
        val isLoanActive: Boolean?,
        @SerializedName("key_id")
        val keyId: String?,
        @SerializedName("nachCode")
        val nachCode: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("onlineMethods")
        val onlineMethods: List<OnlineMethod?>?,
        @SerializedName("PendingNachObject")
        val pendingNachObject: PendingNachObject?,
        @SerializedName("onlineInfoData")
        var onlineInfoData: LoanModalData?,
        @SerializedName("preferredMode")
        val preferredMode: String?,
        @SerializedName("ProcessedNachObject")
        val processedNachObject: ProcessedNachObject?,
        @SerializedName("processingStatus")
        val processingStatus: Int?,
        @SerializedName("RejectedNachObject")
        val rejectedNachObject: RejectedNachObject?,
        @SerializedName("subTitle")
        val subTitle: String?,
        @SerializedName("subsId")
        val subsId: Int?,
        @SerializedName("Title")
        val title: String?,
        @SerializedName("additionalDocuments")
        val additionalDocuments: List<AdditionalDocuments?>?,
        @SerializedName("upiHandles")
        val upiHandles: List<String>?,
        @SerializedName("isConsentLetterRequired")
        val isConsentLetterRequired: Boolean?
) : Parcelable

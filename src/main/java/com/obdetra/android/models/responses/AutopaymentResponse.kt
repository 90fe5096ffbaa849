package com.obdetra.android.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as ColumnName

@Parcelize
data class AutopaymentResponse(
        @ColumnName("AcceptedNachObject")
        val acceptedNachObject: AcceptedNachObject?,
        @ColumnName("bank_code")
        val bankCode: String?,
        @ColumnName("carrier_id")
        val carrierId: Int?,
        @ColumnName("currentNachStatus")
        val currentNachStatus: String?,
        @ColumnName("customerId")
        val customerId: String?,
        @ColumnName("email")
        val email: String?,
        @ColumnName("isEligibleForEmandateCancellation")
        val isEligibleForEmandateCancellation: Boolean?,
        @ColumnName("isLoanActive")
        val isLoanActive: Boolean?,
        @ColumnName("key_id")
        val keyId: String?,
        @ColumnName("nachCode")
        val nachCode: Int?,
        @ColumnName("name")
        val name: String?,
        @ColumnName("onlineMethods")
        val onlineMethods: List<OnlineMethod?>?,
        @ColumnName("PendingNachObject")
        val pendingNachObject: PendingNachObject?,
        @ColumnName("onlineInfoData")
        var onlineInfoData: LoanModalData?,
        @ColumnName("preferredMode")
        val preferredMode: String?,
        @ColumnName("ProcessedNachObject")
        val processedNachObject: ProcessedNachObject?,
        @ColumnName("processingStatus")
        val processingStatus: Int?,
        @ColumnName("RejectedNachObject")
        val rejectedNachObject: RejectedNachObject?,
        @ColumnName("subTitle")
        val subTitle: String?,
        @ColumnName("subsId")
        val subsId: Int?,
        @ColumnName("Title")
        val title: String?,
        @ColumnName("additionalDocuments")
        val additionalDocuments: List<AdditionalDocuments?>?,
        @ColumnName("upiHandles")
        val upiHandles: List<String>?,
        @ColumnName("isConsentLetterRequired")
        val isConsentLetterRequired: Boolean?
) : Parcelable

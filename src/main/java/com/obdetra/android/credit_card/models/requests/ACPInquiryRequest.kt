package com.obdetra.android.credit_card.models.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as ColumnName

/**
 * ColumnName sits on the backing fields, so it sets the serialized key names.
 */
@Parcelize
data class ACPInquiryRequest(
    @field:ColumnName("SubHeader")  val subHeader: SubHeader,
    @field:ColumnName("ACPInquiryRequestBody")  val acpInquiryRequestBody: ACPInquiryRequestBody
) : Parcelable

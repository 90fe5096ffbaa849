package com.obdetra.android.credit_card.models.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * SerializedName sits on the backing fields, so it sets the serialized key names.
 */
@Parcelize
data class ACPInquiryRequest(
    @field:SerializedName("SubHeader")  val subHeader: SubHeader,
    @field:SerializedName("ACPInquiryRequestBody")  val acpInquiryRequestBody: ACPInquiryRequestBody
) : Parcelable

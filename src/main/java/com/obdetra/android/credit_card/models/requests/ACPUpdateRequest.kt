/*
 * Pairs a SubHeader with the ACP update body; the field-level SerializedName annotations set the
 * Gson keys, as in ACPInquiryRequest.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ACPUpdateRequest(
    @field:SerializedName("SubHeader")  val subHeader: SubHeader,
    @field:SerializedName("ACPUpdateRequestBody")  val acpUpdateRequestBody: ACPUpdateRequestBody
) : Parcelable

/*
 * Wraps an ACP update or an ACP inquiry under its Gson key; each defaults to null, so a caller can
 * set just one.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ACPRequestMain(
    @field:SerializedName("ACPUpdateRequest")
    val acpUpdateRequest: ACPUpdateRequest? = null,
    @field:SerializedName("ACPInquiryRequest")
    val acpInquiryRequest: ACPInquiryRequest? = null
) : Parcelable

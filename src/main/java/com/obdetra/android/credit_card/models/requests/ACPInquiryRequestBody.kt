/*
 * Carries the ACP inquiry body; without SerializedName, Gson uses the property names as keys.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ACPInquiryRequestBody(
    val cardSerNo: String?,
    val deviceId: String
) : Parcelable

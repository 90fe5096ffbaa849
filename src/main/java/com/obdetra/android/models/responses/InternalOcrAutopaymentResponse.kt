/*
 * Holds a document path and a retry count that Gson maps from retry_left; @Parcelize generates the
 * Parcelable code.
 */
package com.obdetra.android.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternalOcrAutopaymentResponse(
    @field:SerializedName("docPath")
    val docPath: String? = null,
    @field:SerializedName("retry_left")
    val retryLeft: Int? = null
) : Parcelable

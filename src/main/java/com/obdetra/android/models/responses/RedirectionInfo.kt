/*
 * Gson-mapped pair of redirectionParam and redirectionUrl from JSON, and either value may be null.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class RedirectionInfo(

        @SerializedName("redirectionParam")
        val redirectionParam: RedirectionParam?,
        @SerializedName("redirectionUrl")
        val redirectionUrl: String?
)

/*
 * Gson target for a response body carrying a nullable PDF link.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class DocumentDownloadBody(
        @SerializedName("pdfDocsLink")
        val pdfDocsLink: String?
)

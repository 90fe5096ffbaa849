package com.obdetra.android.models.responses

import ga.c_2

/**
 * Holds a single nullable link and, unlike the other response models here, is not Parcelable.
 */
data class DocumentDownloadBody(
        @c_2("pdfDocsLink")
        val pdfDocsLink: String?
)

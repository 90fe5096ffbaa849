/*
 * Immutable request; account number and file type both default to null.
 */
package com.obdetra.android.models.requests

data class DocumentDownloadRequest(
    val accountNo: String? = null,
    val fileType: String? = null
) : BaseDataRequest()

/*
 * Request carrying one flag that stays false unless set explicitly.
 */
package com.obdetra.android.models.requests

data class EmailNachRequest(
    val alreadyDownloadedNach: Boolean = false,
) : BaseDataRequest()

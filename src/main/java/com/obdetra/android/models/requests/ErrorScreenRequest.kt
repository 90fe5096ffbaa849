/*
 * Carries a required error reason string as a BaseDataRequest subclass.
 */
package com.obdetra.android.models.requests

data class ErrorScreenRequest(
    val errorReason: String
) : BaseDataRequest()

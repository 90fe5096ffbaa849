/*
 * Carries optional transaction and journey type strings, each defaulting to null.
 */
package com.obdetra.android.models.requests

data class PennyDropRequest (

        val transactionType: String? = null,
        val journeyType:String? = null
)

/*
 * Requires requestType and journeyType; institutionId and bankId default to null when omitted.
 */
package com.obdetra.android.models.requests

data class OnlineTxnRequest(val requestType: String, val institutionId: String? = null, val journeyType: String,val bankId:Int? = null) :
    BaseDataRequest()

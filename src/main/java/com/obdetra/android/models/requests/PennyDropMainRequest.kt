/*
 * Wraps an optional pennydropRequest, null by default, in a BaseDataRequest subclass.
 */
package com.obdetra.android.models.requests

data class PennyDropMainRequest(val pennydropRequest: PennyDropRequest? = null) :
    BaseDataRequest()

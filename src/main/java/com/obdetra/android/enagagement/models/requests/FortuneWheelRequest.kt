/*
 * Request model naming an action type, with an optional Spinner that defaults to null.
 */
package com.obdetra.android.enagagement.models.requests

import com.obdetra.android.models.requests.BaseDataRequest

data class FortuneWheelRequest(val requestType: String, val spinner: Spinner? = null) : BaseDataRequest()

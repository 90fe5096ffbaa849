/*
 * Request model carrying a page number, 0 by default, and an optional type.
 */
package com.obdetra.android.enagagement.models.requests

import com.obdetra.android.models.requests.BaseDataRequest

data class CoinDetailsRequest(val pageNumber: Int = 0, val type: String? = null) : BaseDataRequest()

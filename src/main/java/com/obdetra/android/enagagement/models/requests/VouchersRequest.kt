/*
 * Request model carrying the next page number to fetch, 0 by default.
 */
package com.obdetra.android.enagagement.models.requests

import com.obdetra.android.models.requests.BaseDataRequest

data class VouchersRequest(
    val nextPageNo: Int = 0
) : BaseDataRequest()

/*
 * Request model holding a brand name and a voucher code, both empty strings when unset.
 */
package com.obdetra.android.enagagement.models.requests

import com.obdetra.android.models.requests.BaseDataRequest

data class OfferDetailRequest(
        val brandName: String = "",
        val voucherCode: String = ""
) : BaseDataRequest()

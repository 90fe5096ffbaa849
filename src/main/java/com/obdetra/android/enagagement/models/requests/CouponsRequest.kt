package com.obdetra.android.enagagement.models.requests

import com.obdetra.android.models.requests.BaseDataRequest

/**
 * Unset fields default to empty strings and zero coins, never null.
 */
data class CouponsRequest(
        val voucherCode: String = "",
        val voucherSource: String = "",
        val coinsBurn: Int = 0
) : BaseDataRequest()

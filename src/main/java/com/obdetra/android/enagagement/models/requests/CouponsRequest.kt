package com.obdetra.android.enagagement.models.requests

import com.obdetra.android.models.requests.BaseDataRequest

/**
 * Unset fields default to empty strings and zero coins, never null; couponId, the coupon picked
 * on the rewards screen, is left out when not set.
 */
data class CouponsRequest(
        val voucherCode: String = "",
        val voucherSource: String = "",
        val coinsBurn: Int = 0,
        val couponId: Int? = null
) : BaseDataRequest()

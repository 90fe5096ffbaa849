package com.obdetra.android.salarycard.model.response

import g.b.c.D.b_2

/**
 * Both flags are plain non-null Booleans defaulting to false, so callers can test them without a
 * null check.
 */
class HandShakeDetailsVo {
    @b_2("isHandShakeAvailable")
    var isHandShakeAvailable: Boolean = false

    @b_2("imageUrl")
    var imageUrl: String? = null

    @b_2("action")
    var action: String? = null
}

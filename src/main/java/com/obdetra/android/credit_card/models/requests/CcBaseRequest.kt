/*
 * Envelope with a default app version and id, plus an untyped data payload.
 */
package com.obdetra.android.credit_card.models.requests

open class CcBaseRequest (
    val appVersion: String = "3.2.7",
    val appId: String = "11",
) {
    var data: Any? = null
}

/*
 * Envelope with fixed defaults for app version and id; data holds any payload and is set after
 * construction.
 */
package com.obdetra.android.models.requests

open class BaseRequest(
    val appVersion: String = "3.2.7",
    val appId: String = "11"
) {
    var data: Any? = null
}

/*
 * Adds an optional popup type string to BaseDataRequest, as a plain class rather than a data
 * class.
 */
package com.obdetra.android.models.requests

class PopUpRequest(
    val popupType: String? = null
) : BaseDataRequest()

/*
 * Request whose gcmId and utmResource default to PrefManager values read at construction, while
 * mbAdvId defaults to null.
 */
package com.obdetra.android.models.requests

import app.di.PrefManager

data class AppClickRequest(
    val gcmId: String? = PrefManager.getString("agregid"),
    val mbAdvId: String? = null,
    val utmResource: String? = PrefManager.getString("utmsrc")
) : BaseDataRequest()

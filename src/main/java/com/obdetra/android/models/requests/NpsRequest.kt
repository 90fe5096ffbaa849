/*
 * Wraps one nullable NpsConfigRequest in a BaseDataRequest subclass, with no default value.
 */
package com.obdetra.android.models.requests

data class NpsRequest(
    val npsConfigRequest: NpsConfigRequest?
) : BaseDataRequest()

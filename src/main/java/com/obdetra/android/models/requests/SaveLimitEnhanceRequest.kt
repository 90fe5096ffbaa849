/*
 * Wraps an optional limit-enhance details object in a request; it may be null.
 */
package com.obdetra.android.models.requests

data class SaveLimitEnhanceRequest(
    val limitEnhanceDetails: LimitEnhanceDetails?
) : BaseDataRequest()

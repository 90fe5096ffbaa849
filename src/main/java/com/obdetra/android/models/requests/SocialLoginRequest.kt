/*
 * Wraps a required SocialLoginDetails, making the plain details holder part of a BaseDataRequest
 * subtype.
 */
package com.obdetra.android.models.requests

data class SocialLoginRequest(
    val socialLoginDetails: SocialLoginDetails
) : BaseDataRequest()

/*
 * All four fields lack defaults, only sessionId accepts null, and the class extends no base type.
 */
package com.obdetra.android.models.requests

data class OtpRequest(val aadhaar: String, val securityCode: String, val sessionId: String?,val customerJourney: String)

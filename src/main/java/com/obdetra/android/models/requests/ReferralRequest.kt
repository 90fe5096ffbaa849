/*
 * Pairs nullable newReferCode and referCode strings, both null unless set.
 */
package com.obdetra.android.models.requests

data class ReferralRequest(
    val newReferCode: String? = null,
    val referCode: String? = null
)

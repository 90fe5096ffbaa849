/*
 * Plain holder of nullable social profile fields that, unlike its siblings, extends nothing.
 */
package com.obdetra.android.models.requests

data class SocialLoginDetails(
    val id: String?,
    val first_name: String?,
    val last_name: String?,
    val link: String?,
    val email: String?,
    val sourceType: String?
)

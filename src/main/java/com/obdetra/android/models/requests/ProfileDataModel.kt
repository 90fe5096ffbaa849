package com.obdetra.android.models.requests

import ga.c_2

/**
 * Carries only a type string, which may be null.
 */
data class ProfileDataModel(
    @c_2("type") val type: String?
)

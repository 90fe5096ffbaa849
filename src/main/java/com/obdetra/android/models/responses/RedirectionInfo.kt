package com.obdetra.android.models.responses

import ga.c_2

/**
 * Both fields are nullable; callers must handle either being missing.
 */
data class RedirectionInfo(

        @c_2("redirectionParam")
        val redirectionParam: RedirectionParam?,
        @c_2("redirectionUrl")
        val redirectionUrl: String?
)

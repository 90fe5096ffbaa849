/*
 * Both bankId and osVersion are mutable, nullable and default to null.
 */
package com.obdetra.android.models.requests

data class GetPreferredOptionRequest(
    var bankId: Int? = null,
    var osVersion : Int? = null
) : BaseDataRequest()

/*
 * Holds an optional refer code, which Gson keys by its property name.
 */
package com.obdetra.android.models.requests

data class ReferCode(
        val referCode:String? =null
)

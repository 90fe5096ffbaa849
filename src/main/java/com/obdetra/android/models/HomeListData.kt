/*
 * Holds an optional viewId, which is null when not given.
 */
package com.obdetra.android.models

data class HomeListData(

    val viewId:Int? = null
)

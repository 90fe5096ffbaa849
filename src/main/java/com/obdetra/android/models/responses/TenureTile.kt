/*
 * Holds one tenure choice from JSON, plus a local, mutable selection flag.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class TenureTile(

    @SerializedName("tenure") val tenure : Int,
    @SerializedName("tenureTileText") val tenureTileText: String,
    var selected: Boolean = false

)

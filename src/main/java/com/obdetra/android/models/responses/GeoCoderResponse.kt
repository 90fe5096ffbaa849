package com.obdetra.android.models.responses

/**
 * Not Parcelable and has no SerializedName annotations; every field is non-null.
 */
data class GeoCoderResponse (val results : List<Result>, val status : String, val error_message:String)

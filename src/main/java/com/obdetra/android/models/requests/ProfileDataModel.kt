/*
 * Holds a single nullable value that Gson writes under the key "type".
 */
package com.obdetra.android.models.requests

import com.google.gson.annotations.SerializedName

data class ProfileDataModel(
    @SerializedName("type") val type: String?
)

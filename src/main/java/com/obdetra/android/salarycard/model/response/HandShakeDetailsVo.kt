/*
 * Gson fills these three handshake values from JSON; an absent key leaves the flag false and the
 * strings null.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

class HandShakeDetailsVo {
    @SerializedName("isHandShakeAvailable")
    var isHandShakeAvailable: Boolean = false

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("action")
    var action: String? = null
}

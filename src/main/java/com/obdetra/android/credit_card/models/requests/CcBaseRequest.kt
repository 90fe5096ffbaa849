package com.obdetra.android.credit_card.models.requests

open class CcBaseRequest (
    val appVersion: String = "3.2.7",
    val appId: String = "11",
) {
    /**
     * Only setData can write this; calling it with no argument resets data to null.
     */
    var data: Any? = null
        private set

    fun setData(data: Any? = null) {
        this.data = data
    }
}

package com.obdetra.android.models.requests

open class BaseRequest(
    val appVersion: String = "3.2.7",
    val appId: String = "11"
) {
    var data: Any? = null
        private set

    /**
     * This is the only way to change data. Calling it with no argument sets data to null.
     */
    fun setData(data: Any? = null) {
        this.data = data
    }
}

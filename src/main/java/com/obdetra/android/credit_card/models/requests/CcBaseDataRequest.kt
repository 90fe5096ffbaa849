/*
 * Base credit-card request that takes its token from preferences and its requestData as a string
 * set after construction.
 */
package com.obdetra.android.credit_card.models.requests

import app.di.PrefManager
import com.obdetra.android.models.requests.BaseDataRequest

/**
 * The token default is evaluated on each construction that omits it, so it reads the value stored
 * at that moment.
 */
open class CcBaseDataRequest (
    var token: String? = PrefManager.getString("oqcsdwe"),
    val physicalCardActivation: Boolean? = null,
    var enckey: String? = null,
    val requestUUID: String? = null
) : BaseDataRequest() {
    var requestData : String? = null

    /**
     * JvmName avoids a JVM signature clash with the setter Kotlin generates for the public var
     * requestData.
     */
    @JvmName("setRequestDataModel")
    fun setRequestData(model: String){
        requestData = model
    }
}

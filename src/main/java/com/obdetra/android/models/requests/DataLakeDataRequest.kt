/*
 * Builds an analytics event record. The caller gives a customer id and an optional event type,
 * then sets the event, screen and network fields. The init block fills in the device model and app
 * version. Gson keys some fields under other names, such as ip as ipAddress.
 */
package com.obdetra.android.models.requests

import android.os.Build

import com.google.gson.annotations.SerializedName

data class DataLakeDataRequest constructor(
    var customerId: String?,
    var logEventType: String? = null,
    var source: String = "android"
) {
    @field:SerializedName("apiName")
    var apiName: String? = null

    @field:SerializedName("ipAddress")
    var ip: String? = null

    /**
     * Has no initializer. Kotlin accepts this only because the init block assigns it before
     * construction ends.
     */
    @field:SerializedName("deviceModel")
    var deviceModel: String

    @field:SerializedName("eventName")
    var eventName: String? = null

    @field:SerializedName("screenName")
    var screenName: String? = null

    @field:SerializedName("noOfProcessor")
    var noOfProcessor: String? = null

    @field:SerializedName("roamingStatus")
    var roaming: Boolean = false

    @field:SerializedName("advertisingId")
    var advertisingId: String? = null

    @field:SerializedName("appVersion")
    var appVersion: String

    @field:SerializedName("errorMessage")
    var errorMessage: String? = null

    @field:SerializedName("networkOperatorName")
    var nwOprName: String? = null

    @field:SerializedName("eventValue")
    var eventValue: String? = null

    @field:SerializedName("networkConType")
    var networkConType: String? = null

    @field:SerializedName("operatorCode")
    var operatorCode: String? = null

    init {
        // Example: manufacturer X, model Y and release 14 give "X_Y_14".
        deviceModel = "" + Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE
        // A fixed literal, not read from the installed package.
        appVersion = "3.2.7"
    }

}

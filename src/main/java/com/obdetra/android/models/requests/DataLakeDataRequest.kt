package com.obdetra.android.models.requests

import android.os.Build

import ga.c_2

/**
 * source defaults to "android"; deviceModel and appVersion are filled in by init, not by the
 * constructor.
 */
data class DataLakeDataRequest constructor(
    var customerId: String?,
    var logEventType: String? = null,
    var source: String = "android"
) {
    @field:c_2("apiName")
    var apiName: String? = null

    @field:c_2("ipAddress")
    var ip: String? = null

    @field:c_2("deviceModel")
    var deviceModel: String

    @field:c_2("eventName")
    var eventName: String? = null

    @field:c_2("screenName")
    var screenName: String? = null

    @field:c_2("noOfProcessor")
    var noOfProcessor: String? = null

    /**
     * roaming stays false unless a caller sets it.
     */
    @field:c_2("roamingStatus")
    var roaming: Boolean = false

    @field:c_2("advertisingId")
    var advertisingId: String? = null

    @field:c_2("appVersion")
    var appVersion: String

    @field:c_2("errorMessage")
    var errorMessage: String? = null

    @field:c_2("networkOperatorName")
    var nwOprName: String? = null

    @field:c_2("eventValue")
    var eventValue: String? = null

    @field:c_2("networkConType")
    var networkConType: String? = null

    @field:c_2("operatorCode")
    var operatorCode: String? = null

    init {
        // Joins manufacturer, model and OS release with underscores, for example "MAKER_MODEL_14".
        deviceModel = "" + Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE
        // Fixed literal for every instance; it is not read from the installed package.
        appVersion = "3.2.7"
    }

}

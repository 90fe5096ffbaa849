/*
 * Base for data requests. Each instance takes the current time in milliseconds as requestId and
 * reads the customer and device ids when it is constructed, not when it is sent.
 */
package com.obdetra.android.models.requests

import app.context.AppContextHolder
import app.di.PrefManager
import app.util.DeviceInfo

open class BaseDataRequest(
    val requestId: String = System.currentTimeMillis().toString(),
    val customerRefNum: String? = PrefManager.getString("crn"),
    val deviceId: String? = DeviceInfo.getAndroidId(AppContextHolder.getContext())
)

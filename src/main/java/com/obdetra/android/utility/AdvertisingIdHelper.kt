package com.obdetra.android.utility

import android.content.Context
import app.util.DeviceInfo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.json.JSONObject

/**
 * Device identifiers for requests: the Google advertising id, the IP address, the network type and
 * the Widevine pseudo id, read through [DeviceInfo]. Callers get it by get, getInstance or create.
 */
class AdvertisingIdHelper private constructor(private val context: Context) {

    /** The advertising id, or "" when Play services cannot give one (it must not run on the main thread). */
    val advertisingId: String
        get() = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
        } catch (e: Exception) {
            ""
        }

    fun getIpAddress(useIPv4: Boolean): String? = DeviceInfo.getIpAddress(useIPv4)

    fun getNetworkConnectionType(): String = DeviceInfo.getNetworkType(context)

    /** The pseudo id: the Widevine device id. */
    fun getUuid(): String? = DeviceInfo.drmDeviceId

    fun getUuidJson(): JSONObject = JSONObject().put("uuid", getUuid())

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AdvertisingIdHelper = AdvertisingIdHelper(context.applicationContext ?: context)

        @JvmStatic
        fun get(context: Context): AdvertisingIdHelper = getInstance(context)

        @JvmStatic
        fun create(context: Context): AdvertisingIdHelper = getInstance(context)
    }
}

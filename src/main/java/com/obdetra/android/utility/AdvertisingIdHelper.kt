package com.obdetra.android.utility

import android.content.Context
import android.os.Build
import app.util.DeviceInfo
import com.obdetra.android.bean.requestmodels.AppClickReqModel
import com.obdetra.android.bean.requestmodels.CellInfoModel
import com.obdetra.android.bean.requestmodels.MobileDeviceInfoModel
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

    /**
     * The device and cell snapshot a login OTP request carries (read as getMobileDevicedata and
     * getCellInformation): build, IP and network type, and the SIM's MCC/MNC when a SIM is ready.
     */
    fun getDeviceInfo(): AppClickReqModel = AppClickReqModel().apply {
        mobileDevicedata = MobileDeviceInfoModel().apply {
            setMb_brand(Build.BRAND)
            setMb_model(Build.MODEL)
            setMb_device_manufactuer(Build.MANUFACTURER)
            setMb_os_version(Build.VERSION.RELEASE)
            setMb_api_level(Build.VERSION.SDK_INT.toString())
            setMb_ip_address(getIpAddress(true))
            setMb_network_connection_type(getNetworkConnectionType())
        }
        cellInformation = DeviceInfo.getCellInfo(context)?.let { cell ->
            CellInfoModel().apply {
                setMcc_operator(cell.mcc_operator)
                setMnc_operator(cell.mnc_operator)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AdvertisingIdHelper = AdvertisingIdHelper(context.applicationContext ?: context)

        @JvmStatic
        fun get(context: Context): AdvertisingIdHelper = getInstance(context)

        @JvmStatic
        fun create(context: Context): AdvertisingIdHelper = getInstance(context)
    }
}

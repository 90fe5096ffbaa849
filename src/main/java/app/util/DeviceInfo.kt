package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.obdetra.android.utility.AdvertisingIdHelper as AdvertisingIdProvider
import app.context.AppContextHolder
import com.obdetra.android.models.requests.CellInfoModel
import com.obdetra.android.workers.AppStartWorker
import com.obdetra.android.workers.ClearCardDataWorker
import com.obdetra.android.workers.DataLakeWorker
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit

object DeviceInfo {

    /**
     * Schedules a one-time background work to trigger app startup logic.
     *
     * This method enqueues an [AppStartWorker] using [WorkManager] to
     * execute in the background.
     */
    fun scheduleAppStartWorker(){
        val workManager = WorkManager.getInstance( AppContextHolder.context)
        val appStartWorker  = OneTimeWorkRequest.Builder(AppStartWorker::class.java)
        workManager.enqueue(appStartWorker.build())
    }
    /**
     * Schedules a worker to clear card data.
     *
     * The worker runs after an initial delay of 60 seconds.
     */
    fun scheduleClearCardDataWorker(){
        val workManager = WorkManager.getInstance(AppContextHolder.context)
        val appStartWorker  = OneTimeWorkRequest.Builder(ClearCardDataWorker::class.java).setInitialDelay(60, TimeUnit.SECONDS)
        workManager.enqueue(appStartWorker.build())
    }

    /**
     * Retrieves the advertising ID of the user.
     *
     * @param context The context used to retrieve the advertising ID.
     * @return The advertising ID, or an empty string if it cannot be retrieved.
     */
    fun getAdvertisingId(context: Context): String? {
        return try {
            val advertisingInfoProvider = AdvertisingIdProvider.getInstance(context.applicationContext)
            advertisingInfoProvider.advertisingId
        }catch (ex: Exception){ "" }
    }

    /**
     * Retrieves the Android ID of the device.
     *
     * @param context The context used to retrieve the Android ID.
     * @return The Android ID, or null if it cannot be retrieved.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(
        context: Context?
    ): String? {
        return Settings.Secure.getString(context?.applicationContext?.contentResolver , Settings.Secure.ANDROID_ID)
    }

    /**
     * Reads the unique device ID of the Widevine DRM, prefixed with "11".
     *
     * @return A string representing the DRM device ID, or null if it cannot be read.
     */
    val drmDeviceId:String?
        get() {

            val WIDEVINE_UUID = UUID(
                -0x121074568629b532L,
                -0x5c37d8232ae2de13L
            )
            var mediaDrm: MediaDrm? = null
            var drmDeviceId: String? = null
            try {
                mediaDrm = MediaDrm(WIDEVINE_UUID!!)
                val widevineId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                drmDeviceId = "11" + Base64.encodeToString(widevineId, 0)
            } catch (ignored: java.lang.Exception) {

            } finally {
                if(Build.VERSION.SDK_INT >= 28) {
                    mediaDrm?.close()
                } else {
                    mediaDrm?.release()
                }
            }

            return drmDeviceId
        }

    /**
     * Checks if developer options are enabled on the device.
     *
     * @param context The context used to access device settings.
     * @return `true` if developer options are enabled, `false` otherwise.
     */
    fun isDeveloperOptionsEnabled(context : Context) : Boolean{
        return Settings.Secure.getInt(
            context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        ) == 1
    }

    /**
     * Retrieves the IP address of the device.
     *
     * @param useIPv4 Whether to return an IPv4 address. If false, returns an IPv6 address.
     * @return The IP address as a string, or an empty string if none is found.
     */
    fun getIpAddress(useIPv4: Boolean): String? {
        var ipAddress: String? = ""
        try {
            val interfaces = Collections.list(
                NetworkInterface.getNetworkInterfaces()
            )
            for (intf in interfaces) {
                val addrs = Collections.list(
                    intf.inetAddresses
                )
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        var sAddr: String? = addr.hostAddress
                        val isIPv4 = addr is Inet4Address
                        if (useIPv4) {
                            if (!isIPv4) continue
                        } else {
                            if (isIPv4) continue
                            if (sAddr == null) break
                            val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                            if (delim >= 0) sAddr = sAddr.substring(0, delim)
                        }
                        // takes the first match of this interface; a later interface overrides it
                        ipAddress = sAddr
                        break
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return ipAddress
    }

    /**
     * Retrieves the cell information of the device.
     *
     * @param context The context used to access the telephony manager.
     * @return A [CellInfoModel] containing cell information or null if unavailable.
     */
    fun getCellInfo(context: Context): CellInfoModel? {

        return if(isSimReady(context)) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            var mcc:String? = null
            var mnc:String? = null

            if(telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_GSM){
                val networkOperator: String = telephonyManager.networkOperator
                if (networkOperator.isNotEmpty()) {
                    mcc = networkOperator.substring(0, 3)
                    mnc = networkOperator.substring(3)
                }
            }

            CellInfoModel(
                mcc,
                mnc,
                null,
                null,
                null
            )
        }else{
            null
        }
    }

    /**
     * Checks if the SIM card is ready for use.
     *
     * @param context The context used to access telephony services.
     * @return `true` if the SIM card is ready, `false` otherwise.
     */
    fun isSimReady(
        context: Context
    ): Boolean {
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            telephonyManager.simState == TelephonyManager.SIM_STATE_READY

        } catch (ex: Exception){
            ex.printStackTrace()
            false
        }
    }

    /**
     * Retrieves the network type of the device.
     *
     * @param context The context used to access network information.
     * @return The network type as a string (e.g., "WIFI", "2G", "3G", "4G").
     */
    fun getNetworkType(context: Context): String {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected) {
                if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    "WIFI"
                } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                    when (activeNetwork.subtype) {

                        // 2G
                        TelephonyManager.NETWORK_TYPE_EDGE -> "2G"
                        TelephonyManager.NETWORK_TYPE_GPRS -> "2G"
                        TelephonyManager.NETWORK_TYPE_CDMA -> "2G"
                        TelephonyManager.NETWORK_TYPE_1xRTT -> "2G"
                        TelephonyManager.NETWORK_TYPE_IDEN -> "2G"

                        // 3G
                        TelephonyManager.NETWORK_TYPE_EVDO_0 -> "3G"
                        TelephonyManager.NETWORK_TYPE_HSDPA -> "3G"
                        TelephonyManager.NETWORK_TYPE_HSPA -> "3G"
                        TelephonyManager.NETWORK_TYPE_HSUPA -> "3G"
                        TelephonyManager.NETWORK_TYPE_UMTS -> "3G"
                        TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                        TelephonyManager.NETWORK_TYPE_EVDO_A -> "3G"
                        TelephonyManager.NETWORK_TYPE_EVDO_B -> "3G"
                        TelephonyManager.NETWORK_TYPE_EHRPD -> "3G"

                        // 4G
                        TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                        else -> "?"
                    }
                } else {
                    ""
                }
            } else {
                "Not Connected"
            }
        } catch (ex: Exception){
            ex.printStackTrace()
            ""
        }
    }

    /**
     * Schedules a [DataLakeWorker] for the given screen.
     *
     * @param context The context used to schedule the worker.
     * @param screenName The name of the screen associated with the data.
     */
    fun scheduleDataLakeUpload(
        context: Context,
        screenName : String
    ){
        context.let {
            val workManager = WorkManager.getInstance(it)
            val dataLakeWorker = OneTimeWorkRequest.Builder(
                DataLakeWorker::class.java).setInputData(Data.Builder().apply {
                putInt("type", 1)
                putString("name", screenName)
            }.build())
            workManager.enqueue(dataLakeWorker.build())
        }
    }
}

/*
 * Holds no state of its own and provides helpers for DownloadManager downloads, labels for recent
 * months, opening URLs in a Chrome custom tab, device lock checks, a one-time tooltip and version
 * comparison. The companion init loads the native library before any instance exists, so the
 * external functions can be resolved. downloadKycImage returns its download id together with the
 * local file path, and getDownloadedFilePath later matches a finished id against that pair to find
 * the file. getRecentMonthNames and getMonthRangeLabel split the month at day 15 in the same way,
 * so the list of names and the range label cover the same months.
 */
package com.obdetra.android.utilities

import android.app.Activity
import android.app.DownloadManager
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.responses.ConsentLetterList
import app.databinding.LottieButtonBinding
import app.di.PrefManager
import app.ack.ToolTipDialogFragment
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.hide
import app.util.show
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CommonUtility {
    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance can call an external
         * function; if the library can't be found, loading throws UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("keys")

        }

    }

    /**
     * Implemented in native code from the library loaded above; getHK and getNK are resolved the
     * same way.
     */
    external fun getZ(): String

    external fun getHK(): String

    external fun getNK(): String

    /**
     * 11, 12 and 13 are checked first so they get "th"; otherwise the last digit decides: 21 gives
     * "st", 22 gives "nd", 23 gives "rd", 30 gives "th".
     */
    private fun ordinalSuffix(day: Int): String {
        return if (day in 11..13) {
            "th"
        } else when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    private fun fileExtension(url: String): String {
        val lastSegment = url.substringBefore("?").substringAfterLast("/")
        val dotIndex = lastSegment.lastIndexOf(".")
        return if (dotIndex >= 0) lastSegment.substring(dotIndex) else ""
    }


    /**
     * Pins the intent to the Chrome package; when Chrome is absent, launchUrl throws
     * ActivityNotFoundException and the catch below takes over.
     */
    private fun openInChromeTab(
        activity: Activity,
        customTabsIntent: CustomTabsIntent,
        url: String
    ) {
        try {
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(activity, Uri.parse(url))


        } catch (ex: Exception) {
            // Only a missing Chrome triggers the fallback, which opens a plain ACTION_VIEW intent
            // and logs the event; any other exception is dropped.
            if (ex is ActivityNotFoundException) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (ignored: Exception) {
                }

                DataLakeLogger.logEvent(activity, "CHROME_NOT_AVA")
            }
        }
    }

    /**
     * A missing package raises NameNotFoundException, which is mapped to false.
     */
    fun isPackageInstalled(context: Context, uri: String): Boolean {
        val packageManager: PackageManager = context.packageManager
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * Returns the DownloadManager id, or null when the URL is null or empty or when building or
     * enqueueing the request throws; the user sees a toast in each case.
     */
    fun downloadFile(context: Context, url: String?, title: String): Long? {
        var downloadId: Long? = null
        try {
            if (!url.isNullOrEmpty()) {
                // Holds only the extension, which is appended to the current time in milliseconds
                // to form the saved file name.
                val fileName = fileExtension(url)

                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val downloadUri = Uri.parse(url)
                val request = DownloadManager.Request(downloadUri).apply {
                    // From Android Q the file goes to the public Downloads folder; on older
                    // versions it goes to the app's own external Downloads folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            System.currentTimeMillis().toString() + fileName
                        )
                    } else {
                        setDestinationInExternalFilesDir(
                            context,
                            Environment.DIRECTORY_DOWNLOADS,
                            System.currentTimeMillis().toString() + fileName
                        )
                    }
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setTitle(title)
                }
                Toast.makeText(
                    context, "Downloading started", Toast.LENGTH_SHORT
                ).show()
                downloadId = downloadManager.enqueue(request)
                val query = DownloadManager.Query().setFilterById(downloadId)
                downloadManager.query(query)?.close()
            } else {
                Toast.makeText(
                    context, context.getString(R.string.try_again), Toast.LENGTH_SHORT
                ).show()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Toast.makeText(
                context, context.getString(R.string.try_again), Toast.LENGTH_SHORT
            ).show()
        }
        return downloadId
    }

    /**
     * downloadKycImage under the name the KYC screen calls. An enqueue that failed gives the id -1,
     * which no finished download has.
     */
    fun downloadImage(context: Context, kycImageUrl: String?, imageType: String): Pair<Long, String> =
        downloadKycImage(context, kycImageUrl, imageType).let { Pair(it.first ?: -1L, it.second) }

    /**
     * The returned pair always carries the expected local path, even when the enqueue failed and
     * the id is null.
     */
    fun downloadKycImage(
        context: Context,
        kycImageUrl: String?,
        imageType: String
    ): Pair<Long?, String> {
        // Computed once so that the destination name and the returned path use the same value; if
        // either name format changes, the other must change too.
        val timestamp = Date().time
        var downloadId: Long? = null
        // Matches the folder that setDestinationInExternalFilesDir writes to below, so the
        // returned path points at the downloaded file.
        val fileDirectory = File(context.getExternalFilesDir(null).toString()+"/kycImage/")
        try {
            if (!fileDirectory.exists()) {
                fileDirectory.mkdirs()
            }
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri = Uri.parse(kycImageUrl)
            val request = DownloadManager.Request(downloadUri)
                .apply {
                    setVisibleInDownloadsUi(false)
                    setAllowedOverRoaming(true)
                    setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI
                                or DownloadManager.Request.NETWORK_MOBILE
                    )
                    setDestinationInExternalFilesDir(
                        context,
                        "/kycImage",
                        imageType + "_" + timestamp + ".jpg"
                    )
                }
            downloadId = downloadManager.enqueue(request)
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(),e)
            e.printStackTrace()
        }
        return Pair(downloadId, fileDirectory.toString()+"/"+imageType + "_" + timestamp + ".jpg")
    }

    /**
     * Enqueues one download per list item, each named by the current milliseconds and the URL's
     * extension and titled with the item's fileName.
     */
    fun downloadConsentLetters(context: Context, urlList: List<ConsentLetterList>) {
        try {
            for (url in urlList) {
                // A null item or urlPath throws NullPointerException, which the
                // IllegalStateException catch does not handle, so it reaches the caller; an
                // IllegalStateException stops any items that remain.
                val fileName = fileExtension(url!!.urlPath!!)

                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val downloadUri = Uri.parse(url.urlPath)
                val request = DownloadManager.Request(downloadUri).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            System.currentTimeMillis().toString() + fileName
                        )
                    } else {
                        setDestinationInExternalFilesDir(
                            context,
                            Environment.DIRECTORY_DOWNLOADS,
                            System.currentTimeMillis().toString() + fileName
                        )
                    }
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setTitle(url.fileName)
                }
                val downloadId = downloadManager.enqueue(request)
                val query = DownloadManager.Query().setFilterById(downloadId)
                downloadManager.query(query)?.close()
            }


        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        }
    }

    /**
     * Decodes standard Base64 and reads the bytes as UTF-8; malformed input makes Base64.decode
     * throw IllegalArgumentException.
     */
    fun decodeBase64(data: String): String {
        val bytes = Base64.decode(data, Base64.DEFAULT)
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * Returns a color resource id, not a resolved color; null and any other mood fall to the else
     * branch.
     */
    fun getMoodColor(mood: String?): Int {
        return when (mood) {
            "HAPPY" -> R.color.happy_alpha_20

            "SAD" -> R.color.pink_alpha_20

            else -> R.color.background_1
        }
    }

    fun getMoodAccentColor(mood: String?): Int {
        return when (mood) {
            "HAPPY" -> R.color.happy_alpha_20

            "SAD" -> R.color.pink_alpha_20

            else -> R.color.orange_alpha_20
        }
    }

    fun getLastMonths(numberOfMonth: Int): ArrayList<String> = getRecentMonthNames(numberOfMonth)

    /** Removes every fragment the manager holds, e.g. sheets left over from an earlier setup. */
    fun clearFragments(fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.forEach { transaction.remove(it) }
        // Allowing state loss lets this run after the activity has saved its state without
        // throwing, at the cost that the removal may not survive a state restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Example with n = 3: on the 10th of March it goes back 3 months and returns Dec, Jan, Feb; on
     * the 20th it goes back 2 and returns Jan, Feb, Mar.
     */
    fun getRecentMonthNames(numberOfMonth: Int): ArrayList<String> {
        val monthNames = ArrayList<String>()
        val sdf = SimpleDateFormat("MMM", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        // Before the 16th the current month counts as unfinished and is left out; from the 16th it
        // is included. For n of 0 or less, one name is still added.
        if (calendar.get(Calendar.DAY_OF_MONTH) < 16) {
            calendar.add(Calendar.MONTH, -(numberOfMonth))

        } else {
            calendar.add(Calendar.MONTH, -(numberOfMonth - 1))

        }
        monthNames.add(sdf.format(calendar.time))
        // numberOfMonth names in all, oldest first.
        for (i in 1 until numberOfMonth) {
            calendar.add(Calendar.MONTH, 1)
            monthNames.add(sdf.format(calendar.time))
        }
        return monthNames

    }


    /**
     * Example with n = 3: on the 20th of March it gives "Jan 1st - Mar 20th"; on the 10th of March
     * it gives "Dec 1st - Feb 28th" (29th in a leap year).
     */
    fun getMonthRangeLabel(numberOfMonth: Int): String {
        AppLogger.logDebug(message = "months count $numberOfMonth")
        val sdf = SimpleDateFormat("MMM", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        var start = ""
        var end = ""
        val presentDay = calendar.get(Calendar.DAY_OF_MONTH)

        if (presentDay > 15) {
            end =
                " - " + sdf.format(calendar.time) + " " + presentDay + ordinalSuffix(
                    presentDay
                )
            calendar.add(Calendar.MONTH, -(numberOfMonth - 1))

            start = sdf.format(calendar.time) + " 1st"
        } else {
            // When the month is not yet past the 15th, the range ends on the last day of the
            // previous month, found with getActualMaximum.
            calendar.add(Calendar.MONTH, -1)
            end =
                " - " + sdf.format(calendar.time) + " " + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + ordinalSuffix(
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                )
            val calendar1 = Calendar.getInstance()
            calendar1.add(Calendar.MONTH, -numberOfMonth)


            start = sdf.format(calendar1.time) + " 1st"


        }

        return "$start$end"

    }

    /**
     * Keeps only ASCII digits, so "$1,234.50" becomes "123450" and the decimal point is lost.
     */
    fun removeNonDigits(amount: String): String {
        return amount.replace("[^0-9]".toRegex(), "")
    }

    /**
     * Returns the stored path only when the pair has an id equal to downloadId. For example, pair
     * (42, path) gives path for id 42 and null for 43 or for a null id.
     */
    fun getDownloadedFilePath(
        context: Context,
        downloadId: Long,
        userDownloadId: Pair<Long?, String>
    ): String? {
        var usFilePath: String? = null
        if (userDownloadId.first == null) {
            return null
        } else {
            val downId = userDownloadId.first
            if (downId != null && downloadId == downId) {
                usFilePath = userDownloadId.second
            }
        }
        return usFilePath
    }

    /**
     * Hides the error view and shows the WebView again before reloading it.
     */
    fun reloadWebView(
        webView: WebView,
        errorView: LottieButtonBinding
    ) {
        val connectivityRL = errorView.errorView
        connectivityRL.hide()
        webView.show()
        webView.reload()
    }

    fun isBiometricAvailable(context: Context): Boolean {
        val biometricManager = context.let { BiometricManager.from(it) }
        // Checks only device credentials (PIN, pattern or password); every result other than
        // BIOMETRIC_SUCCESS counts as unavailable.
        return when (biometricManager.canAuthenticate(BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> false
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> false
            BiometricManager.BIOMETRIC_SUCCESS -> true
            else -> false
        }
    }

    fun isDeviceSecure(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isKeyguardSecure
    }

    fun openUrl(activity: Activity, url: String) = openUrlInCustomTab(activity, url)

    fun openUrlInCustomTab(
        activity: Activity,
        url: String
    ) {
        val builder = CustomTabsIntent.Builder()

        val schemeBuilder = CustomTabColorSchemeParams.Builder()
        // The toolbar takes the app theme color in the default color scheme.
        schemeBuilder.setToolbarColor(
            ContextCompat.getColor(
                activity,
                R.color.app_theme_color
            )
        )

        val colorParams = schemeBuilder.build()
        builder.setDefaultColorSchemeParams(colorParams)
        builder.setShowTitle(true)
        builder.setShareState(2)
        val customIntent = builder.build()
        openInChromeTab(
            activity, customIntent, url
        )

    }

    /**
     * The preference flag is set before the tooltip appears, so it is never offered again, even if
     * the delayed show doesn't happen.
     */
    fun showTooltipOnce(fragmentManager: FragmentManager) {
        val isShown = PrefManager.getBoolean("cnuitooltp")
        if (!isShown) {
            PrefManager.putBoolean("cnuitooltp", true)
            // Runs on the main looper after a 1 second delay.
            Handler(Looper.getMainLooper()).postDelayed({
                ToolTipDialogFragment.show(fragmentManager)
            }, 1000) // 1000ms = 1s
        }
    }

    /**
     * Returns -1, 0 or 1; parts are compared as integers, so non-numeric parts make
     * Integer.valueOf throw NumberFormatException.
     */
    fun compareVersions(version1: String?, version2: String?): Int {
        if (version1 == null || version2 == null) {
            return 0 // Versions are considered equal if either of them is null
        }

        val part1 = version1.split("\\.".toRegex()).toTypedArray()
        val part2 = version2.split("\\.".toRegex()).toTypedArray()

        var i = 0
        // Skips the parts that match as strings and stops at the first difference or at the end of
        // the shorter version.
        while (i < part1.size && i < part2.size && part1[i] == part2[i]) {
            i++
        }

        // For "1.2" against "1.10", 2 is compared with 10 and the result is -1. For "1.2" against
        // "1.2.0", all shared parts are equal, so the longer one is greater and the result is -1.
        return if (i < part1.size && i < part2.size) {
            val compare = Integer.valueOf(part1[i]).compareTo(Integer.valueOf(part2[i]))
            AppLogger.logDebug(message = "version compare " + Integer.signum(compare))
            Integer.signum(compare)
        } else {
            AppLogger.logDebug(message = "version compare " + Integer.signum(part1.size - part2.size))
            Integer.signum(part1.size - part2.size)
        }
    }

}

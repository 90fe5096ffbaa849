/*
 * Holds the app's permission sets and wraps the checks and requests made on them. hasPermission is
 * the grant check the other checks use, and it reports granted below API 23, where runtime
 * permissions do not exist. requestPermissions asks only from API 23 on, with results delivered to
 * the activity's onRequestPermissionsResult. The sets are built once when the object loads, and
 * the default one includes POST_NOTIFICATIONS only on API 33 and up. Many aliases (functions,
 * properties, @JvmField arrays, ActivityPermissions) give older callers the same results under
 * other names.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    /**
     * Also exposed as VIDEO_KYC_PERMISSIONS, REQUIRED_PERMISSIONS and PERMISSION_CODE, which point
     * to this same array.
     */
    private val MEDIA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS
    )

    private val CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA
    )

    private val AUDIO_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    private val calendarPermissions = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )

    private val storageReadPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Chosen once at class load; POST_NOTIFICATIONS is a runtime permission only from API 33, so
     * older devices get the two-entry set.
     */
    private val DEFAULT_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_SMS
        )
    } else {
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_SMS
        )
    }

    /**
     * API 23 (M) is where runtime permission grants and the rationale call begin.
     */
    private fun supportsRuntimePermissions(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    private fun hasPermission(context: Context, permission: String): Boolean {
        if (!supportsRuntimePermissions()) return true
        AppLogger.logDebug("hasPermission ${ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_GRANTED}")
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns the shared array itself, not a copy, so writes by a caller are seen wherever it is
     * used.
     */
    fun getMediaPermissions(): Array<String> {
        return MEDIA_PERMISSIONS
    }

    fun getCameraPermissions(): Array<String> {
        return CAMERA_PERMISSIONS
    }

    fun getAudioPermissions(): Array<String> {
        return AUDIO_PERMISSIONS
    }

    fun getDefaultPermissions(): Array<String> {
        return DEFAULT_PERMISSIONS
    }

    fun getCalendarPermissions(): Array<String> {
        return calendarPermissions
    }

    fun calendarPermissions(): Array<String> = calendarPermissions

    /**
     * Reports only location, SMS and notification states, under the keys "location", "sms" and
     * "notification"; other permissions add no entry, and an empty array gives an empty map.
     */
    fun mapPermissionStates(
        activity: Activity,
        permissions: Array<String>
    ): HashMap<String, Boolean> {
        val permissionMap = hashMapOf<String, Boolean>()
        permissions.forEach { permission ->
            when (permission) {
                // Fine and coarse both write "location", so when both are passed, the state of the
                // later one in the array is kept.
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    permissionMap["location"] = hasPermission(activity, permission)
                }
                Manifest.permission.READ_SMS -> {
                    permissionMap["sms"] = hasPermission(activity, permission)
                }
                Manifest.permission.POST_NOTIFICATIONS ->{
                    permissionMap["notification"] = hasPermission(activity, permission)
                }
            }
        }
        return permissionMap
    }

    /**
     * Below API 23 nothing is asked, so no onRequestPermissionsResult call follows from this.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        if (supportsRuntimePermissions()) {
            ActivityCompat.requestPermissions(
                activity,
                permissions,
                requestCode
            )
        }
    }

    fun needsPermission(activity: Activity, permissions: Array<String>): Boolean = needsPermissionRequest(activity, permissions)

    /**
     * Stops at the first permission not granted; an empty array, or any array below API 23,
     * returns false. needsPermission, isPermissionMissing and isPermissionDenied return this same
     * result.
     */
    fun needsPermissionRequest(activity: Activity, permissions: Array<String>): Boolean {
        if (!supportsRuntimePermissions()) return false

        permissions.forEach { permission ->
            if (!hasPermission(activity, permission)) {
                AppLogger.logDebug("ask permission is true")
                return true
            }
        }
        return false
    }

    /**
     * Activity.shouldShowRequestPermissionRationale is true after an earlier denial that did not
     * block further prompts; below API 23 this returns false.
     */
    fun shouldShowRationale(activity: Activity, permission: String): Boolean {
        return if (supportsRuntimePermissions()) {
            AppLogger.logDebug("rationale ${activity.shouldShowRequestPermissionRationale(permission)}")
            activity.shouldShowRequestPermissionRationale(permission)
        } else {
            false
        }
    }

    /**
     * This is the same check fixed to POST_NOTIFICATIONS, and it returns false below API 33, where
     * that permission is not asked at runtime.
     */
    fun shouldShowNotificationRationale(activity: Activity)= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        AppLogger.logDebug("rationale ${activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)}")
        activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
    } else false




    fun cameraPermissions(): Array<String> = getCameraPermissions()

    @get:JvmName("mediaPermissionsValue")
    val mediaPermissions: Array<String> get() = getMediaPermissions()

    @get:JvmName("defaultPermissionsValue")
    val defaultPermissions: Array<String> get() = getDefaultPermissions()

    /** Whether any of the permissions still has to be granted. */
    fun isPermissionMissing(activity: Activity, permissions: Array<String>): Boolean =
        needsPermissionRequest(activity, permissions)

    fun isPermissionDenied(activity: Activity, permissions: Array<String>): Boolean =
        needsPermissionRequest(activity, permissions)

    /** The old screens' sets: the app's own permissions, the disbursal gates' and video KYC's (request 125). */
    @JvmField val PERMISSIONS: Array<String> = DEFAULT_PERMISSIONS
    @JvmField val REQUIRED_PERMISSION: Array<String> = DEFAULT_PERMISSIONS
    @JvmField val PERMISSION_REQUIRED: Array<String> = DEFAULT_PERMISSIONS
    @JvmField val STORAGE_PERMISSION: Array<String> = storageReadPermissions
    @JvmField val VIDEO_KYC_PERMISSIONS: Array<String> = MEDIA_PERMISSIONS
    @JvmField val REQUIRED_PERMISSIONS: Array<String> = MEDIA_PERMISSIONS
    @JvmField val PERMISSION_CODE: Array<String> = MEDIA_PERMISSIONS

    /** The old screens' instance form, bound to the activity that asks. */
    @JvmStatic fun getInstance(activity: Activity): ActivityPermissions = ActivityPermissions(activity)

    /**
     * getInstance, with and forActivity each build a new wrapper on every call; nothing is cached.
     */
    @JvmStatic fun with(activity: Activity): ActivityPermissions = ActivityPermissions(activity)

    @JvmStatic fun forActivity(activity: Activity): ActivityPermissions = ActivityPermissions(activity)

    /**
     * isGranted/hasPermissions/arePermissionsGranted only check. checkPermission(s) and
     * hasPermissions with a request code also ask for the missing ones (checkPermissions with 124),
     * and the answer arrives in the activity's onRequestPermissionsResult.
     */
    class ActivityPermissions(private val activity: Activity) {
        // Every permission must pass hasPermission; all on an empty array is true.
        fun isGranted(permissions: Array<String>): Boolean = permissions.all { hasPermission(activity, it) }

        fun hasPermissions(permissions: Array<String>): Boolean = isGranted(permissions)

        fun arePermissionsGranted(permissions: Array<String>): Boolean = isGranted(permissions)

        fun hasPermissions(permissions: Array<String>, requestCode: Int): Boolean =
            checkPermission(permissions, requestCode)

        fun checkPermissions(permissions: Array<String>): Boolean = checkPermission(permissions, 124)

        // Returns true only when everything is already granted; otherwise it passes the whole
        // array to the request and returns false before the user answers. For example, camera
        // granted and audio missing requests both under the given code.
        fun checkPermission(permissions: Array<String>, requestCode: Int): Boolean {
            if (isGranted(permissions)) return true
            requestPermissions(activity, permissions, requestCode)
            return false
        }
    }
}

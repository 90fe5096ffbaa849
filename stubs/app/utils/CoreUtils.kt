// Stand-ins for MoEngage core utility functions (not served; imported by the app's app.richpush
// code): the device maker and the pending intent that opens an activity.
package app.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

fun deviceManufacturer(): String = Build.MANUFACTURER

fun getPendingIntent(
    context: Context,
    requestCode: Int,
    intent: Intent,
    flags: Int = PendingIntent.FLAG_UPDATE_CURRENT
): PendingIntent =
    PendingIntent.getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)

/*
 * Helpers for rich push notifications: choosing a layout for the device maker, checking template
 * support, building content and cleared intents, formatting time and HTML, and removing active
 * template notifications. They keep no state of their own; each call reads the device, the remote
 * config or the given payload, and every logging call goes through the passed SdkInstance's logger
 * with the file tag.
 */
package app.richpush

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Spanned
import android.text.format.DateFormat
import androidx.core.text.HtmlCompat
import app.notification.CampaignMeta
import app.notification.NotificationMeta
import app.payload.RichPushPayload
import app.template.RichPushTemplate
import app.utils.deviceManufacturer
import app.utils.getPendingIntent
import com.moengage.pushbase.internal.MoEPushWorker
import com.moengage.pushbase.internal.PushHelper
import com.moengage.pushbase.internal.PushUtils
import java.util.Calendar
import model.RemoteConfig
import model.SdkInstance

private const val TAG = "RichPush_4.7.2_RichPushUtils"

internal fun clearNotificationsAndCancelAlarms(context: Context, sdkInstance: SdkInstance) {
    val activeCampaigns = PushHelper.getInstance().getTemplateCampaigns(context, sdkInstance)
    sdkInstance.logger.log { "$TAG clearNotificationsAndCancelAlarms() : active template campaigns: ${activeCampaigns.size}" }
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Each active template campaign bundle must hold its notification id under
    // "MOE_NOTIFICATION_ID"; that id is what cancels the shown notification.
    activeCampaigns.forEach {
        notificationManager.cancel(it.getInt("MOE_NOTIFICATION_ID"))
        cancelAlarm(context, it, sdkInstance)
    }
}

internal fun isAndroid12OrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

@Throws(PackageManager.NameNotFoundException::class)
internal fun getAppName(context: Context): String {
    val pm = context.packageManager
    // NameNotFoundException from this lookup is not caught here and reaches the caller, as the
    // Throws annotation declares.
    val ai = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    return pm.getApplicationLabel(ai) as String
}

/**
 * Uses the small layout on devices whose manufacturer is in the small-layout set,
 * the default layout otherwise.
 */
internal fun getDecoratedStyleTemplateLayout(
    smallLayoutId: Int,
    defaultLayoutId: Int,
    sdkInstance: SdkInstance
): Int {
    // The maker name is uppercased before lookup, so the set entries must be uppercase to match;
    // "samsung" becomes "SAMSUNG".
    return if (getSmallLayoutManufacturers().contains(deviceManufacturer().uppercase())) {
        sdkInstance.logger.log { "$TAG getDecoratedStyleTemplateLayout(): Small layout selected" }
        smallLayoutId
    } else {
        sdkInstance.logger.log { "$TAG getDecoratedStyleTemplateLayout(): Default layout selected" }
        defaultLayoutId
    }
}

/**
 * Uses the second layout on devices whose manufacturer is listed in the remote config,
 * the first one otherwise.
 */
internal fun getTemplateLayout(
    layoutId: Int,
    alternateLayoutId: Int,
    sdkInstance: SdkInstance
): Int {
    // Below Android N this is always false, so older devices get layoutId whatever the config
    // lists.
    return if (isManufacturerInRemoteConfig(sdkInstance.remoteConfig)) {
        sdkInstance.logger.log { "$TAG getTemplateLayout() : Big layout selected" }
        alternateLayoutId
    } else {
        sdkInstance.logger.log { "$TAG getTemplateLayout() : Big small selected" }
        layoutId
    }
}

internal fun getFormattedTime(): String {
    // The pattern gives 12-hour time with an AM/PM marker, for example 03:07 PM.
    return DateFormat.format(
        "hh:mm aaa",
        Calendar.getInstance().time
    ) as String
}

internal fun clearNotificationsSafely(
    context: Context,
    sdkInstance: SdkInstance
) {
    // Any Throwable from clearing is logged at level 1 and swallowed, so the caller goes on even
    // if clearing fails.
    try {
        clearNotificationsAndCancelAlarms(context, sdkInstance)
    } catch (t: Throwable) {
        sdkInstance.logger.log(1, t) { "$TAG onLogout() : " }
    }
}

/**
 * Check if layout is available for device manufacturer
 * @return Returns True if device manufacturer is available else false
 */
internal fun isManufacturerInRemoteConfig(remoteConfig: RemoteConfig): Boolean {
    // The SDK check comes first, so the manufacturer list is only read on Android N or later.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        false
    } else remoteConfig.pushConfig.manufacturers
        .contains(deviceManufacturer().uppercase())
}

internal fun isTemplateSupported(payload: RichPushPayload, sdkInstance: SdkInstance): Boolean {
    // Both checks must pass; && skips the acknowledgement dialog check when the template itself is
    // unsupported.
    val isTemplateSupported = (payload.template.isSupported
        && AcknowledgementDialog(sdkInstance.logger).isSupported(payload))

    sdkInstance.logger.log {
        "$TAG isTemplateSupported() : Template Supported? $isTemplateSupported"
    }

    return isTemplateSupported
}

internal fun setContentIntent(context: Context, metaData: NotificationMeta, finalIntent: Intent) {
    val contentPendingIntent = getPendingIntent(
        context, metaData.notificationId or 501, finalIntent
    )
    metaData.builder.setContentIntent(contentPendingIntent)
}

internal fun createNotificationClearedIntent(
    context: Context,
    metaData: NotificationMeta,
    template: RichPushTemplate
): Intent {
    // The worker gets the whole payload bundle, the template id as campaign meta with both other
    // fields set to -1, and the notification id, under the cleared action.
    return Intent(context, MoEPushWorker::class.java).apply {
        // MoEngage related fields and payload
        putExtras(metaData.payload.toBundle())
        putExtra(
            "moe_template_meta",
            PushUtils.campaignMetaToJson(
                CampaignMeta(template.id, -1, -1)
            )
        )
        putExtra("MOE_NOTIFICATION_ID", metaData.notificationId)
        action = "ACTION_NOTIFICATION_CLEARED"
    }
}

internal fun htmlToSpanned(string: String): Spanned {
    // Compact mode separates block elements with single line breaks, not blank lines.
    return HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

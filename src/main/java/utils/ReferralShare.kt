package utils

import android.app.Activity
import androidx.annotation.DrawableRes
import app.util.shareTextAndImage

/** Shares the referral text the web page's screen was opened with (extra refer_data). */
fun openReferralData(activity: Activity, referData: String) =
    shareTextAndImage(activity, text = referData, whatsapp = false, withImage = false, imgId = 0)

/**
 * Shares the refer-now text, with the given image when includeImage is set and followed by the
 * referral link of the screen's extra refer_data when includeLink is set.
 */
fun shareReferNow(
    activity: Activity,
    shareText: String,
    includeImage: Boolean,
    includeLink: Boolean,
    @DrawableRes imageRes: Int
) {
    val link = if (includeLink) activity.intent?.getStringExtra("refer_data") else null
    val text = if (link.isNullOrEmpty()) shareText else "$shareText $link"
    shareTextAndImage(activity, text = text, whatsapp = false, withImage = includeImage, imgId = imageRes)
}

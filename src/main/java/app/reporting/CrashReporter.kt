package app.reporting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentManager
import app.util.AppUrls
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports failures the app catches and carries on from: to the log, with any extra values, and to
 * Firebase Crashlytics once Firebase is set up. Keeps the user, customer reference, tag and base
 * URL that go with each report, and opens the support chat.
 */
object CrashReporter {
    private var userId: String? = null
    private var customerRef: String? = null
    private var tag: String? = null
    private var baseUrl: String? = null

    fun report(tag: String, throwable: Throwable, extras: Map<String, String>? = null) {
        Log.e(tag, if (extras == null) throwable.toString() else "$throwable $extras", throwable)
        crashlytics(null)?.let { crashlytics ->
            extras?.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
            crashlytics.recordException(throwable)
        }
    }

    fun logException(context: Context, throwable: Throwable) {
        Log.e("CrashReporter", throwable.toString(), throwable)
        crashlytics(context)?.recordException(throwable)
    }

    fun setUserId(userId: String?) {
        this.userId = userId
        apply(null)
    }

    fun setCustomerRef(customerRef: String?) {
        this.customerRef = customerRef
        apply(null)
    }

    fun setTag(tag: String) {
        this.tag = tag
        apply(null)
    }

    fun setBaseUrl(baseUrl: String?) {
        this.baseUrl = baseUrl
        apply(null)
    }

    /** Hands the values set so far to Crashlytics, for when Firebase came up after they were set. */
    fun init(activity: Activity) {
        apply(activity)
    }

    /**
     * The support chat is a web page, shown in the app's web view (named, not imported, so that
     * reporting does not depend on the screens).
     */
    fun showChatBot(fragmentManager: FragmentManager, activity: Activity) {
        val intent = Intent().setClassName(activity, "com.obdetra.android.ui.main.views.activities.WebViewActivity")
        intent.putExtra("web_url", AppUrls.external(AppUrls.getObdeTraUrl()))
        activity.startActivity(intent)
    }

    private fun apply(context: Context?) {
        val crashlytics = crashlytics(context) ?: return
        userId?.let { crashlytics.setUserId(it) }
        customerRef?.let { crashlytics.setCustomKey("customer_ref", it) }
        tag?.let { crashlytics.setCustomKey("tag", it) }
        baseUrl?.let { crashlytics.setCustomKey("base_url", it) }
    }

    /** Crashlytics, or null while no Firebase app is set up (getInstance would throw then). */
    private fun crashlytics(context: Context?): FirebaseCrashlytics? {
        val apps = if (context != null) FirebaseApp.getApps(context) else runCatching { listOf(FirebaseApp.getInstance()) }.getOrDefault(emptyList())
        return if (apps.isEmpty()) null else FirebaseCrashlytics.getInstance()
    }
}

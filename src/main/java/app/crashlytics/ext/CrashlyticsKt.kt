/*
 * Adds a Firebase accessor for the shared Crashlytics instance, plus a configure block that runs
 * setup through a CrashlyticsBuilder.
 */
package app.crashlytics.ext

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun com.google.firebase.ktx.Firebase.getCrashlytics(): FirebaseCrashlytics =
    FirebaseCrashlytics.getInstance()

inline fun FirebaseCrashlytics.configure(init: CrashlyticsBuilder.() -> Unit) {
    CrashlyticsBuilder(this).init()
}

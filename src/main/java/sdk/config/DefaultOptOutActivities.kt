/*
 * A fixed set of four fully qualified activity class names that OptOutActivityConfig always adds
 * to its opt-out names.
 */
package sdk.config

object DefaultOptOutActivities {
    val activityNames = setOf(
        "com.moengage.pushbase.activities.PushTracker",
        "com.moengage.pushbase.activities.SnoozeTracker",
        "com.moengage.integrationverifier.internal.IntegrationVerificationActivity",
        "com.moengage.pushbase.internal.activity.PermissionActivity"
    )
}

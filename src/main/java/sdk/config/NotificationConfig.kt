/*
 * Holds small and large icon Int values, a color Int and three display flags. It offers three ways
 * to build one: the full constructor, a two-icon shortcut and getDefault.
 */
package sdk.config

class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val multipleNotificationInDrawerEnabled: Boolean,
    val buildingBackStackEnabled: Boolean,
    val largeIconDisplayEnabled: Boolean
) {
    override fun toString(): String {
        return "(smallIcon=$smallIcon, largeIcon=$largeIcon, notificationColor=$notificationColor" +
            ",isMultipleNotificationInDrawerEnabled=$multipleNotificationInDrawerEnabled, " +
            "isBuildingBackStackEnabled=$buildingBackStackEnabled" +
            ", isLargeIconDisplayEnabled=$largeIconDisplayEnabled)"
    }

    /**
     * For callers that set only the icons: the other values match getDefault, so
     * NotificationConfig(a, b) differs from the default only in smallIcon and largeIcon.
     */
    constructor(smallIcon: Int, largeIcon: Int) : this(
        smallIcon,
        largeIcon,
        notificationColor = -1,
        multipleNotificationInDrawerEnabled = false,
        buildingBackStackEnabled = true,
        largeIconDisplayEnabled = true
    )

    companion object {
        fun getDefault(): NotificationConfig =
            NotificationConfig(
                smallIcon = -1,
                largeIcon = -1,
                notificationColor = -1,
                multipleNotificationInDrawerEnabled = false,
                buildingBackStackEnabled = true,
                largeIconDisplayEnabled = true
            )
    }
}

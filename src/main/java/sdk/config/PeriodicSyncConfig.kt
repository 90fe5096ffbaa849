/*
 * Holds periodic-sync and background-sync flags and a sync interval. The default turns both flags
 * on and sets the interval to -1, a value this class leaves uninterpreted.
 */
package sdk.config

class PeriodicSyncConfig(
    val periodicSyncEnabled: Boolean,
    val periodicSyncInterval: Long,
    val backgroundSyncEnabled: Boolean
) {
    override fun toString(): String {
        return "(isPeriodicSyncEnabled=$periodicSyncEnabled" +
            ", periodicSyncInterval=$periodicSyncInterval" +
            ", isBackgroundSyncEnabled=$backgroundSyncEnabled)"
    }

    companion object {
        fun getDefault(): PeriodicSyncConfig = PeriodicSyncConfig(true, -1L, true)
    }
}

/*
 * Holds one private background-sync flag, true by default and readable only through toString.
 */
package sdk.config

class BackgroundSyncConfig(private val backgroundSyncEnabled: Boolean) {
    override fun toString(): String {
        return "(isBackgroundSyncEnabled=$backgroundSyncEnabled)"
    }

    companion object {
        fun getDefault(): BackgroundSyncConfig = BackgroundSyncConfig(true)
    }
}

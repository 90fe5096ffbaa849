/*
 * Holds a private app id, app key and registration flag, all printed by toString; the default has
 * blank id and key and registration off.
 */
package sdk.config

class MiPushConfig(private val appId: String, private val appKey: String, private val registrationEnabled: Boolean) {
    override fun toString(): String {
        return "(appId='$appId', appKey='$appKey', isRegistrationEnabled=$registrationEnabled)"
    }

    companion object {
        fun getDefault(): MiPushConfig = MiPushConfig("", "", false)
    }
}

/*
 * Holds one private token-registration flag, false by default, visible only through toString.
 */
package sdk.config

class PushKitConfig(private val tokenRegistrationEnabled: Boolean) {
    override fun toString(): String {
        return "(isTokenRegistrationEnabled=$tokenRegistrationEnabled)"
    }

    companion object {
        fun getDefault(): PushKitConfig = PushKitConfig(false)
    }
}

/*
 * Holds a public registration flag, true by default, which toString prints.
 */
package sdk.config

class FcmConfig(val registrationEnabled: Boolean) {
    override fun toString(): String {
        return "(isRegistrationEnabled=$registrationEnabled)"
    }

    companion object {
        fun getDefault(): FcmConfig = FcmConfig(true)
    }
}

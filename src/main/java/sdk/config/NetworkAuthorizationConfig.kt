/*
 * Holds a public JWT flag, false by default, which toString reports as isJwtEnabled.
 */
package sdk.config

class NetworkAuthorizationConfig(val jwtEnabled: Boolean) {
    override fun toString(): String {
        return "NetworkAuthorizationConfig(isJwtEnabled=$jwtEnabled)"
    }

    companion object {
        fun getDefault(): NetworkAuthorizationConfig = NetworkAuthorizationConfig(false)
    }
}

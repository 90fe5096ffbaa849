/*
 * Holds an encryption flag and debug and release key strings. The encoded constructor arguments
 * are stored as is, with no decoding, and the default turns encryption off. toString prints the
 * flag and only the release key.
 */
package sdk.config

class NetworkDataSecurityConfig(
    val encryptionEnabled: Boolean,
    encryptionEncodedDebugKey: String,
    encryptionEncodedReleaseKey: String
) {
    val encryptionDebugKey: String = encryptionEncodedDebugKey
    val encryptionReleaseKey: String = encryptionEncodedReleaseKey

    override fun toString(): String {
        return "NetworkDataSecurityConfig(isEncryptionEnabled=$encryptionEnabled, encryptionKey=$encryptionReleaseKey)"
    }

    companion object {
        fun getDefault(): NetworkDataSecurityConfig = NetworkDataSecurityConfig(false, "", "")
    }
}
